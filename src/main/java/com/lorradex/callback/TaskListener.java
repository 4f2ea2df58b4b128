/*
 * Lifecycle listener for Task values; every callback is passed to the given transform.
 */
package com.lorradex.callback;

import android.util.SparseArray;

import com.lorradex.model.Task;

import java.util.function.Function;

public class TaskListener extends LifecycleListener<Task> {

    public TaskListener(Function<SparseArray<Object>, Object> mapTransform) {
        super(mapTransform);
    }
}
