/*
 * Builds a fresh client on each call through RetrofitApi.create, posts the form, and turns the
 * answer into its data or an error.
 */
package com.melmera.zmzjzh.http;

import com.melmera.zmzjzh.App;
import com.melmera.zmzjzh.R;
import com.melmera.zmzjzh.http.response.RpMeiYan;

import java.io.IOException;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The beauty filter. Its address is the meiyan_url resource; baseUrl, when set, points it
 * elsewhere (a test's own server).
 */
public class MeiYanApi {
    public static String baseUrl;

    interface Service {
        @FormUrlEncoded
        @POST("meiyan")
        Observable<RpMeiYan> meiYan(@Field("pic") String pic, @Field("type") String type, @Field("value") String value);
    }

    /** Applies filter type at strength value to pic (Base64 JPEG); a refused request is an error. */
    public Observable<RpMeiYan.DataBean> meiYan2(String pic, String type, String value) {
        // baseUrl is read on each call, so setting it later still steers the next request.
        String url = baseUrl != null ? baseUrl : App.getInstance().getString(R.string.meiyan_url);
        return RetrofitApi.create(url, Service.class).meiYan(pic, type, value).map(rp -> {
            // Status other than 1, or no data, becomes an IOException with msg, so subscribers get
            // one error path for network and service failures.
            if (rp.getStatus() != 1 || rp.getData() == null) throw new IOException(rp.getMsg());
            return rp.getData();
        });
    }
}
