/*
 * The base of every listener, which packs a callback name and its arguments into a SparseArray and
 * calls the shared transform once for each callback.
 */
package com.lorradex.callback;

import android.util.SparseArray;

import java.util.function.Function;

/**
 * Hands each callback on to the transform: key 0 holds the callback's name, keys 1.. its
 * arguments in order.
 */
abstract class TransformListener {
    final Function<SparseArray<Object>, Object> mapTransform;

    TransformListener(Function<SparseArray<Object>, Object> mapTransform) {
        this.mapTransform = mapTransform;
    }

    /**
     * Example: deliver("onError", 5, "x") builds {0:"onError", 1:5, 2:"x"}. Whatever the transform
     * returns is discarded.
     */
    final void deliver(String callback, Object... values) {
        SparseArray<Object> map = new SparseArray<>();
        map.put(0, callback);
        // Keys move up by one because key 0 is taken by the name, and a null argument is still
        // stored at its key.
        for (int i = 0; i < values.length; i++) {
            map.put(i + 1, values[i]);
        }
        mapTransform.apply(map);
    }
}
