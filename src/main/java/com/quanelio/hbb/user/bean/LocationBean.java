/*
 * Maps a nested result holding one location and a list of points, using Gson's SerializedName for
 * one field. Both LocationDTO classes carry lat and lng as boxed Doubles. Each point holds a
 * title, an address, a distance String and its own location.
 */
package com.quanelio.hbb.user.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocationBean {

    private ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    public void setResult(ResultDTO result) {
        this.result = result;
    }

    public static class ResultDTO {

        private LocationDTO location;
        private List<PoisDTO> pois;

        public LocationDTO getLocation() {
            return location;
        }

        public void setLocation(LocationDTO location) {
            this.location = location;
        }

        public List<PoisDTO> getPois() {
            return pois;
        }

        public void setPois(List<PoisDTO> pois) {
            this.pois = pois;
        }

        public static class LocationDTO {

            /**
             * lat and lng are boxed Double, so a missing coordinate stays null, and unboxing it
             * throws NullPointerException.
             */
            private Double lat;
            private Double lng;

            public Double getLat() {
                return lat;
            }

            public void setLat(Double lat) {
                this.lat = lat;
            }

            public Double getLng() {
                return lng;
            }

            public void setLng(Double lng) {
                this.lng = lng;
            }
        }

        public static class PoisDTO {

            private String title;
            private String address;
            /**
             * Gson reads and writes this field under the JSON key _distance. Without the
             * annotation it would look for distance and leave the field null.
             */
            @SerializedName("_distance")
            private String distance;
            /**
             * Inside PoisDTO the simple name LocationDTO resolves to the nested subclass below, so
             * getLocation returns that subtype. It can still be used wherever
             * ResultDTO.LocationDTO is expected.
             */
            private LocationDTO location;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public LocationDTO getLocation() {
                return location;
            }

            public void setLocation(LocationDTO location) {
                this.location = location;
            }

            /**
             * 坐标 {lat, lng}。
             */
            public static class LocationDTO extends ResultDTO.LocationDTO {
            }
        }
    }
}
