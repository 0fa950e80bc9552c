/*
 * Holds one section's lessons as a list of HorizonItem, null until setLessons is called.
 */
package com.prisatix.smallcollege.home.model;

import java.util.List;

public class ChapterSection {
    private List<HorizonItem> lessons;

    public List<HorizonItem> getLessons() {
        return lessons;
    }

    public void setLessons(List<HorizonItem> lessons) {
        this.lessons = lessons;
    }
}
