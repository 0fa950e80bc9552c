/*
 * Plain bean that pairs two integer amounts, pay and price, with a list of DayPracticePaper
 * entries, each read and written directly through its getter and setter.
 */
package com.prisatix.smallcollege.study.order;

import java.util.List;

import com.prisatix.smallcollege.frame.model2.DayPracticePaper;

import library.model.BaseModel;

public class PaperProduct extends BaseModel {

    private int pay;
    private int price;
    /**
     * setPapers keeps the caller's list by reference and getPapers returns that same object, so
     * changes made through either side are shared.
     */
    private List<DayPracticePaper> papers;

    public int getPay() {
        return pay;
    }

    public void setPay(int pay) {
        this.pay = pay;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public List<DayPracticePaper> getPapers() {
        return papers;
    }

    public void setPapers(List<DayPracticePaper> papers) {
        this.papers = papers;
    }

}
