/*
 * Shows a preview of a processed photo and lets the user go on to one of two order screens,
 * passing the photo data and the chosen goods along. `start` packs the photo fields into a
 * `MyEntity` and puts it and the `GoodsBean` in the Intent; `initData` reads them back under the
 * same keys. Both order buttons go through one gate: with no token they offer a login dialog, and
 * on the first tap while the stored "is_running" flag is false they fetch the user's info instead.
 * If the fetched account has no mobile number, `showWindow` opens a prompt, then a bind-phone
 * dialog. That dialog fills `postMap`, and `clickSaveRequest` sends it as a multipart form.
 */
package com.melmera.zmzjzh.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.melmera.zmzjzh.base.BaseActivity;
import com.melmera.zmzjzh.bean.GoodsBean;
import com.melmera.zmzjzh.bean.MyEntity;
import com.melmera.zmzjzh.bean.UserBean;
import com.melmera.zmzjzh.databinding.ActivitySavePhotoBinding;
import com.melmera.zmzjzh.http.RetrofitApi;
import com.melmera.zmzjzh.http.request.RqMaiDian;
import com.melmera.zmzjzh.ui.view.EditAlertDialog;
import com.melmera.zmzjzh.ui.view.LogoutAlertDialog;
import com.melmera.zmzjzh.ui.view.TipWindow3;
import com.melmera.zmzjzh.utils.AppGlobals;
import com.melmera.zmzjzh.utils.SPUtils;
import com.melmera.zmzjzh.utils.ToastyUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

public class SavePhotoActivity extends BaseActivity {
    private ActivitySavePhotoBinding binding;
    /**
     * Extra key shared by `start` (writer) and `initData` (reader); both must use the same value
     * or `myEntity` comes back null.
     */
    private static String KEY = "key";

    private MyEntity myEntity;
    private GoodsBean goodsBean;
    private UserBean.Data userInfo;
    /**
     * Shared by both order buttons, so the user-info check runs at most once per activity
     * instance, whichever button is tapped first.
     */
    private boolean firstAsk = true;
    private EditAlertDialog editAlertDialog;
    /**
     * Collects form fields across several dialog callbacks (mobile, msg_id, code) before
     * `clickSaveRequest` adds the token and sends them; values stay in the map between attempts.
     */
    Map<String, String> postMap = new HashMap<>();

