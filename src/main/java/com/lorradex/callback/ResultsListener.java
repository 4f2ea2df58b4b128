/*
 * Shared onError and onResults callbacks that pass either an error or a typed list to the
 * transform.
 */
package com.lorradex.callback;

import android.util.SparseArray;

import java.util.List;
import java.util.function.Function;

/**
 * The parent of the listeners that get either an error or a list of results.
 */
abstract class ResultsListener<T> extends TransformListener {

    ResultsListener(Function<SparseArray<Object>, Object> mapTransform) {
        super(mapTransform);
    }

    public void onError(int code, String message) {
        deliver("onError", code, message);
    }

    /**
     * The whole list is stored as one value at key 1, not spread across keys, so an empty list
     * still gives a two-entry map.
     */
    public void onResults(List<T> results) {
        deliver("onResults", results);
    }
}
