/*
 * Holds a filter entry's id, label and clicked flag as public fields.
 */
package com.quanelio.hbb.user.bean;

public class HomeRecommendSubFilterCategory {
    public String id;
    public String label_name;
    public boolean isClicked;
}
