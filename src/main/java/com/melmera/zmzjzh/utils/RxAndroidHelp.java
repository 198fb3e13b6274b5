/*
 * Applied with compose, so every request shares one threading rule; views and toasts must be
 * touched on the main thread.
 */
package com.melmera.zmzjzh.utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Runs an Observable's work on the io threads and hands its results to the main thread. */
public class RxAndroidHelp {

    public static <T> ObservableTransformer<T, T> turn() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
