/*
 * Holds a pay request result: a message plus a data object with a prepay id, a nonce string, a
 * time stamp and a sign, all kept as strings.
 */
package com.quanelio.hbb.user.bean;

/**
 * Does not extend ResultOkBean, so it has msg but no code; callers cannot test a code on this
 * result.
 */
public class WxAppPayBean {

    private String msg;
    private DataDTO data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        private String prepayId;
        private String nonceStr;
        /**
         * timeStamp is text rather than a number, so parse it before doing any arithmetic with it.
         */
        private String timeStamp;
        private String sign;

        public String getPrepayId() {
            return prepayId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
