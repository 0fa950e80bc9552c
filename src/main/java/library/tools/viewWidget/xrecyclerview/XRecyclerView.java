/*
 * RecyclerView with pull-to-refresh, load-more and extra header rows, built by wrapping the
 * caller's adapter in WrapAdapter. Wrapped positions are the refresh header at 0, then the header
 * views, then the data, then the footer when load-more is on. DataObserver forwards changes from
 * the caller's adapter shifted past the headers and switches the empty view. onTouchEvent turns
 * drags at the top into header height changes and asks the header on release whether to refresh.
 * onScrollStateChanged calls onLoadMore when the list stops at the end, and isLoadingData and
 * isNoMore block further loads until setNoMore or refreshComplete.
 */
package library.tools.viewWidget.xrecyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 带下拉刷新、上拉加载更多和头布局的RecyclerView。
 * 适配器位置：0 为刷新头，其后为 addHeaderView 加入的头布局，再后为数据项，开启加载更多时最后一项为底部视图。
 */
public class XRecyclerView extends RecyclerView {

    /**
     * onCreateViewHolder checks these types before the wrapped adapter, so the wrapped adapter's
     * own view types must not equal them or the header types.
     */
    private static final int TYPE_REFRESH_HEADER = 10000;//刷新头
    private static final int TYPE_FOOTER = 10001;//加载更多底部
    /**
     * Header number i gets type HEADER_INIT_INDEX + i, so the third header gets 10004.
     */
    private static final int HEADER_INIT_INDEX = 10002;//头布局类型起始值
    /**
     * Finger movement is divided by this, so a 90 px drag grows the header by 30 px.
     */
    private static final float DRAG_RATE = 3;//下拉阻尼

