/*
 * Holds a title, subtitle and content string with an expanded flag; unlike the BaseModel classes
 * beside it, it extends nothing and is not Serializable.
 */
package com.prisatix.smallcollege.home.model;

public class TextBlock {
    private String title;
    private String subtitle;
    private String content;
    private boolean expanded;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The expanded flag starts false and changes only through this setter.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
