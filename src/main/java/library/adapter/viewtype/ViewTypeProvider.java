package library.adapter.viewtype;

/**
 * @description: 多种item类型提供者
 */

public interface ViewTypeProvider<T> {
    /**
     * 获取视图类型总数
     */
    int getTypeCount();

    /**
     * 根据位置和数据获取对应的视图布局资源ID
     */
    int getLayoutRes(int position, T item);

    /**
     * 指定泛型数组中每条item数据对应的item布局类型
     */
    int getItemType(int position, T item);
}