    /**
     * Builds the `MyEntity` here so callers need not know the extra keys; the receiving activity
     * is started from the given context.
     */
    public static void start(Context context,String backColor, String meiyanFile, String meiyanBase64
            , String preview_url, String preview_print_url, String download_url, String print_url,GoodsBean goodsBean) {

        MyEntity myEntity = new MyEntity();
        myEntity.setMeiyanBase64(meiyanBase64);
        myEntity.setMeiyanFile(meiyanFile);
        myEntity.setBackColor(backColor);
        myEntity.setPreview_url(preview_url);
        myEntity.setPreview_print_url(preview_print_url);
        myEntity.setDownload_url(download_url);
        myEntity.setPrint_url(print_url);

        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY,myEntity);
        bundle.putSerializable("GoodsBean",goodsBean);
        Intent intent = new Intent(context,SavePhotoActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    protected void initView() {
        binding = ActivitySavePhotoBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initData() {
        // Both extras are read as Serializable under the keys `start` wrote.
        myEntity = (MyEntity)getIntent().getSerializableExtra(KEY);
        goodsBean = (GoodsBean) getIntent().getSerializableExtra("GoodsBean");
        String preview_url = myEntity.getPreview_url();
        // Falls back to the local `meiyanFile` when `preview_url` is null or empty, so Glide gets
        // either a URL or a file path string.
        if(TextUtils.isEmpty(preview_url)){
            preview_url = myEntity.getMeiyanFile();
        }
        Log.e("zlz","save:::"+preview_url);
        Glide.with(this).load(preview_url).into(binding.previewView);
    }

    @Override
    protected void initClick() {
        binding.tvToolbar.setNavigationOnClickListener((View v) -> {
            finish();
        });

        // Opens the notice page in `WebViewActivity`, passing the title and page address as the
        // "title" and "web_url" extras.
        binding.tvRight.setOnClickListener((View v) ->{
            Intent intent = new Intent(mContext, WebViewActivity.class);
            intent.putExtra("title","冲印须知");
            intent.putExtra("web_url","https://file.example/h5page/photosl.html");
            mContext.startActivity(intent);
        });
        // Three outcomes. With no token, only a login prompt is shown. On the first tap with
        // "is_running" false, user info is fetched and nothing opens. Any later tap opens the
        // print order screen. So with "is_running" false, the first tap checks the account and the
        // second tap navigates, whatever the fetch returned.
        binding.chongyinBtn.setOnClickListener((View v) -> {
            if (TextUtils.isEmpty(AppGlobals.getUserToken())) {
                new LogoutAlertDialog(this).builder()
                        .setTitle("未登录")
                        .setMsg("是否重新登录")
                        .setLeftButton("取消", view -> {
                        }).setRightButton("确定", view -> AppGlobals.loginUserAccount("确定登录")).show();
            } else if (!(boolean)SPUtils.get("is_running",false) && firstAsk) {
                // Clearing `firstAsk` right after starting the asynchronous fetch means the next
                // tap skips the check even if the fetch fails or is still pending.
                getUserInfo((String) SPUtils.get("user_token", ""));
                firstAsk = false;
            }else {
                Intent intent = new Intent(this, ChongyinOrderActivity.class);
                intent.putExtra("MyEntity",myEntity);
                intent.putExtra("GoodsBean",goodsBean);
                startActivity(intent);
                // Reports a "punch" event with the stored token only after the order screen has
                // been launched.
                RqMaiDian.getInstance(RqMaiDian.MaiDianType.punch)
                        .maiDian((String) SPUtils.getInstance(mContext).get("user_token", ""));
            }
        });
        // Mirrors the print button, but opens the electronic order screen and reports an "elect"
        // event.
        binding.dianziBtn.setOnClickListener((View v) ->{
            if (TextUtils.isEmpty(AppGlobals.getUserToken())) {
                new LogoutAlertDialog(mContext).builder()
                        .setTitle("未登录")
                        .setMsg("是否重新登录")
                        .setLeftButton("取消", view -> {
                        }).setRightButton("确定", view -> AppGlobals.loginUserAccount("确定登录")).show();
            } else if (!(boolean)SPUtils.get("is_running",false) && firstAsk) {
                getUserInfo((String) SPUtils.get("user_token", ""));
                firstAsk = false;
            }else {
                Intent intent = new Intent(this, DianziOrderActivity.class);
                intent.putExtra("MyEntity",myEntity);
                intent.putExtra("GoodsBean",goodsBean);
                startActivity(intent);
                RqMaiDian.getInstance(RqMaiDian.MaiDianType.elect)
                        .maiDian((String) SPUtils.getInstance(mContext).get("user_token", ""));
            }
        });
    }

    /**
     * Does nothing without a token. Otherwise each `postMap` entry becomes one form-data part, and
     * the parts list is sent on the io scheduler. The result is handled on the main thread, where
     * the Toasts and dialog dismissal are allowed.
     */
    public void clickSaveRequest() {
        String token = AppGlobals.getUserToken();
        if (TextUtils.isEmpty(token)) return;
        postMap.put("token", token);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (Map.Entry<String, String> it : postMap.entrySet()) {
            builder.addPart(MultipartBody.Part.createFormData(it.getKey(), it.getValue()));
        }
        //发送请求
        RetrofitApi.init()
                .userUpdate(builder.build().parts())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserBean>() {
                    @Override
                    public void accept(UserBean bean) throws Throwable {
                        // Status 1 means success, and only then is the bind dialog closed; on any
                        // other status the dialog stays open and the server's result text is
                        // shown.
                        if (bean.getStatus() == 1) {
                            ToastyUtil.normalToast(mContext, "修改成功");
                            if (editAlertDialog != null) {
                                editAlertDialog.clickDismiss();
                            }
                        } else ToastyUtil.normalToast(mContext, bean.getResult());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Throwable {
                        // A network or parse failure shows a generic error and leaves the dialog
                        // open for another try.
                        ToastyUtil.errorToast(mContext, "修改失败");
                    }
                });
    }

    //显示绑定手机号码窗口
    private void showWindow() {
        // Two steps: a confirm window first, and only on confirm is the edit dialog built. The
        // dialog is stored in `editAlertDialog` so a later successful save can dismiss it.
        TipWindow3 tipWindow3 = new TipWindow3();
        tipWindow3.setOnWindowClickListener(new TipWindow3.OnWindowClickListener() {
            @Override
            public void onCancel(TipWindow3 tipWindow3) {//点击取消
                tipWindow3.dismiss();
            }

            @Override
            public void onSure(TipWindow3 tipWindow3) {//点击确定
                tipWindow3.dismiss();
                //编辑界面

                editAlertDialog = new EditAlertDialog(mContext).builder()
                        .setTitle("绑定手机号码")
                        .setDes("提示:绑定手机号可以用于更改您的用户ID,请谨慎修改您的手机号码!")
                        .setUserMobileTitle("手机号码:", "请输入绑定的手机号码")
                        .setMobileInputListenter((mobile, msgId) -> {
                            // Kept together because the verification code sent later is tied to
                            // the msg_id returned for this mobile.
                            postMap.put("mobile", mobile);
                            postMap.put("msg_id", msgId);
                        })
                        .setVCodeTitle("验证码:", "请输入验证码")
                        .setvCodeInputListenter(code -> postMap.put("code", code))
                        .setVCodeBtnTitle("获取验证码")
                        .setSaveButton("保存", dialog -> {
                            // Checks run in order (mobile, then msg_id, then code), and the first
                            // missing field stops the save with its own message.
                            if(TextUtils.isEmpty(postMap.get("mobile"))){
                                ToastyUtil.normalToast(SavePhotoActivity.this,"手机号不能为空");
                                return;
                            }
                            if(TextUtils.isEmpty(postMap.get("msg_id"))){
                                ToastyUtil.normalToast(SavePhotoActivity.this,"请先获取验证码");
                                return;
                            }
                            if(TextUtils.isEmpty(postMap.get("code"))){
                                ToastyUtil.normalToast(SavePhotoActivity.this,"验证码不能为空");
                                return;
                            }
                            String mobile = postMap.get("mobile");
                            if(userInfo!=null &&TextUtils.isEmpty(mobile)){
                                if(TextUtils.isEmpty(userInfo.getMobile()) && mobile.equals(userInfo.getMobile())){
                                    ToastyUtil.normalToast(mContext,"此手机号已绑定");
                                    return;
                                }
                            }
                            // Sends whatever `postMap` holds now, which includes any earlier
                            // fields as well.
                            clickSaveRequest();
                        });
                editAlertDialog.show();
            }
        });
        // Shown through the activity's fragment manager with an empty tag.
        tipWindow3.show(getSupportFragmentManager(), "");
    }

    //请求获取用户信息
    private void getUserInfo(String token) {
        // On status 1 the account data is stored in `userInfo`, and the bind prompt appears only
        // when it has no mobile number. Other statuses show the server message. A failed request
        // shows nothing and leaves `userInfo` as it was.
        RetrofitApi.init()
                .userInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserBean>() {
                    @Override
                    public void accept(UserBean userBean) throws Throwable {
                        if (userBean.getStatus() == 1) {
                            userInfo = userBean.getData();
                            if (TextUtils.isEmpty(userInfo.getMobile())) {

                                showWindow();
                            }
                        } else ToastyUtil.errorToast(SavePhotoActivity.this, userBean.getMsg());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Throwable {

                    }
                });
    }

}
