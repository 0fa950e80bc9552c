/*
 * RecyclerView adapter base that creates rows by inflating a layout into an ItemViewHolder and
 * leaves binding to subclasses. The layout comes from typeProvider, keyed by view type, when one
 * is set, and otherwise from layoutResId. No constructor is declared, so items, context, inflater
 * and layoutResId are set only by subclasses or same-package code; onCreateViewHolder needs
 * inflater to be non-null.
 */
package library.adapter.baseAdapter.recyclerbasic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import library.tools.commonTools.LogUtils;

/**
 * @description: 基础数据显示
 */

public abstract class BasicRecycleAdapter<T> extends RecyclerView.Adapter {

    /**
     * Kept by reference; getItemCount reads its size on every call, so changes show only after a
     * notify call.
     */
    protected List<T> items;//数据源
    protected Context context;
    protected LayoutInflater inflater;
    protected int layoutResId;
    protected ItemLayoutProvider<T> typeProvider;
    protected OnItemClickListener clickListener;//点击事件监听事件
    protected OnItemLongClickListener longClickListener;

    /**
     * 根据视图类型创建item的viewholder
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * 使用接口进行点击事件的设置
     *
     * @param clickListener
     */
    public void setOnClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 使用接口设置长点击功能
     *
     * @param longClickListener
     */
    public void setOnLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * 获取视图的item数量
     *
     * @return
     */
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows nothing instead of failing.
        return items == null ? 0 : items.size();
    }

    /**
     * 获取指定位置item的视图类型
     *
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // Without a provider, every row is type 0, so only one holder kind is created.
        return typeProvider == null ? 0 : typeProvider.getItemType(position);
    }


    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        //如果没有设置多种类型，那么默认是加载一种视图。
        //否则就是根据视图类型来判断了
        LogUtils.d("11111111000000");
        // Example: with a provider, viewType 2 inflates getLayoutRes(2); without one, layoutResId
        // is used whatever the viewType is.
        int tmpLayoutID = typeProvider != null ? typeProvider.getLayoutRes(viewType) : layoutResId;
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new ItemViewHolder(context, inflater.inflate(tmpLayoutID, parent, false));

    }


    /**
     * 优化listview的viewholder,只是一个view的复用。
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {

        //使用一个SparseArray<View> views 来代替Map<Object,Object>
        private final SparseArray<View> views;
        private Context context;
        /**
         * 视图
         */
        private View rootView;

        public ItemViewHolder(Context context, View rootview) {
            super(rootview);
            this.rootView = rootview;
            this.context = context;
            this.views = new SparseArray<View>();
        }


    }

    /**
     * 具体实现单个点击，长点击事件
     */
    public interface OnItemClickListener {

    }

    /**
     * 具体实现单个长点击事件
     */
    interface OnItemLongClickListener {

    }
}
