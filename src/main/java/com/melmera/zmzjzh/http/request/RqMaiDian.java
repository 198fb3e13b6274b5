/*
 * getInstance builds a new event each time, and maiDian sends the enum constant's name, punch or
 * elect, as the type field.
 */
package com.melmera.zmzjzh.http.request;

import com.melmera.zmzjzh.http.RetrofitApi;

import io.reactivex.rxjava3.schedulers.Schedulers;

/** A tracking event: which order screen the user went on to. */
public class RqMaiDian {
    public enum MaiDianType { punch, elect }

    private final MaiDianType type;

    private RqMaiDian(MaiDianType type) {
        this.type = type;
    }

    public static RqMaiDian getInstance(MaiDianType type) {
        return new RqMaiDian(type);
    }

    /** Posts the event in the background; its answer is not used. */
    public void maiDian(String token) {
        // Both callbacks run on an io thread and drop the outcome; a failed post shows nothing.
        RetrofitApi.init().maiDian(token, type.name()).subscribeOn(Schedulers.io())
                .subscribe(bean -> { }, e -> { });
    }
}
