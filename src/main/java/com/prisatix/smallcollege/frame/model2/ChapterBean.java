/*
 * Models one chapter with its title, lecture address and lecture pay type, a show flag and a list
 * of LessonSection children. Each section has its own pay type, so access can differ per section
 * within a chapter.
 */
package com.prisatix.smallcollege.frame.model2;

import java.util.List;

import library.model.BaseModel;

/**
 * 题库章节（讲义/视频）；child 为章节下的小节，show 表示列表是否展开。
 */
public class ChapterBean extends BaseModel {
    private String chaptersTitle;
    private String lectureUrl;
    private String lecturePayType;
    /**
     * False until set, so a new chapter starts collapsed.
     */
    private boolean show;
    /**
     * Null until set; getChild hands back the stored list itself, so changes made through it are
     * seen by every holder of this chapter.
     */
    private List<LessonSection> child;

    public String getChaptersTitle() {
        return chaptersTitle;
    }

    public void setChaptersTitle(String chaptersTitle) {
        this.chaptersTitle = chaptersTitle;
    }

    public String getLectureUrl() {
        return lectureUrl;
    }

    public void setLectureUrl(String lectureUrl) {
        this.lectureUrl = lectureUrl;
    }

    public String getLecturePayType() {
        return lecturePayType;
    }

    public void setLecturePayType(String lecturePayType) {
        this.lecturePayType = lecturePayType;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public List<LessonSection> getChild() {
        return child;
    }

    public void setChild(List<LessonSection> child) {
        this.child = child;
    }

    /**
     * 章节下的一个小节（视频）。
     */
    public static class LessonSection extends BaseModel {
        private String sectionName;
        private String sectionTitle;
        private String videoUrl;
        private String payType;

        public String getSectionName() {
            return sectionName;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        public String getSectionTitle() {
            return sectionTitle;
        }

        public void setSectionTitle(String sectionTitle) {
            this.sectionTitle = sectionTitle;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }
    }
}
