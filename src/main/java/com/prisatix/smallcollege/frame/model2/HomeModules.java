/*
 * Data model grouping three lists of CarouselItem in the fields ITEM_BANK, MALL and NEWS, each
 * with a getter and a setter.
 */
package com.prisatix.smallcollege.frame.model2;

import java.util.List;

import library.model.BaseModel;

public class HomeModules extends BaseModel {
    /**
     * Each list starts null and stays null until its setter runs or a parser fills it; the getters
     * return the stored reference as it is.
     */
    private List<CarouselItem> ITEM_BANK;
    private List<CarouselItem> MALL;
    private List<CarouselItem> NEWS;

    public List<CarouselItem> getITEM_BANK() {
        return ITEM_BANK;
    }

    public void setITEM_BANK(List<CarouselItem> ITEM_BANK) {
        this.ITEM_BANK = ITEM_BANK;
    }

    public List<CarouselItem> getMALL() {
        return MALL;
    }

    public void setMALL(List<CarouselItem> MALL) {
        this.MALL = MALL;
    }


    public List<CarouselItem> getNEWS() {
        return NEWS;
    }

    public void setNEWS(List<CarouselItem> NEWS) {
        this.NEWS = NEWS;
    }




}
