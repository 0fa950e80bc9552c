/*
 * Wraps a list of ChapterSection objects, which in turn hold HorizonItem lessons; the list stays
 * null until set.
 */
package com.prisatix.smallcollege.home.model;

import java.util.List;

public class ChapterGroup {
    private List<ChapterSection> sections;

    public List<ChapterSection> getSections() {
        return sections;
    }

    public void setSections(List<ChapterSection> sections) {
        this.sections = sections;
    }
}
