/*
 * Node of the industry tree: an industry with a name, two icon strings and its list of exams, plus
 * a show flag that records whether it is expanded. Each child is an IndustryChildModel holding the
 * industry code and one exam's sequence number, code, name and isexam flag. Nothing here links a
 * child back to its parent object; the only link is the industryCode string.
 */
package com.prisatix.smallcollege.other.model.industry;

import java.util.List;

import library.model.BaseModel;

/**
 * 行业：名称、图标和行业下的考试；show 表示是否展开。
 */
public class IndustryModel extends BaseModel {
    private String industryName;
    /**
     * iconN and iconP are two separate icon strings; the model keeps both and never chooses
     * between them.
     */
    private String iconN;
    private String iconP;
    /**
     * Starts as false, so every industry is collapsed until this is set.
     */
    private boolean show;
    /**
     * Null until set; there is no empty default.
     */
    private List<IndustryChildModel> child;

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public String getIconN() {
        return iconN;
    }

    public void setIconN(String iconN) {
        this.iconN = iconN;
    }

    public String getIconP() {
        return iconP;
    }

    public void setIconP(String iconP) {
        this.iconP = iconP;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public List<IndustryChildModel> getChild() {
        return child;
    }

    public void setChild(List<IndustryChildModel> child) {
        this.child = child;
    }

    /**
     * 行业下的考试；isexam 为服务端的考试标志。
     */
    public static class IndustryChildModel extends BaseModel {
        private String sequenceNbr;
        /**
         * This code string is the only tie from an exam back to its industry.
         */
        private String industryCode;
        private String examCode;
        private String examName;
        /**
         * Stored as a String, not a boolean, so callers must compare its text.
         */
        private String isexam;

        public String getSequenceNbr() {
            return sequenceNbr;
        }

        public void setSequenceNbr(String sequenceNbr) {
            this.sequenceNbr = sequenceNbr;
        }

        public String getIndustryCode() {
            return industryCode;
        }

        public void setIndustryCode(String industryCode) {
            this.industryCode = industryCode;
        }

        public String getExamCode() {
            return examCode;
        }

        public void setExamCode(String examCode) {
            this.examCode = examCode;
        }

        public String getExamName() {
            return examName;
        }

        public void setExamName(String examName) {
            this.examName = examName;
        }

        public String getIsexam() {
            return isexam;
        }

        public void setIsexam(String isexam) {
            this.isexam = isexam;
        }
    }
}
