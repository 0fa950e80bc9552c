/*
 * Holds the outcome of a finished paper: its name, score totals and counts of done, right and
 * wrong answers, plus a list of QuestionResult rows giving correct and error counts and a percent
 * for each question type. Totals are ints, while every field of QuestionResult is a String, so
 * numbers taken from the rows must be parsed before any arithmetic. The nested class is static and
 * Serializable.
 */
package com.prisatix.smallcollege.home.model;

import java.io.Serializable;
import java.util.List;

import library.model.BaseModel;

public class PaperResult extends BaseModel {
    /**
     * totalScore and paperScores are separate ints; nothing here checks that the first stays
     * within the second.
     */
    private int totalScore;//总共得分
    private String paperName;//试卷名称
    private int totalDone;//总共完成
    private int allFalse;//全部错误
    /**
     * The name allTure is kept as it stands in getAllTure and setAllTure.
     */
    private int allTure;//全部正确
    private int paperScores;//试卷总分
    private List<QuestionResult> returnList;

    public int getPaperScores() {
        return paperScores;
    }

    public void setPaperScores(int paperScores) {
        this.paperScores = paperScores;
    }

    public int getAllTure() {
        return allTure;
    }

    public void setAllTure(int allTure) {
        this.allTure = allTure;
    }

    public int getAllFalse() {
        return allFalse;
    }

    public void setAllFalse(int allFalse) {
        this.allFalse = allFalse;
    }

    public int getTotalDone() {
        return totalDone;
    }

    public void setTotalDone(int totalDone) {
        this.totalDone = totalDone;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public List<QuestionResult> getReturnList() {
        return returnList;
    }

    public void setReturnList(List<QuestionResult> returnList) {
        this.returnList = returnList;
    }

    /**
     * Static, so rows can exist without an enclosing PaperResult.
     */
    public static class QuestionResult implements Serializable {
        private String questionType;
        /**
         * Both errorNum and correctNum are Strings, so + joins them as text: "3" + "2" gives "32",
         * not 5.
         */
        private String errorNum;
        private String questionName;
        private String correctNum;
        /**
         * Held as text: Integer.parseInt on "75" gives 75, but a trailing sign or decimal point
         * makes it throw NumberFormatException.
         */
        private String percent;

        public String getQuestionName() {
            return questionName;
        }

        public void setQuestionName(String questionName) {
            this.questionName = questionName;
        }

        public String getErrorNum() {
            return errorNum;
        }

        public void setErrorNum(String errorNum) {
            this.errorNum = errorNum;
        }

        public String getQuestionType() {
            return questionType;
        }

        public void setQuestionType(String questionType) {
            this.questionType = questionType;
        }

        public String getCorrectNum() {
            return correctNum;
        }

        public void setCorrectNum(String correctNum) {
            this.correctNum = correctNum;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }
    }
}
