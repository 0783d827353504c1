package com.melmevan.artexam.organ.bean.login;

/** Login response: the token sent back in Authorization. */
public class LoginBean {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
