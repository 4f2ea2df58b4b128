/*
 * Lifecycle listener for Event values; every callback is passed to the given transform.
 */
package com.lorradex.callback;

import android.util.SparseArray;

import com.lorradex.model.Event;

import java.util.function.Function;

public class EventListener extends LifecycleListener<Event> {

    public EventListener(Function<SparseArray<Object>, Object> mapTransform) {
        super(mapTransform);
    }
}