    private boolean isLoadingData = false;
    private boolean isNoMore = false;
    private ArrayList<View> mHeaderViews = new ArrayList<>();
    private List<Integer> sHeaderTypes = new ArrayList<>();
    private WrapAdapter mWrapAdapter;
    /**
     * -1 means no drag is being tracked. ACTION_DOWN may not reach this view, so the first event
     * seen sets the start.
     */
    private float mLastY = -1;
    private LoadingListener mLoadingListener;
    private ArrowRefreshHeader mRefreshHeader;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private LoadingMoreFooter mFootView;
    private View mEmptyView;
    private final RecyclerView.AdapterDataObserver mDataObserver = new DataObserver();

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mRefreshHeader = new ArrowRefreshHeader(getContext());
        mFootView = new LoadingMoreFooter(getContext());
        mFootView.setVisibility(GONE);
    }

    /**
     * 添加头布局（在刷新头之后）
     */
    public void addHeaderView(View view) {
        // The type is taken from the size before the add, so each header keeps a unique type that
        // matches its list index.
        sHeaderTypes.add(HEADER_INIT_INDEX + mHeaderViews.size());
        mHeaderViews.add(view);
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 是否可以下拉刷新
     */
    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    /**
     * 是否可以上拉加载更多
     */
    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        // Turning load-more off hides the footer, and the notify is needed because the item count
        // drops by one.
        if (!enabled) {
            mFootView.setState(LoadingMoreFooter.STATE_COMPLETE);
        }
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 结束加载更多；noMore 为 true 时底部显示没有更多，且不再触发加载
     */
    public void setNoMore(boolean noMore) {
        // Ends a load-more session so the next idle stop at the end can trigger again.
        isLoadingData = false;
        isNoMore = noMore;
        mFootView.setState(isNoMore ? LoadingMoreFooter.STATE_NOMORE : LoadingMoreFooter.STATE_COMPLETE);
    }

    /**
     * 结束下拉刷新
     */
    public void refreshComplete() {
        mRefreshHeader.refreshComplete();
        // A refresh also clears the no-more flag.
        setNoMore(false);
    }

    /**
     * 代码触发刷新（true 时显示刷新头并回调 onRefresh）
     */
    public void setRefreshing(boolean refreshing) {
        // Does nothing unless pull refresh is on and a listener is set. The header expands to full
        // height and onRefresh is called at once.
        if (refreshing && pullRefreshEnabled && mLoadingListener != null) {
            mRefreshHeader.setState(ArrowRefreshHeader.STATE_REFRESHING);
            mRefreshHeader.onMove(mRefreshHeader.mMeasuredHeight);
            mLoadingListener.onRefresh();
        }
    }

    /**
     * 数据为空时显示的视图
     */
    public void setEmptyView(View emptyView) {
        this.mEmptyView = emptyView;
        // Runs the observer now so the empty view or the list is shown at once.
        mDataObserver.onChanged();
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Detaches the observer from the previous caller adapter before wrapping the new one.
        if (mWrapAdapter != null) {
            mWrapAdapter.adapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mWrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
        adapter.registerAdapterDataObserver(mDataObserver);
        // Syncs the empty view and the wrapped data once at attach.
        mDataObserver.onChanged();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // 停止滚动且最后一项可见时加载更多
        if (state == RecyclerView.SCROLL_STATE_IDLE && mLoadingListener != null && !isLoadingData && loadingMoreEnabled) {
            LayoutManager layoutManager = getLayoutManager();
            int lastVisibleItemPosition;
            if (layoutManager instanceof GridLayoutManager) {
                lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                // A staggered grid reports one last position per span, and the largest is used.
                int[] into = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(into);
                lastVisibleItemPosition = findMax(into);
            } else {
                lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            }
            // Needs at least one child, the last wrapped position (the footer when load-more is
            // on) visible, more items than are on screen, no no-more flag and no refresh running.
            // For example, 23 items, 10 children and last visible 22 start a load.
            if (layoutManager.getChildCount() > 0
                    && lastVisibleItemPosition >= layoutManager.getItemCount() - 1
                    && layoutManager.getItemCount() > layoutManager.getChildCount()
                    && !isNoMore
                    && mRefreshHeader.getState() < ArrowRefreshHeader.STATE_REFRESHING) {
                isLoadingData = true;
                mFootView.setState(LoadingMoreFooter.STATE_LOADING);
                mLoadingListener.onLoadMore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive while pulling down.
                final float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (isOnTop() && pullRefreshEnabled) {
                    mRefreshHeader.onMove(deltaY / DRAG_RATE);
                    if (mRefreshHeader.getVisibleHeight() > 0 && mRefreshHeader.getState() < ArrowRefreshHeader.STATE_REFRESHING) {
                        // Skips RecyclerView's own scrolling while the pulled header is visible
                        // and not refreshing, so the pull grows the header instead of moving the
                        // list.
                        return false;
                    }
                }
                break;
            default:
                // UP, CANCEL and any other action end the drag.
                mLastY = -1; // reset
                if (isOnTop() && pullRefreshEnabled) {
                    // releaseAction returns true only if the pull passed the threshold.
                    if (mRefreshHeader.releaseAction()) {
                        if (mLoadingListener != null) {
                            mLoadingListener.onRefresh();
                        }
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private int findMax(int[] lastPositions) {
        // Assumes at least one span.
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    //刷新头已挂在窗口上即表示列表在顶部
    private boolean isOnTop() {
        // The header has a parent only while position 0 is laid out, that is, while the list is
        // scrolled to the top.
        return mRefreshHeader.getParent() != null;
    }

    private class DataObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            if (mWrapAdapter != null) {
                mWrapAdapter.notifyDataSetChanged();
            }
            if (mWrapAdapter != null && mEmptyView != null) {
                // The count without data is the refresh header plus the headers plus the footer;
                // with 2 headers and load-more on that is 4. Equal means the caller's adapter is
                // empty, so the list is hidden and the empty view shown.
                int emptyCount = 1 + mWrapAdapter.getHeadersCount();
                if (loadingMoreEnabled) {
                    emptyCount++;
                }
                if (mWrapAdapter.getItemCount() == emptyCount) {
                    mEmptyView.setVisibility(View.VISIBLE);
                    XRecyclerView.this.setVisibility(View.GONE);
                } else {
                    mEmptyView.setVisibility(View.GONE);
                    XRecyclerView.this.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // Positions are shifted by headers+1, so with 2 headers caller position 0 becomes
            // wrapped position 3.
            mWrapAdapter.notifyItemRangeInserted(positionStart + mWrapAdapter.getHeadersCount() + 1, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeChanged(positionStart + mWrapAdapter.getHeadersCount() + 1, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            mWrapAdapter.notifyItemRangeChanged(positionStart + mWrapAdapter.getHeadersCount() + 1, itemCount, payload);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeRemoved(positionStart + mWrapAdapter.getHeadersCount() + 1, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            int offset = mWrapAdapter.getHeadersCount() + 1;
            mWrapAdapter.notifyItemMoved(fromPosition + offset, toPosition + offset);
        }
    }

    /**
     * 包装数据适配器，加上刷新头、头布局和加载更多底部
     */
    private class WrapAdapter extends RecyclerView.Adapter<ViewHolder> {

        private RecyclerView.Adapter adapter;

        WrapAdapter(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
        }

        boolean isHeader(int position) {
            // Header views sit at wrapped positions 1 to size.
            return position >= 1 && position < mHeaderViews.size() + 1;
        }

        boolean isFooter(int position) {
            // The footer exists only when load-more is on and is always the last position.
            return loadingMoreEnabled && position == getItemCount() - 1;
        }

        boolean isRefreshHeader(int position) {
            return position == 0;
        }

        int getHeadersCount() {
            return mHeaderViews.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new SimpleViewHolder(mRefreshHeader);
            } else if (sHeaderTypes.contains(viewType)) {
                // Subtracting the base gives the header's index in mHeaderViews.
                return new SimpleViewHolder(mHeaderViews.get(viewType - HEADER_INIT_INDEX));
            } else if (viewType == TYPE_FOOTER) {
                return new SimpleViewHolder(mFootView);
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Refresh header, header and footer views have no data, so nothing is bound.
            if (isHeader(position) || isRefreshHeader(position) || isFooter(position)) {
                return;
            }
            int adjPosition = position - (getHeadersCount() + 1);
            // Positions past the caller's data are not bound.
            if (adapter != null && adjPosition < adapter.getItemCount()) {
                adapter.onBindViewHolder(holder, adjPosition);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (isHeader(position) || isRefreshHeader(position) || isFooter(position)) {
                return;
            }
            int adjPosition = position - (getHeadersCount() + 1);
            if (adapter != null && adjPosition < adapter.getItemCount()) {
                // An empty payload list means a full bind.
                if (payloads.isEmpty()) {
                    adapter.onBindViewHolder(holder, adjPosition);
                } else {
                    adapter.onBindViewHolder(holder, adjPosition, payloads);
                }
            }
        }

        @Override
        public int getItemCount() {
            // One extra row for the refresh header, plus one for the footer when load-more is on;
            // 2 headers and 20 items give 24.
            int adjLen = loadingMoreEnabled ? 2 : 1;
            if (adapter != null) {
                return getHeadersCount() + adapter.getItemCount() + adjLen;
            } else {
                return getHeadersCount() + adjLen;
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (isRefreshHeader(position)) {
                return TYPE_REFRESH_HEADER;
            }
            if (isHeader(position)) {
                return sHeaderTypes.get(position - 1);
            }
            if (isFooter(position)) {
                return TYPE_FOOTER;
            }
            int adjPosition = position - (getHeadersCount() + 1);
            if (adapter != null && adjPosition < adapter.getItemCount()) {
                return adapter.getItemViewType(adjPosition);
            }
            // Fallback type for a position with no matching row.
            return 0;
        }

        @Override
        public long getItemId(int position) {
            if (adapter != null && position >= getHeadersCount() + 1) {
                int adjPosition = position - (getHeadersCount() + 1);
                if (adjPosition < adapter.getItemCount()) {
                    return adapter.getItemId(adjPosition);
                }
            }
            // The refresh header, the headers and the footer all report -1.
            return -1;
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            LayoutManager manager = recyclerView.getLayoutManager();
            // 网格布局时头布局和底部占满一行
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager gridManager = ((GridLayoutManager) manager);
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Header and footer positions take the full span count; data items take
                        // one cell.
                        return (isHeader(position) || isFooter(position) || isRefreshHeader(position))
                                ? gridManager.getSpanCount() : 1;
                    }
                });
            }
            adapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            adapter.onDetachedFromRecyclerView(recyclerView);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // In a staggered grid, header and footer rows are set to span every column.
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams
                    && (isHeader(holder.getLayoutPosition()) || isRefreshHeader(holder.getLayoutPosition()) || isFooter(holder.getLayoutPosition()))) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
            // SimpleViewHolders belong to the wrapper, so the caller's adapter never sees them.
            if (!(holder instanceof SimpleViewHolder)) {
                adapter.onViewAttachedToWindow(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            if (!(holder instanceof SimpleViewHolder)) {
                adapter.onViewDetachedFromWindow(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (!(holder instanceof SimpleViewHolder)) {
                adapter.onViewRecycled(holder);
            }
        }

        private class SimpleViewHolder extends RecyclerView.ViewHolder {
            SimpleViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * 下拉刷新、上拉加载回调
     */
    public interface LoadingListener {

        /**
         * Called after a pull past the threshold or from setRefreshing; the caller ends it with
         * refreshComplete.
         */
        void onRefresh();

        /**
         * Called when the list stops at its end; the caller ends it with setNoMore.
         */
        void onLoadMore();
    }
}
