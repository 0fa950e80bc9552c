/*
 * Holds eight int tallies for four question categories, Single, Double, Non and Big, each as a
 * True...Num and collect... pair. Nothing links the two values of a pair: every getter returns its
 * field, every setter overwrites it, and all start at 0.
 */
package com.prisatix.smallcollege.home.model;

import library.model.BaseModel;

public class AnswerCounts extends BaseModel {
    /**
     * Capitalised field names such as TrueSingleNum differ from the lower-case setter parameters,
     * so the setters assign through this.
     */
    private int TrueSingleNum;
    private int collectSingle;
    private int TrueDoubleNum;
    private int collectDouble;
    private int TrueNonNum;
    private int collectNon;
    private int collectBig;
    private int TrueBigNum;

    public int getTrueSingleNum() {
        return TrueSingleNum;
    }

    public void setTrueSingleNum(int trueSingleNum) {
        this.TrueSingleNum = trueSingleNum;
    }

    public int getCollectSingle() {
        return collectSingle;
    }

    public void setCollectSingle(int collectSingle) {
        this.collectSingle = collectSingle;
    }

    public int getTrueDoubleNum() {
        return TrueDoubleNum;
    }

    public void setTrueDoubleNum(int trueDoubleNum) {
        this.TrueDoubleNum = trueDoubleNum;
    }

    public int getCollectDouble() {
        return collectDouble;
    }

    public void setCollectDouble(int collectDouble) {
        this.collectDouble = collectDouble;
    }

    public int getTrueNonNum() {
        return TrueNonNum;
    }

    public void setTrueNonNum(int trueNonNum) {
        this.TrueNonNum = trueNonNum;
    }

    public int getCollectNon() {
        return collectNon;
    }

    public void setCollectNon(int collectNon) {
        this.collectNon = collectNon;
    }

    public int getCollectBig() {
        return collectBig;
    }

    public void setCollectBig(int collectBig) {
        this.collectBig = collectBig;
    }

    public int getTrueBigNum() {
        return TrueBigNum;
    }

    public void setTrueBigNum(int trueBigNum) {
        this.TrueBigNum = trueBigNum;
    }
}
