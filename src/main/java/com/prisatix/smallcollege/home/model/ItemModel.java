/*
 * Holds one list entry: sequenceNbr, name, infomationId, ueName and ueData strings plus three
 * flags, vShowDel, isSelect and status. Only the select flag is observable: its getter carries
 * @Bindable and its setter notifies listeners through notifyPropertyChanged, inherited from
 * BaseModel, so bound views refresh when it changes.
 */
package com.prisatix.smallcollege.home.model;

import android.databinding.Bindable;

import library.model.BaseModel;

public class ItemModel extends BaseModel {
    private String sequenceNbr;
    private String name;
    private String infomationId;
    private String ueData;
    private boolean vShowDel;

    private boolean isSelect;

    private boolean status;
    private String ueName;

    public String getSequenceNbr() {
        return sequenceNbr;
    }

    public void setSequenceNbr(String sequenceNbr) {
        this.sequenceNbr = sequenceNbr;
    }

    public String getInfomationId() {
        return infomationId;
    }

    public void setInfomationId(String infomationId) {
        this.infomationId = infomationId;
    }

    /**
     * Data binding drops the "is" prefix, so this getter names the binding property "select", the
     * one the id in setSelect refers to.
     */
    @Bindable
    public boolean isSelect() {
        return isSelect;
    }

    /**
     * The field is written before the notification, so a view that re-reads isSelect sees the new
     * value; the other setters here notify nothing.
     */
    public void setSelect(boolean select) {
        isSelect = select;
        // generated data binding id of the "select" property
        notifyPropertyChanged(13);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getUeName() {
        return ueName;
    }

    public void setUeName(String ueName) {
        this.ueName = ueName;
    }

    public boolean isVShowDel() {
        return vShowDel;
    }

    public void setVShowDel(boolean vShowDel) {
        this.vShowDel = vShowDel;
    }

    public String getUeData() {
        return ueData;
    }

    public void setUeData(String ueData) {
        this.ueData = ueData;
    }
}
