/*
 * A plain pair of strings, seqId and userType, with getters and setters and no logic.
 */
package com.quanelio.hbb.user.bean;

import com.google.gson.annotations.SerializedName;

public class ReadMessageBean {


    /**
     * Each SerializedName value equals its field name, so the JSON keys stay seqId and userType
     * even if a field is renamed.
     */
    @SerializedName("seqId")
    private String seqId;
    @SerializedName("userType")
    private String userType;

    public String getSeqId() {
        return seqId;
    }

    public void setSeqId(String seqId) {
        this.seqId = seqId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

}
