/*
 * The token lives under user_token in SPUtils; an empty string means none is stored.
 */
package com.melmera.zmzjzh.utils;

import com.melmera.zmzjzh.App;

/**
 * The signed-in user. Sign-in itself is an outside service that this project does not hold:
 * loginUserAccount drops the stored token and asks the user to sign in again.
 */
public class AppGlobals {

    public static String getUserToken() {
        return (String) SPUtils.get("user_token", "");
    }

    public static void loginUserAccount(String reason) {
        // Storing null removes the key, so getUserToken then answers the empty default.
        SPUtils.put("user_token", null);
        ToastyUtil.normalToast(App.getInstance(), reason + ":请重新登录");
    }
}
