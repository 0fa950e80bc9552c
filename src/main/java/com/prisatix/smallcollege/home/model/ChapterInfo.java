/*
 * Describes one chapter by its title, its code and an int nodeItemNums, taking its base behaviour
 * from BaseModel.
 */
package com.prisatix.smallcollege.home.model;

import library.model.BaseModel;

public class ChapterInfo extends BaseModel {
    private String chaptersTitle;
    /**
     * Kept as a String, so two chapter codes should be compared with equals rather than ==.
     */
    private String chaptersCode;
    /**
     * Defaults to 0 when the setter is never called.
     */
    private int nodeItemNums;

    public String getChaptersTitle() {
        return chaptersTitle;
    }

    public void setChaptersTitle(String chaptersTitle) {
        this.chaptersTitle = chaptersTitle;
    }

    public String getChaptersCode() {
        return chaptersCode;
    }

    public void setChaptersCode(String chaptersCode) {
        this.chaptersCode = chaptersCode;
    }

    public int getNodeItemNums() {
        return nodeItemNums;
    }

    public void setNodeItemNums(int nodeItemNums) {
        this.nodeItemNums = nodeItemNums;
    }
}
