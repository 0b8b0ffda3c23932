/*
 * Result of a Facebook link share. RgFbSDK copies the user fields from the current FbLoginResult
 * and postId from Facebook's share result, so the user fields stay null until a login has filled
 * them.
 */
package com.velrano.basesdk.beans;

public class SocialResult {
    private String fbUserId;
    private String nickName;
    private String email;
    private String postId;

    public String getFbUserId() {
        return fbUserId;
    }

    public void setFbUserId(String fbUserId) {
        this.fbUserId = fbUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }
}
