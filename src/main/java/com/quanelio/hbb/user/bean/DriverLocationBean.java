/*
 * Extends ResultOkBean with a nested data object holding a latitude and a longitude.
 */
package com.quanelio.hbb.user.bean;

public class DriverLocationBean extends ResultOkBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * lat and lon are Strings, unlike the Double coordinates in LocationBean, so callers must
         * parse them before using them as numbers.
         */
        private String lat;
        private String lon;

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }
    }
}
