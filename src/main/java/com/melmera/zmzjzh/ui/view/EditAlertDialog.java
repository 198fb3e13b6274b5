/*
 * A fluent wrapper around a Dialog: builder must run first, since every setter looks its views up
 * in the dialog it creates, and show comes last. The get-code button is wired inside builder and
 * reads mobileListener only once an answer arrives, so that listener may be set in any order. The
 * save button passes this wrapper to its listener, which closes the dialog through clickDismiss.
 */
package com.melmera.zmzjzh.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.melmera.zmzjzh.R;
import com.melmera.zmzjzh.http.RetrofitApi;
import com.melmera.zmzjzh.utils.RxAndroidHelp;
import com.melmera.zmzjzh.utils.ToastyUtil;

/**
 * The bind-mobile form: a mobile field with a get-code button, a code field and a save button.
 * The get-code button asks the back end to send a code to the typed mobile and hands the mobile
 * with the code's msg_id to the mobile listener; the code field hands its text to the code
 * listener.
 */
public class EditAlertDialog {

    public interface MobileInputListenter {
        void onMobile(String mobile, String msgId);
    }

    public interface VCodeInputListenter {
        void onCode(String code);
    }

    public interface SaveListener {
        void onSave(EditAlertDialog dialog);
    }

    private final Context context;
    private Dialog dialog;
    /**
     * Null means a sent code is only toasted, with nobody told the msg_id.
     */
    private MobileInputListenter mobileListener;

    public EditAlertDialog(Context context) {
        this.context = context;
    }

    public EditAlertDialog builder() {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.view_edit_alert_dialog);
        dialog.findViewById(R.id.btn_code).setOnClickListener(v -> sendCode());
        return this;
    }

    public EditAlertDialog setTitle(String title) {
        this.<TextView>view(R.id.tv_title).setText(title);
        return this;
    }

    public EditAlertDialog setDes(String des) {
        this.<TextView>view(R.id.tv_des).setText(des);
        return this;
    }

    public EditAlertDialog setUserMobileTitle(String title, String hint) {
        this.<TextView>view(R.id.tv_mobile_title).setText(title);
        this.<EditText>view(R.id.et_mobile).setHint(hint);
        return this;
    }

    public EditAlertDialog setMobileInputListenter(MobileInputListenter listener) {
        mobileListener = listener;
        return this;
    }

    public EditAlertDialog setVCodeTitle(String title, String hint) {
        this.<TextView>view(R.id.tv_code_title).setText(title);
        this.<EditText>view(R.id.et_code).setHint(hint);
        return this;
    }

    /**
     * Each call adds another watcher, so two calls report every change twice.
     */
    public EditAlertDialog setvCodeInputListenter(VCodeInputListenter listener) {
        this.<EditText>view(R.id.et_code).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires after every edit, deletions included, with the whole text: typing 1 then 2
                // reports "1", then "12".
                listener.onCode(s.toString());
            }
        });
        return this;
    }

    public EditAlertDialog setVCodeBtnTitle(String text) {
        this.<Button>view(R.id.btn_code).setText(text);
        return this;
    }

    public EditAlertDialog setSaveButton(String text, SaveListener listener) {
        Button save = view(R.id.btn_save);
        save.setText(text);
        // Saving leaves the dialog open; the listener closes it with clickDismiss when it is done.
        save.setOnClickListener(v -> listener.onSave(this));
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void clickDismiss() {
        dialog.dismiss();
    }

    /**
     * The type comes from the caller; a view of another class fails with ClassCastException where
     * the result is assigned.
     */
    private <T extends TextView> T view(int id) {
        return dialog.findViewById(id);
    }

    private void sendCode() {
        // trim makes a mobile of only spaces count as empty.
        String mobile = this.<EditText>view(R.id.et_mobile).getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastyUtil.normalToast(context, "手机号不能为空");
            return;
        }
        // The request runs on the io threads and the answer comes back on the main thread, where
        // the toasts and listener run.
        RetrofitApi.init().sendCode(mobile).compose(RxAndroidHelp.turn()).subscribe(bean -> {
            if (bean.getStatus() == 1) {
                ToastyUtil.normalToast(context, "验证码已发送");
                // On success result holds the msg_id, passed on with the mobile that was sent; on
                // refusal result holds the text shown instead.
                if (mobileListener != null) mobileListener.onMobile(mobile, bean.getResult());
            } else ToastyUtil.errorToast(context, bean.getResult());
        }, e -> ToastyUtil.errorToast(context, "验证码发送失败"));
    }
}
