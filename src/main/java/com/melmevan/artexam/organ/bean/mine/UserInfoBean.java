/*
 * Holds the signed-in user's ids, nickname, phone number, user type and organisation id, all
 * strings set through setters; unlike TeacherInfoBean, it is not Serializable.
 */
package com.melmevan.artexam.organ.bean.mine;

/** The signed-in user. */
public class UserInfoBean {
    private String userId;
    /**
     * A second id beside userId; nothing here links it to other beans.
     */
    private String refId;
    private String nickName;
    private String phoneNumber;
    /**
     * A string, so any check of the type compares text.
     */
    private String userType;
    private String orgId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
