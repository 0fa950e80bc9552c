/*
 * Holds a course's video list together with one shared url string and a payStatus. Its list reuses
 * ChapterItem.SectionItem, so each entry carries the same fields as a section inside a
 * ChapterItem.
 */
package com.prisatix.smallcollege.study.order;

import java.util.List;

import library.model.BaseModel;

/**
 * 课程视频列表：url 为视频地址前缀，payStatus 为试看标志。
 */
public class ChapterInfo extends BaseModel {
    private String url;
    private String payStatus;
    /**
     * Unlike ChapterItem, this list is flat: the sections are not grouped by chapter.
     */
    private List<ChapterItem.SectionItem> chapterlist;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public List<ChapterItem.SectionItem> getChapterlist() {
        return chapterlist;
    }

    public void setChapterlist(List<ChapterItem.SectionItem> chapterlist) {
        this.chapterlist = chapterlist;
    }
}
