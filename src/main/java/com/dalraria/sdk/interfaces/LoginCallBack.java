/*
 * Gets a login's failure message, or the user's id, name and token.
 */
package com.dalraria.sdk.interfaces;

public interface LoginCallBack {
    void loginFail(String msg);

    void loginSuccess(int userId, String userName, String token);
}
