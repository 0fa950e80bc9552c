/*
 * Response model for choosing an exam. It holds a tree of industries, each carrying its exams as
 * IndustryModel, and a flat list of common exams as CommonExamItem. Both lists stay null until
 * they are set, so readers must check for null before iterating.
 */
package com.prisatix.smallcollege.other.model;

import com.prisatix.smallcollege.other.model.industry.IndustryModel;

import java.util.List;

import library.model.BaseModel;

/**
 * 行业考试树和常用考试。
 */
public class IndustryItem extends BaseModel {
    private List<IndustryModel> tree;
    /**
     * This list is separate from the tree, so the same exam may appear in both.
     */
    private List<CommonExamItem> commonExamsList;

    public List<IndustryModel> getTree() {
        return tree;
    }

    public void setTree(List<IndustryModel> tree) {
        this.tree = tree;
    }

    public List<CommonExamItem> getCommonExamsList() {
        return commonExamsList;
    }

    public void setCommonExamsList(List<CommonExamItem> commonExamsList) {
        this.commonExamsList = commonExamsList;
    }

    /**
     * 常用考试。
     */
    public static class CommonExamItem extends BaseModel {
        /**
         * Each common exam carries a sequence number, an exam code and an exam name, all as
         * strings; IndustryChildModel also has these three fields.
         */
        private String sequenceNbr;
        private String examCode;
        private String examName;

        public String getSequenceNbr() {
            return sequenceNbr;
        }

        public void setSequenceNbr(String sequenceNbr) {
            this.sequenceNbr = sequenceNbr;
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
    }
}
