/*
 * Holds a list of media entries, each carrying three URL strings, through plain getters and
 * setters with no checks or logic.
 */
package com.quanelio.hbb.user.bean;

import java.util.List;

public class AdvertisementBean {

    /**
     * Stays null until setList is called, so readers should check for null before iterating.
     */
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public static class ListDTO {

        private String videoUrl;
        private String abbreviationUrl;
        private String showUrl;

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getAbbreviationUrl() {
            return abbreviationUrl;
        }

        public void setAbbreviationUrl(String abbreviationUrl) {
            this.abbreviationUrl = abbreviationUrl;
        }

        public String getShowUrl() {
            return showUrl;
        }

        public void setShowUrl(String showUrl) {
            this.showUrl = showUrl;
        }
    }
}
