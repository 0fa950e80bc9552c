package library.adapter.baseAdapter.recyclerbasic;

/**
 * @description: 多种item类型提供者
 */

public interface ItemLayoutProvider<T> {
    /**
     * 根据视图类型对应的视图布局资源ID
     */
    int getLayoutRes(int viewType);

    /**
     * 指定泛型数组中每条item数据对应的item布局类型
     */
    int getItemType(int position);
}
