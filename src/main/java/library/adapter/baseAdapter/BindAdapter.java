/*
 * ListView adapter that inflates rows with data binding, sets each row's item on binding variable
 * 7 and passes the binding to the subclass's bindItem. When a ViewTypeProvider is set, it decides
 * both the view type and the layout of every row, and getView stores that layout in layoutResId
 * before inflating; otherwise the constructor's layout serves all rows. postEvent publishes a
 * string on the default EventBus.
 */
package library.adapter.baseAdapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import library.adapter.viewtype.ViewTypeProvider;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;

/**
 * @description: 设置一个view视图层级，来管理所有的view，显示的view根据数据来定义。
 * 通用adapter类，根据实体类设置相应的key，来生成默认的adapter
 */

public abstract class BindAdapter<T, B extends ViewDataBinding> extends BaseAdapter {
    protected final Context context;
    protected List<T> items;
    protected int layoutResId;
    protected ViewTypeProvider<T> typeProvider;
    protected OnItemClickListener clickListener;
    protected LayoutInflater inflater;

    public void setOnClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * @param data 数据为null时使用空列表
     */
    public BindAdapter(Context context, int layoutResId, List<T> data) {
        // A null list becomes an empty one, so getCount returns 0; a given list is kept by
        // reference, not copied.
        this.items = data == null ? new ArrayList<T>() : data;
        this.context = context;
        this.layoutResId = layoutResId;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        // Past the end this returns null rather than throwing, and getView then binds null;
        // negative positions still throw.
        return position >= items.size() ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        if (typeProvider != null) {
            // Provider types plus one slot; without a provider two types are reported, matching
            // the 0 or 1 returned below.
            return typeProvider.getTypeCount() + 1;
        } else {
            return 2;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (typeProvider != null) {
            return typeProvider.getItemType(position, items.get(position));
        }else{
            // Example with 3 items: positions 0 to 2 give type 1, and position 3 gives 0.
            return position >= items.size() ? 0 : 1;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);

        if (typeProvider != null) {
            // Overwrites the shared field, so it then holds the last row's layout rather than the
            // constructor's.
            this.layoutResId = typeProvider.getLayoutRes(position, item);
        }
        B binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    this.layoutResId,
                    parent,
                    false);
        } else {
            // convertView must have been inflated through data binding; otherwise getBinding gives
            // null and the next line fails.
            binding = DataBindingUtil.getBinding(convertView);
        }


        binding.setVariable(7, item);
        //每次都需要重新设置数据绑定
        bindItem(binding, position, item);
        return binding.getRoot();
    }

    /**
     * 具体子类需要实现的方法 （初始化数据，设置数据）
     */
    protected abstract void bindItem(B binding, int position, T dataItem);


    public interface OnItemClickListener {
        void onClick(View v, int position, String type);
    }

    /**
     * 传递按钮事件
     *
     * @param data
     */
    public void postEvent(String data) {
        EventModel takeStickyEventModel=new EventModel();
        takeStickyEventModel.eventType = 20000;
        takeStickyEventModel.setEventData(data);
        EventBus.getDefault().post(takeStickyEventModel);
    }


}
