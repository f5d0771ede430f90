/*
 * Holds profile values for posting: id, avatar address, nick name, name, gender, birthday and
 * producer, each a plain field with a getter and setter.
 */
package com.quanelio.hbb.user.bean;

public class PostUserDataBean {

    private String seqId;
    private String avatarUrl;
    private String nickName;
    private String name;
    /**
     * gender is a primitive int, so it reads 0 when never set, and a serializer writes 0 rather
     * than leaving it out; set it before posting.
     */
    private int gender;
    /**
     * birthDay is plain text, and nothing here checks its format.
     */
    private String birthDay;
    private String producer;

    public String getSeqId() {
        return seqId;
    }

    public void setSeqId(String seqId) {
        this.seqId = seqId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getProducer() {
        return producer;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }
}
