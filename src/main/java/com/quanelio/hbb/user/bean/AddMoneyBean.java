/*
 * Holds one tip amount as text and whether it is the selected choice; AddMoneyAdapter reads both
 * to label each row and pick its background.
 */
package com.quanelio.hbb.user.bean;

public class AddMoneyBean {

    private String money;
    private boolean selected;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
