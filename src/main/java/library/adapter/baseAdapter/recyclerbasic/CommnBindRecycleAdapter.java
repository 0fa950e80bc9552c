/*
 * RecyclerView adapter that inflates each row through data binding and stores the binding and its
 * layout id in an ItemViewHolder. On bind it sets the item on variable 7 and then calls the
 * subclass's bindItem. It has two setups: one fixed layout from the first constructor, or an
 * ItemLayoutProvider from the second that maps position to view type and view type to layout. The
 * same provider serves both creation and binding, so getLayoutRes must be stable for a type.
 */
package library.adapter.baseAdapter.recyclerbasic;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;

/**
 * 抽象recycleradapter的使用。但是得使用泛型，主要功能是设置不同视图的布局
 * 设置不同的数据
 */

public abstract class CommnBindRecycleAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter {
    protected Context context;
    protected LayoutInflater inflater;
    protected int layoutResId;
    protected List<T> items;
    protected ItemLayoutProvider<T> typeProvider;
    protected OnItemClickListener clickListener;
    protected OnItemLongClickListener longClickListener;


    /**
     * recyclerview必须重写的和其视图层紧密相关
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders always come from createItemViewHolder, so the cast holds for every row this
        // adapter created.
        bindViewHolder((ItemViewHolder) holder, position);
    }

    /**
     * 需要重写viewholder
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
     * 使用接口进行长按点击事件的设置
     *
     * @param longClickListener
     */
    public void setOnLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public CommnBindRecycleAdapter(Context context, int layoutResId, List<T> data) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.inflater = LayoutInflater.from(context);
        // data may be null, and getItemCount then reports 0, so no bind runs; typeProvider stays
        // null, so every row is type 0 with this layout.
        this.items = data;
    }

    public CommnBindRecycleAdapter(Context context, List<T> data, ItemLayoutProvider<T> typeProvider) {
        this.context = context;
        this.typeProvider = typeProvider;
        this.inflater = LayoutInflater.from(context);
        // layoutResId stays 0 in this setup, so the provider must cover every type that
        // getItemType returns.
        this.items = data;
    }

    /**
     * 获取视图的item数量
     *
     * @return
     */
    @Override
    public int getItemCount() {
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
        return typeProvider == null ? 0 : typeProvider.getItemType(position);
    }

    /**
     * 绑定视图holderview到adapter上来。
     *
     * @param holder
     * @param position
     */
    public void bindViewHolder(ItemViewHolder holder, int position) {
        ViewDataBinding binding = holder.getBinding();
        // The item is set on the binding before bindItem, so the subclass works with the new value
        // already in place.
        binding.setVariable(7, items.get(position));
        //每次都需要重新设置数据绑定
        bindItem((B) binding, holder, items.get(position), typeProvider == null ?
                layoutResId :
                typeProvider.getLayoutRes(getItemViewType(position)));
    }

    /**
     * 创建单个视图，可以包含多个视图类型
     *
     * @param parent
     * @param viewType
     * @return
     */
    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        //如果没有设置多种类型，那么默认是加载一种视图。
        //否则就是根据视图类型来判断了
        int tmpLayoutID = typeProvider != null ? typeProvider.getLayoutRes(viewType) : layoutResId;

        // Example: with a provider returning layout L for type 1, a type 1 row is inflated from L
        // and the holder records L; without a provider, both use layoutResId.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, tmpLayoutID, parent, false);
        ItemViewHolder holder = new ItemViewHolder(binding.getRoot());

        holder.setBinding(binding);
        // The layout id is recorded so a subclass can read it back through getLayoutResId.
        holder.setLayoutResId(tmpLayoutID);
        return holder;
    }

    /**
     * 具体子类需要实现的方法 （初始化数据，设置数据）
     */
    protected abstract void bindItem(B binding, ItemViewHolder holder, T dataItem, int layoutId);


    /**
     * 持有数据绑定对象的viewHolder
     */

    public final class ItemViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
        /**
         * The holder declares its own B, which shadows the adapter's; the holder is used raw here,
         * which is why bindViewHolder casts.
         */
        private B binding;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        public void setBinding(B binding) {
            this.binding = binding;
        }

        /**
         * Private, yet the enclosing adapter reads it, because Java lets an outer class reach an
         * inner class's private members.
         */
        private B getBinding() {
            return this.binding;
        }

        /**
         * holder当前使用的布局
         */
        private int layoutResId;

        public int getLayoutResId() {
            return layoutResId;
        }

        public void setLayoutResId(int layoutResId) {
            this.layoutResId = layoutResId;
        }
    }

    public interface OnItemClickListener {

        void onClick(View v, int position, String type);
    }

    /**
     * 具体实现单个长点击事件
     */
    interface OnItemLongClickListener {

    }

    /**
     * 传递按钮事件
     *
     * @param data
     */
    public void postEvent(String data) {
        EventModel model = new EventModel();
        // Event type 20000 is the same as in BindAdapter.postEvent, so the type alone does not
        // tell these events apart.
        model.eventType = 20000;
        model.setEventData(data);
        EventBus.getDefault().post(model);
    }

}
