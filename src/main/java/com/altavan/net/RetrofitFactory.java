/*
 * Lazily builds one Retrofit client for SystemAPIService, with Gson conversion and RxJava2 call
 * adapters. It also offers two helpers for calling that client: one makes a JSON request body, and
 * the other schedules a call and stops it with a lifecycle. Callers take the service from
 * getInstance().systemAPI() and compose normalTrans(owner) before they subscribe, as
 * MainWoDeFragment does.
 */
package com.altavan.net;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.altavan.R;
import com.altavan.ui.App;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the SystemAPIService client. The server address is the setting api_base_url, which the
 * system property "altavan.api" overrides.
 */
public class RetrofitFactory {
    private static RetrofitFactory instance;
    private final SystemAPIService systemAPI;

    private RetrofitFactory() {
        // The system property wins when it is set; otherwise the string resource is read, so
        // App.onCreate must have run before the first getInstance call.
        String baseUrl = System.getProperty("altavan.api", App.getInstance().getString(R.string.api_base_url));
        systemAPI = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(SystemAPIService.class);
    }

    /**
     * Synchronized, so two threads calling this at first use can't build two clients.
     */
    public static synchronized RetrofitFactory getInstance() {
        if (instance == null) instance = new RetrofitFactory();
        return instance;
    }

    public SystemAPIService systemAPI() {
        return systemAPI;
    }

    /**
     * Serializes the object with a fresh Gson into a UTF-8 JSON body; for example, a map {a=1}
     * becomes {"a":1}.
     */
    public static RequestBody getJSONRequestBodyFromObject(Object object) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(object));
    }

    /**
     * Requests run on an I/O thread and answer on the main thread; they end when the owner is
     * destroyed.
     */
    public static <T> ObservableTransformer<T, T> normalTrans(LifecycleOwner owner) {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(Observable.create(emitter -> owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                    // The observer emits on ON_DESTROY, and takeUntil then disposes the upstream,
                    // so no result reaches a destroyed owner.
                    if (event == Lifecycle.Event.ON_DESTROY) emitter.onNext(event);
                })));
    }
}
