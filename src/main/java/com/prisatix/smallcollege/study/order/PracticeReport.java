/*
 * Carries a practice summary as a plain bean: three float change values, three integer counts or
 * rates, and a list of trend points. Every getter and setter reads or writes its field directly,
 * with no validation. Two of the float fields also have an int setter. The nested TrendPoint holds
 * one entry of the trend list.
 */
package com.prisatix.smallcollege.study.order;

import java.io.Serializable;
import java.util.List;

import library.model.BaseModel;

public class PracticeReport extends BaseModel {


    /**
     * These three are floats, so fractional changes are kept; the int overloads further down write
     * into the same fields.
     */
    private float practiceUp;
    private float accuracyUp;
    private float errorDown;

    public float getPracticeUp() {
        return practiceUp;
    }

    public void setPracticeUp(float practiceUp) {
        this.practiceUp = practiceUp;
    }

    public float getAccuracyUp() {
        return accuracyUp;
    }

    public void setAccuracyUp(float accuracyUp) {
        this.accuracyUp = accuracyUp;
    }

    public float getErrorDown() {
        return errorDown;
    }

    public void setErrorDown(float errorDown) {
        this.errorDown = errorDown;
    }

    private int practiceNum;
    private int errorNum;
    /**
     * accuracyRate is an int held apart from the float accuracyUp, and nothing here derives one
     * from the other.
     */
    private int accuracyRate;
    /**
     * The trend list is stored and returned by reference, with no copy.
     */
    private List<TrendPoint> trend;

    public int getPracticeNum() {
        return practiceNum;
    }

    public void setPracticeNum(int practiceNum) {
        this.practiceNum = practiceNum;
    }

    public int getErrorNum() {
        return errorNum;
    }

    public void setErrorNum(int errorNum) {
        this.errorNum = errorNum;
    }

    public int getAccuracyRate() {
        return accuracyRate;
    }

    public void setAccuracyRate(int accuracyRate) {
        this.accuracyRate = accuracyRate;
    }

    /**
     * Overload that takes an int, which Java widens to float: setAccuracyUp(3) stores 3.0f in the
     * same field as the float setter. A call with an int argument binds here and a call with a
     * float argument binds to the float setter.
     */
    public void setAccuracyUp(int accuracyUp) {
        this.accuracyUp = accuracyUp;
    }

    public void setErrorDown(int errorDown) {
        this.errorDown = errorDown;
    }

    public List<TrendPoint> getTrend() {
        return trend;
    }

    public void setTrend(List<TrendPoint> trend) {
        this.trend = trend;
    }

    /**
     * Static nested, so it can be created without a PracticeReport instance. It implements
     * Serializable itself and holds one point: a text score, a text week and an integer contrast.
     */
    public static class TrendPoint implements Serializable {

        private String score;
        private String week;
        private int contrast;

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }


        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public int getContrast() {
            return contrast;
        }

        public void setContrast(int contrast) {
            this.contrast = contrast;
        }
    }
}
