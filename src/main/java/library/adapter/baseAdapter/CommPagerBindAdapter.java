/*
 * ViewPager adapter that builds each page from one data-binding layout, sets the page item on
 * variable 7, adds the root to the container and lets the subclass fill it in bindItem. Pages
 * removed by destroyItem go into a pool of up to four views, which instantiateItem draws from
 * before inflating. A pooled view therefore still shows its previous item until it is rebound.
 * getItemPosition reports every page as changed.
 */
package library.adapter.baseAdapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.util.Pools;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;

/**
 * @description: 无论是图片，网页，view都是通过view视图来呈现的。
 * 所以 只要保证在viewpager切换的视图中的数据确保刷新就可以。
 */

public abstract class CommPagerBindAdapter<T, B extends ViewDataBinding> extends PagerAdapter {
    protected final Context context;
    protected List<T> items;

    public void setOnClickListener(OnPagerItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    protected OnPagerItemClickListener clickListener;
    private int layoutResId;

    public CommPagerBindAdapter(Context context, int layoutResId, List<T> items) {
        this.context = context;
        // No null check here, so getCount throws if items is null.
        this.items = items;
        this.layoutResId = layoutResId;
    }

    /**
     * PagerAdapter中View的缓存池
     */
    private Pools.Pool<View> viewPool = new Pools.SimplePool<>(4);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A pooled view skips inflation; it came from the same layoutResId, so its binding still
        // matches B.
        View view = viewPool.acquire();
        if (view == null) {
            ViewDataBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(container.getContext()),
                    layoutResId,
                    container,
                    false);

            view = binding.getRoot();
        }

        // 绑定数据
        ViewDataBinding binding = DataBindingUtil.bind(view);

        /**
         * 绑定指定的variable id即可,不用一直去获取绑定
         */
        binding.setVariable(7, items.get(position));
        // The root is added before bindItem runs, so the subclass works on a page already attached
        // to the container.
        container.addView(binding.getRoot());
        bindItem((B) binding, position, items.get(position));
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        // The removed view goes back to the pool; when the pool already holds four, the release is
        // refused and the view is left for garbage collection.
        container.removeView(view);

        // 释放view
        viewPool.release(view);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // do nothing
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager destroy and recreate every page on notifyDataSetChanged,
        // which re-runs instantiateItem against the current items.
        return PagerAdapter.POSITION_NONE;
    }


    /**
     * 具体子类需要实现的方法 （初始化数据，设置数据）
     */
    protected abstract void bindItem(B binding, int position, T dataItem);


    public interface OnPagerItemClickListener {
        void onClick(View view,int postion,String data);
    }

    /**
     * 传递按钮事件，数据格式为 "data,position"。
     * @param data
     */
    public void postEventData(String data, int postion){
       EventModel model=new EventModel();
        model.eventType = 20003;
        // Example: data "like" and position 2 give the event data "like,2".
        model.setEventData(data+","+postion);
        EventBus.getDefault().post(model);
    }
}
