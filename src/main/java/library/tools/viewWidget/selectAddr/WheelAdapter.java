package library.tools.viewWidget.selectAddr;

/**
 * 滚轮适配器
 */
public interface WheelAdapter {
	/**
	 * 获取Item的数量
	 */
    public int getItemsCount();
    
    /**
	 * 获取条目
	 */
    public String getItem(int index);
    
    /**
     * 获取最大字符长度
     */
    public int getMaximumLength();
}
