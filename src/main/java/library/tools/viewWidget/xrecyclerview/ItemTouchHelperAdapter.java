package library.tools.viewWidget.xrecyclerview;

/**
 * Callbacks for drag-to-reorder and swipe-to-dismiss of list items.
 */
public interface ItemTouchHelperAdapter {

    /**
     * 用于recyclerview 的拖拽
     * <p>
     * 当拖动时被回调
     * @param fromPosition 拖动起始位置
     * @param toPosition   结束位置
     */
    void onItemMove(int fromPosition, int toPosition);

    /**
     * 用于recyclerview 的删除
     * 当某个item左拉、右拉删除时回调此方法
     * @param position 删除的位置
     */
    void onItemDismiss(int position);
}
