/*
 * Login data for a Facebook user. FbLoginManager makes a new one on each login with thirdId set
 * from the access token's user id, and RgFbSDK reads thirdId, nickName and email from it after a
 * share.
 */
package com.velrano.basesdk.beans;

public class FbLoginResult {
    private String email;
    private String thirdId;
    private String nickName;
    private String fbBusinessMapStr;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getThirdId() {
        return thirdId;
    }

    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFbBusinessMapStr() {
        return fbBusinessMapStr;
    }

    public void setFbBusinessMapStr(String fbBusinessMapStr) {
        this.fbBusinessMapStr = fbBusinessMapStr;
    }
}
