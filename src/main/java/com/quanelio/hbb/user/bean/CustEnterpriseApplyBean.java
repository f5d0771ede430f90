package com.quanelio.hbb.user.bean;

import java.util.List;

public class CustEnterpriseApplyBean {

    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public static class ListDTO {
    }
}
