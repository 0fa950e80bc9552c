package library.tools.viewWidget.selectAddr;

/**
 * 滚轮滚动监听器
 */
public interface OnWheelScrollListener {
    /**
     * 滚轮开始滚动
     *
     * @param wheel
     *            滚轮View
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * 滚轮结束滚动
     *
     * @param wheel
     *            滚轮View
     */
    void onScrollingFinished(WheelView wheel);
}
