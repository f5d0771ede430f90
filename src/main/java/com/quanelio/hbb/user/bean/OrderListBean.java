/*
 * Holds a list of order rows, null until set.
 */
package com.quanelio.hbb.user.bean;

import java.util.List;

public class OrderListBean {

    /**
     * A row can go wherever OrderSheetBean.DataDTO is expected, but not the reverse.
     */
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * 同一订单（orderSheet）：列表行与订单详情同形。
     */
    public static class ListDTO extends OrderSheetBean.DataDTO {
    }
}
