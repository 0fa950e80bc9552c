/*
 * Holds a list of QuestionCount rows, each giving a type string and three int counts named Single,
 * Double and Non. The nested row class is static and Serializable, while the outer class builds on
 * BaseModel.
 */
package com.prisatix.smallcollege.home.model;

import java.io.Serializable;
import java.util.List;

import library.model.BaseModel;

public class QuestionTypeStats extends BaseModel {
    private List<QuestionCount> list;

    public List<QuestionCount> getList() {
        return list;
    }

    public void setList(List<QuestionCount> list) {
        this.list = list;
    }

    public static class QuestionCount implements Serializable {
        private String type;
        /**
         * As in AccuracyReport.SectionAccuracy, the int field named Double hides the wrapper type
         * in expressions here, so java.lang.Double must be written out in full.
         */
        private int Single;
        private int Double;
        private int Non;

        public int getSingle() {
            return Single;
        }

        public void setSingle(int single) {
            this.Single = single;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getDouble() {
            return Double;
        }

        public void setDouble(int aDouble) {
            this.Double = aDouble;
        }

        public int getNon() {
            return Non;
        }

        public void setNon(int non) {
            this.Non = non;
        }
    }
}
