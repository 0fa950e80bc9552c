/*
 * Models one course chapter and its videos. A ChapterItem holds a name, a show flag and a list of
 * SectionItem entries, and the nested SectionItem carries one video's data plus its local play and
 * download state. ChapterInfo reuses SectionItem for its flat list, so a change to SectionItem's
 * fields affects both. All fields are plain values with getters and setters, and nothing here
 * changes any state on its own.
 */
package com.prisatix.smallcollege.study.order;

import java.util.List;

import library.model.BaseModel;

/**
 * 课程章节；chapterlist 为章节下的视频，show 表示是否展开。
 */
public class ChapterItem extends BaseModel {
    private String chapterName;
    /**
     * show is a primitive boolean, so a new chapter starts as false until setShow(true) is called.
     */
    private boolean show;
    /**
     * Null until set, so callers reading the sections must allow for a chapter whose list was
     * never filled.
     */
    private List<SectionItem> chapterlist;

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public List<SectionItem> getChapterlist() {
        return chapterlist;
    }

    public void setChapterlist(List<SectionItem> chapterlist) {
        this.chapterlist = chapterlist;
    }

    /**
     * 一节视频；mediaUrl 需用 randomStr 解码。playState/downState 为本地播放和下载状态，status 为 "1" 时表示选中。
     */
    public static class SectionItem extends BaseModel {
        private String sequenceNbr;
        private String sectionName;
        private String mediaUrl;
        /**
         * randomStr and mediaUrl are only stored here and never combined by this class, so
         * whatever plays the video must read both.
         */
        private String randomStr;
        private String courseAuth;
        /**
         * status is a String, so a check for selection must compare it with the text "1"; the
         * class never sets it by itself.
         */
        private String status;
        /**
         * trySee, playState and downState are primitives, so on a new object they start as false,
         * 0 and 0. No constants in this class name the other int states.
         */
        private boolean trySee;
        private int playState;
        private int downState;

        public String getSequenceNbr() {
            return sequenceNbr;
        }

        public void setSequenceNbr(String sequenceNbr) {
            this.sequenceNbr = sequenceNbr;
        }

        public String getSectionName() {
            return sectionName;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        public void setMediaUrl(String mediaUrl) {
            this.mediaUrl = mediaUrl;
        }

        public String getRandomStr() {
            return randomStr;
        }

        public void setRandomStr(String randomStr) {
            this.randomStr = randomStr;
        }

        public String getCourseAuth() {
            return courseAuth;
        }

        public void setCourseAuth(String courseAuth) {
            this.courseAuth = courseAuth;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public boolean isTrySee() {
            return trySee;
        }

        public void setTrySee(boolean trySee) {
            this.trySee = trySee;
        }

        public int getPlayState() {
            return playState;
        }

        public void setPlayState(int playState) {
            this.playState = playState;
        }

        public int getDownState() {
            return downState;
        }

        public void setDownState(int downState) {
            this.downState = downState;
        }
    }
}
