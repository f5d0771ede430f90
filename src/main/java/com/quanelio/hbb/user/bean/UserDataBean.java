/*
 * Holds the current user's profile as the server returns it: the inherited code and msg, plus a
 * data object with id, mobile number, names, gender, birthday, avatar address and share code.
 */
package com.quanelio.hbb.user.bean;

public class UserDataBean extends ResultOkBean {

    /**
     * Null when the payload carries no data, so check it before reading any profile field.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        private String seqId;
        private String mobileNo;
        private String nickName;
        private String name;
        /**
         * This is a boxed Integer, while PostUserDataBean keeps gender as an int. Copying this
         * value into that bean must handle null first, or unboxing throws a NullPointerException.
         */
        private Integer gender;
        private String birthDay;
        private String avatarUrl;
        private String shareCode;

        public String getSeqId() {
            return seqId;
        }

        public void setSeqId(String seqId) {
            this.seqId = seqId;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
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

        public Integer getGender() {
            return gender;
        }

        public void setGender(Integer gender) {
            this.gender = gender;
        }

        public String getBirthDay() {
            return birthDay;
        }

        public void setBirthDay(String birthDay) {
            this.birthDay = birthDay;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getShareCode() {
            return shareCode;
        }

        public void setShareCode(String shareCode) {
            this.shareCode = shareCode;
        }
    }
}
