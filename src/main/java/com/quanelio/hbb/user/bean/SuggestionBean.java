/*
 * Holds the suggestion list, which is null when the payload has none, so check it before
 * iterating.
 */
package com.quanelio.hbb.user.bean;

import java.util.List;

public class SuggestionBean {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * 地点，与 LocationBean 的 POI 同形。
     */
    public static class DataDTO extends LocationBean.ResultDTO.PoisDTO {
    }
}
