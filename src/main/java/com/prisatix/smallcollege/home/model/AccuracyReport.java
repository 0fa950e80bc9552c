/*
 * Carries an accuracy summary: one overall figure in allaccuracy plus a list of SectionAccuracy
 * rows, each tagged by a type string. Every row keeps, for the Single, Double and Non categories,
 * a count, a correct count and an accuracy value, all as ints. The outer class takes its base
 * behaviour from BaseModel, while the nested row class is static and implements Serializable
 * itself.
 */
package com.prisatix.smallcollege.home.model;

import java.io.Serializable;
import java.util.List;

import library.model.BaseModel;

public class AccuracyReport extends BaseModel {
    /**
     * Any accuracy set here is a whole number, so a fractional result must be rounded or truncated
     * before it is passed to the setter.
     */
    private int allaccuracy;
    /**
     * Null until setList is called; the getter hands back the stored list reference itself.
     */
    private List<SectionAccuracy> list;

    public int getAllaccuracy() {
        return allaccuracy;
    }

    public void setAllaccuracy(int allaccuracy) {
        this.allaccuracy = allaccuracy;
    }

    public List<SectionAccuracy> getList() {
        return list;
    }

    public void setList(List<SectionAccuracy> list) {
        this.list = list;
    }

    /**
     * Static, so rows can be created and filled without an enclosing AccuracyReport instance.
     */
    public static class SectionAccuracy implements Serializable {
        private int correctSingle;
        private int correctDouble;
        private int correctNon;
        private String type;
        private int singleAccuracy;
        private int doubleAccuracy;
        private int nonAccuracy;
        /**
         * The capitalised fields Single, Double and Non are reached through getSingle, setSingle
         * and the like. Because a field here is named Double, the plain name Double in an
         * expression inside this class means this int field, so the wrapper class must be written
         * as java.lang.Double.
         */
        private int Single;
        private int Double;
        private int Non;

        public int getCorrectSingle() {
            return correctSingle;
        }

        public void setCorrectSingle(int correctSingle) {
            this.correctSingle = correctSingle;
        }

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

        public int getSingleAccuracy() {
            return singleAccuracy;
        }

        public void setSingleAccuracy(int singleAccuracy) {
            this.singleAccuracy = singleAccuracy;
        }

        public int getCorrectDouble() {
            return correctDouble;
        }

        public void setCorrectDouble(int correctDouble) {
            this.correctDouble = correctDouble;
        }

        public int getDoubleAccuracy() {
            return doubleAccuracy;
        }

        public void setDoubleAccuracy(int doubleAccuracy) {
            this.doubleAccuracy = doubleAccuracy;
        }

        public int getDouble() {
            return Double;
        }

        public void setDouble(int aDouble) {
            this.Double = aDouble;
        }

        public int getCorrectNon() {
            return correctNon;
        }

        public void setCorrectNon(int correctNon) {
            this.correctNon = correctNon;
        }

        public int getNonAccuracy() {
            return nonAccuracy;
        }

        public void setNonAccuracy(int nonAccuracy) {
            this.nonAccuracy = nonAccuracy;
        }

        public int getNon() {
            return Non;
        }

        public void setNon(int non) {
            this.Non = non;
        }
    }
}
