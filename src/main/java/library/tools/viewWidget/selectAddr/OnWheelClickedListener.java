package library.tools.viewWidget.selectAddr;

/**
 * 滚轮Item点击监听器
 */
public interface OnWheelClickedListener {
    /**
     * 点击实现方法
     * 
     * @param wheel 滚轮
     * @param itemIndex Item脚标
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
