package library.tools.viewWidget.selectAddr;

/**
 * 滚轮改变监听器
 */
public interface OnWheelChangedListener {	
	/**
	 * 改变方法
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
