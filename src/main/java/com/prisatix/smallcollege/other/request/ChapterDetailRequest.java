/*
 * Holds the two codes that pick one chapter of one subject for a chapter-detail request. Both are
 * plain strings that stay null until their setters run, and neither is checked here.
 */
package com.prisatix.smallcollege.other.request;

import library.agency.AgencyInfo;

/**
 * 章节讲义详情请求。
 */
public class ChapterDetailRequest extends AgencyInfo {
    private String subjectCode;
    private String chaptersCode;

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getChaptersCode() {
        return chaptersCode;
    }

    public void setChaptersCode(String chaptersCode) {
        this.chaptersCode = chaptersCode;
    }
}
