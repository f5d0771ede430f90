/*
 * Pairs a type name with a selected flag that defaults to false. The getter is named getSelected
 * rather than isSelected.
 */
package com.quanelio.hbb.user.bean;

public class CarTypeBean {

    private boolean selected;
    private String typeName;

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
