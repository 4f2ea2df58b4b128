/*
 * Holds one repeating subscription; interval cancels any previous one first, so two timers never
 * run at once.
 */
package com.altavan.utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Calls an action on the main thread every period until cancelled.
 */
public class RxTimer {
    private Disposable disposable;

    public interface RxAction {
        void action(long number);
    }

    public void interval(long milliseconds, RxAction action) {
        cancel();
        // The first call comes after one full period, counting from 0: with 1000 ms the action
        // gets 0 at one second and 1 at two seconds.
        disposable = Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action::action);
    }

    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
    }
}
