package library.tools.viewWidget.selectAddr.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 滚轮试图适配器
 */
public interface WheelViewAdapter {
    /**
     * 获取列表条目的数量
     *
     * @return 条目的数量
     */
    public int getItemsCount();

    /**
     * 获取Item的View
     *
     * @param index       item脚标
     * @param convertView View
     * @param parent      Parent，父类
     * @return 条目的View
     */
    public View getItem(int index, View convertView, ViewGroup parent);

    /**
     * 获取空白Item的View
     *
     * @param convertView View
     * @param parent      Parent
     * @return 条目的View
     */
    public View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * 注册数据集
     *
     * @param observer DataSetObserver
     */
    public void registerDataSetObserver(DataSetObserver observer);

    /**
     * 解除注册数据集
     *
     * @param observer DataSetObserver
     */
    public void unregisterDataSetObserver(DataSetObserver observer);
}
