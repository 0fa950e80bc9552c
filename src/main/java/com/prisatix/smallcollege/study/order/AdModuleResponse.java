/*
 * Holds the list of ad modules from an ad-module result, where each AdModule pairs a sequence
 * number with a media URL. The outer getter returns the same list instance that was set.
 */
package com.prisatix.smallcollege.study.order;

import java.util.List;

import library.model.BaseModel;

/**
 * 广告模块结果。
 */
public class AdModuleResponse extends BaseModel {
    private List<AdModule> modules;

    public List<AdModule> getModules() {
        return modules;
    }

    public void setModules(List<AdModule> modules) {
        this.modules = modules;
    }

    /**
     * 一个广告。
     */
    public static class AdModule extends BaseModel {
        /**
         * Both fields stay null until set; mediaUrl is stored as given and never checked as a URL
         * here.
         */
        private String sequenceNbr;
        private String mediaUrl;

        public String getSequenceNbr() {
            return sequenceNbr;
        }

        public void setSequenceNbr(String sequenceNbr) {
            this.sequenceNbr = sequenceNbr;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        public void setMediaUrl(String mediaUrl) {
            this.mediaUrl = mediaUrl;
        }
    }
}
