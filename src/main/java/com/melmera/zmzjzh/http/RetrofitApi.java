/*
 * Declares the back end's calls as a Retrofit interface: init picks the address and create adds
 * Gson for JSON bodies and RxJava 3 so every call returns an Observable. Each init builds a new
 * Retrofit instance; nothing is cached.
 */
package com.melmera.zmzjzh.http;

import com.melmera.zmzjzh.App;
import com.melmera.zmzjzh.R;
import com.melmera.zmzjzh.bean.OrderBean;
import com.melmera.zmzjzh.bean.OrderSendBean;
import com.melmera.zmzjzh.bean.UserBean;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MultipartBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The app's back end. Its address is the base_url resource; baseUrl, when set, points it
 * elsewhere (a test's own server).
 */
public class RetrofitApi {
    public static String baseUrl;

    public static Service init() {
        // Retrofit rejects a base address whose path does not end in a slash, so base_url and
        // baseUrl must end in one.
        return create(baseUrl != null ? baseUrl : App.getInstance().getString(R.string.base_url), Service.class);
    }

    /**
     * Package-private so MeiYanApi reuses the same converter and call adapter with its own
     * address.
     */
    static <T> T create(String url, Class<T> service) {
        return new Retrofit.Builder().baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build().create(service);
    }

    public interface Service {
        @GET("user/info")
        Observable<UserBean> userInfo(@Query("token") String token);

        @Multipart
        @POST("user/update")
        Observable<UserBean> userUpdate(@Part List<MultipartBody.Part> parts);

        /** Sends a code to mobile by SMS; result is the msg_id that the code is kept under. */
        @FormUrlEncoded
        @POST("sms/send")
        Observable<UserBean> sendCode(@Field("mobile") String mobile);

        @FormUrlEncoded
        @POST("maidian")
        Observable<UserBean> maiDian(@Field("token") String token, @Field("type") String type);

        /**
         * Only this call wraps its answer in Result, which types data as OrderBean.
         */
        @GET("order/detail")
        Observable<Result<OrderBean>> orderDetail(@Query("order_sn") String orderSn);

        @GET("order/logistics")
        Observable<OrderSendBean> orderSend(@Query("order_sn") String orderSn);
    }

    /** An answer that carries one object: status 1 is success, else msg tells why. */
    public static class Result<T> {
        /**
         * Gson sets these public fields by name; a status 0 answer with only msg leaves data null.
         */
        public int status;
        public String msg;
        public T data;
    }
}
