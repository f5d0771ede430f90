/*
 * Holds one address choice: its title, full address, coordinates and the extra fields pullgood,
 * poiindex and tvCity. Each is read and written through a plain getter and setter with no checks.
 */
package com.quanelio.hbb.user.bean;

public class AddressBean {

    private String title;
    private String address;
    private String pullgood;
    /**
     * Boxed Double, so an unset latitude or longitude stays null rather than 0. Unboxing a null
     * into a double throws NullPointerException.
     */
    private Double latitude;
    private Double longitude;
    private String poiindex;
    private String tvCity;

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

    public String getPullgood() {
        return pullgood;
    }

    public void setPullgood(String pullgood) {
        this.pullgood = pullgood;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getPoiindex() {
        return poiindex;
    }

    public void setPoiindex(String poiindex) {
        this.poiindex = poiindex;
    }

    public String getTvCity() {
        return tvCity;
    }

    public void setTvCity(String tvCity) {
        this.tvCity = tvCity;
    }
}
