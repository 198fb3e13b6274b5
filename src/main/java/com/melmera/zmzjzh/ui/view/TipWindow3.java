/*
 * A DialogFragment whose onCreateDialog builds a plain two-button AlertDialog, so the fragment
 * manager shows and dismisses it.
 */
package com.melmera.zmzjzh.ui.view;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** Asks the user to bind a mobile number; 取消 and 确定 go to the OnWindowClickListener. */
public class TipWindow3 extends DialogFragment {

    public interface OnWindowClickListener {
        void onCancel(TipWindow3 tipWindow3);

        void onSure(TipWindow3 tipWindow3);
    }

    /**
     * Must be set before either button is pressed, as both handlers call it.
     */
    private OnWindowClickListener listener;

    public void setOnWindowClickListener(OnWindowClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Either button also closes the dialog, as AlertDialog buttons do; the listener gets this
        // fragment to act on.
        return new AlertDialog.Builder(requireContext())
                .setTitle("绑定手机号码")
                .setMessage("您还没有绑定手机号码,是否现在绑定?")
                .setNegativeButton("取消", (d, which) -> listener.onCancel(this))
                .setPositiveButton("确定", (d, which) -> listener.onSure(this))
                .create();
    }
}
