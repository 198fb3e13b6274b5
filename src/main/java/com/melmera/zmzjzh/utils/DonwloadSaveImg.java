/*
 * fromCallable wraps the download and write, so RxAndroidHelp runs them on the io threads and
 * shows the toast on the main thread.
 */
package com.melmera.zmzjzh.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Downloads an image and saves it under the Pictures folder, with a toast for the outcome. */
public class DonwloadSaveImg {
    /**
     * One client shared by every download, so its connection pool is reused.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static void donwloadImg(Context context, String url) {
        Observable.fromCallable(() -> {
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                // A non-2xx answer becomes an error, so the failure toast shows and no file is
                // written.
                if (!response.isSuccessful()) throw new IllegalStateException("HTTP " + response.code());
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                dir.mkdirs();
                // The name is the URL's last path segment, e.g. /images/a.jpg gives a.jpg; an
                // existing file of that name is overwritten.
                File file = new File(dir, Uri.parse(url).getLastPathSegment());
                try (OutputStream out = new FileOutputStream(file)) {
                    out.write(response.body().bytes());
                }
                return file;
            }
        }).compose(RxAndroidHelp.turn())
                .subscribe(file -> ToastyUtil.normalToast(context, "图片已保存到" + file.getPath()),
                        e -> ToastyUtil.errorToast(context, "图片保存失败"));
    }
}
