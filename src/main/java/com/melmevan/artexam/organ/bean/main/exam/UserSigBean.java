/*
 * Holds an int appId and a userSig string; both are set by setters, and appId reads 0 until then.
 */
package com.melmevan.artexam.organ.bean.main.exam;

/** Credentials for the live room. */
public class UserSigBean {
    private int appId;
    private String userSig;

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }
}
