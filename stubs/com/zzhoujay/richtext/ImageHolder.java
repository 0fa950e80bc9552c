/*
 * Small stand-in for the RichText library (com.zzhoujay.richtext), written for this project from
 * how the app calls it; the library is not served from Maven Central.
 */
package com.zzhoujay.richtext;

/**
 * 富文本中的一张图片：地址、序号和显示尺寸。
 */
public class ImageHolder {
    /** 未设置的尺寸 */
    static final int UNSET = -1;

    private final String source;
    private final int position;
    private int width = UNSET;
    private int height = UNSET;

    ImageHolder(String source, int position) {
        this.source = source;
        this.position = position;
    }

    public String getSource() {
        return source;
    }

    public int getPosition() {
        return position;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** 显示宽度（像素） */
    public void setWidth(int width) {
        this.width = width;
    }

    /** 显示高度（像素） */
    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * 解码尺寸：起初为图片原始尺寸，改小后按比例缩小解码。
     */
    public static class SizeHolder {
        private int width;
        private int height;

        SizeHolder(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public void setSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
