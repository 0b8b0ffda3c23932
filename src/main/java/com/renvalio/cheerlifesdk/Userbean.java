/*
 * Six private fields with setters only. Gson reads the fields directly when Data is serialized, so
 * no getters exist, and an unset userId is written as 0.
 */
package com.renvalio.cheerlifesdk;

/**
 * The logged-in user sent to Unity inside Data.
 */
public class Userbean {
    private String msg;
    private String ip;
    private int userId;
    private String userName;
    private String token;
    private String country;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
