/*
 * Wraps the list of DayPracticePaper objects from a paper-list result. The setter keeps the
 * reference it is given, so any change to that list is seen through the getter.
 */
package com.prisatix.smallcollege.other.request;

import com.prisatix.smallcollege.frame.model2.DayPracticePaper;

import java.util.List;

import library.model.BaseModel;

/**
 * 试卷列表结果。
 */
public class CollectListResponse extends BaseModel {
    private List<DayPracticePaper> papers;

    public List<DayPracticePaper> getPapers() {
        return papers;
    }

    public void setPapers(List<DayPracticePaper> papers) {
        this.papers = papers;
    }
}
