/*
 * Loads a fixed JPEG from the public Pictures folder, shows it, and sends it as Base64 in three
 * `meiYan2` requests with different argument pairs. Each result is decoded back into a bitmap and
 * shown in its own view. The first request starts at once. The other two start from background
 * threads after 2 and 4 seconds, so their calls are staggered. The `pic` field, set before any
 * request or thread starts, is the input shared by all three.
 */
package com.melmera.zmzjzh.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Base64;
import android.widget.ImageView;

import com.melmera.zmzjzh.R;
import com.melmera.zmzjzh.base.BaseActivity;
import com.melmera.zmzjzh.http.MeiYanApi;
import com.melmera.zmzjzh.http.response.RpMeiYan;
import com.melmera.zmzjzh.utils.RxAndroidHelp;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.ByteArrayOutputStream;

public class TestActivity extends BaseActivity {
    /**
     * `iv1` shows the source image; `iv2`, `iv3` and `iv4` show the results of the three requests
     * in order.
     */
    ImageView iv1,iv2,iv3,iv4;
    /**
     * One API instance is used by the main thread and both background threads.
     */
    MeiYanApi meiYanApi = new MeiYanApi();
    @Override
    protected void initView() {
        setContentView(R.layout.ac_tes);
        iv1 = findViewById(R.id.iv1);
        iv2 = findViewById(R.id.iv2);
        iv3 = findViewById(R.id.iv3);
        iv4 = findViewById(R.id.iv4);

    }

    @Override
    protected void initData() {

         // decodeFile returns null when this file is missing or does not decode; nothing is sent then.
         String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()+ "/WeiXin/mmexport1655705290359.jpg";
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        iv1.setImageBitmap(bitmap);
        if (bitmap == null) return;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 re-encodes at the highest JPEG setting, so the Base64 text is as large as
        // this format produces.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // `Base64.DEFAULT` inserts line breaks into the output, and that text is what every
        // request sends.
        pic = Base64.encodeToString(baos.toByteArray(),Base64.DEFAULT);


        meiYanApi.meiYan2(pic,"whitening","0")
                .compose(RxAndroidHelp.turn())
                .subscribe(new Consumer<RpMeiYan.DataBean>() {
                    @Override
                    public void accept(RpMeiYan.DataBean dataBean) throws Throwable {
                        // The result is expected to be Base64 image data. If the bytes do not
                        // decode as an image, `decodeByteArray` returns null and the view is left
                        // without a bitmap.
                        byte[] bytes = Base64.decode(dataBean.getResult(), Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        iv2.setImageBitmap(bitmap);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {

                    }
                });

        // The 2000 ms sleep runs off the main thread, so the UI is not blocked while this second
        // request waits.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                    meiYanApi.meiYan2(pic,"thinface","0")
                            .compose(RxAndroidHelp.turn())
                            .subscribe(new Consumer<RpMeiYan.DataBean>() {
                                @Override
                                public void accept(RpMeiYan.DataBean dataBean) throws Throwable {

                                    byte[] bytes = Base64.decode(dataBean.getResult(), Base64.DEFAULT);
                                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                    iv3.setImageBitmap(bitmap);

                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Throwable {

                                }
                            });
                } catch (InterruptedException e) {
                    // If interrupted during the sleep, the request is not sent and `iv3` keeps no
                    // result.
                    e.printStackTrace();
                }

            }
        }).start();

         // Same argument type as the previous request but with "90", and started after 4000 ms, so
         // the two results arrive in separate views.
         new Thread(new Runnable() {
             @Override
             public void run() {
                 try {
                     Thread.sleep(4000);
                     meiYanApi.meiYan2(pic,"thinface","90")
                             .compose(RxAndroidHelp.turn())
                             .subscribe(new Consumer<RpMeiYan.DataBean>() {
                                 @Override
                                 public void accept(RpMeiYan.DataBean dataBean) throws Throwable {
                                     byte[] bytes = Base64.decode(dataBean.getResult(), Base64.DEFAULT);
                                     Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                     iv4.setImageBitmap(bitmap);
                                 }
                             }, new Consumer<Throwable>() {
                                 @Override
                                 public void accept(Throwable throwable) throws Throwable {

                                 }
                             });
                 } catch (InterruptedException e) {
                     e.printStackTrace();
                 }

             }
         }).start();


    }

    /**
     * Assigned before either thread is started; `Thread.start` makes that write visible to both
     * threads.
     */
    String pic;
    @Override
    protected void initClick() {

    }
}
