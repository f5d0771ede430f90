/*
 * Holds a list of content rows, each a text and an image address; OrderStatusOptionBean and
 * SysBannerBean inherit this shape, so a change here alters them too.
 */
package com.quanelio.hbb.user.bean;

import java.util.List;

public class ServiceContentBean {

    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public static class ListDTO {

        private String content;
        private String imgUrl;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
