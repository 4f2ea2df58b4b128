/*
 * Shared error, complete, finish and cancel callbacks for one typed value, each delivered as a map
 * to the transform.
 */
package com.lorradex.callback;

import android.util.SparseArray;

import java.util.function.Function;

/**
 * The parent of the listeners that follow one object to its error, completion or cancel.
 */
abstract class LifecycleListener<T> extends TransformListener {

    LifecycleListener(Function<SparseArray<Object>, Object> mapTransform) {
        super(mapTransform);
    }

    /**
     * The code goes to key 1 as a boxed Integer and the message goes to key 2.
     */
    public void onError(int code, String message) {
        deliver("onError", code, message);
    }

    public void onComplete(T value) {
        deliver("onComplete", value);
    }

    /**
     * The map for onFinish holds only key 0, because there are no arguments to add.
     */
    public void onFinish() {
        deliver("onFinish");
    }

    public void onCancel(T value) {
        deliver("onCancel", value);
    }
}
