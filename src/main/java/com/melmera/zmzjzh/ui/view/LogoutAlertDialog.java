/*
 * Collects title, message and buttons on an AlertDialog.Builder and creates the dialog only in
 * show, so builder must run before any setter.
 */
package com.melmera.zmzjzh.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/** A two-button alert: builder(), then title, message and buttons, then show(). */
public class LogoutAlertDialog {
    private final Context context;
    private AlertDialog.Builder builder;
    /**
     * Null until show; the handlers read it only on a press, after show has set it.
     */
    private AlertDialog dialog;

    public LogoutAlertDialog(Context context) {
        this.context = context;
    }

    public LogoutAlertDialog builder() {
        builder = new AlertDialog.Builder(context);
        return this;
    }

    public LogoutAlertDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public LogoutAlertDialog setMsg(String msg) {
        builder.setMessage(msg);
        return this;
    }

    /** The button runs listener with itself, then the dialog closes. */
    public LogoutAlertDialog setLeftButton(String text, View.OnClickListener listener) {
        // which names the pressed button, so getButton hands the listener that Button as its View.
        builder.setNegativeButton(text, (d, which) -> listener.onClick(dialog.getButton(which)));
        return this;
    }

    public LogoutAlertDialog setRightButton(String text, View.OnClickListener listener) {
        builder.setPositiveButton(text, (d, which) -> listener.onClick(dialog.getButton(which)));
        return this;
    }

    public void show() {
        // Builder.show creates and shows in one step; the kept dialog is where the handlers find
        // their buttons.
        dialog = builder.show();
    }
}
