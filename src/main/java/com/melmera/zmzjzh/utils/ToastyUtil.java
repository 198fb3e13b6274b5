/*
 * Both show the same plain short Toast, so errorToast looks no different from normalToast; the
 * context may be the application's.
 */
package com.melmera.zmzjzh.utils;

import android.content.Context;
import android.widget.Toast;

/** Short toasts for information and errors. */
public class ToastyUtil {

    public static void normalToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void errorToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
