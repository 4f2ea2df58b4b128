/*
 * Results listener for lists of ListEntry; every callback is passed to the given transform.
 */
package com.lorradex.callback;

import android.util.SparseArray;

import com.lorradex.model.ListEntry;

import java.util.function.Function;

public class ListListener extends ResultsListener<ListEntry> {

    public ListListener(Function<SparseArray<Object>, Object> mapTransform) {
        super(mapTransform);
    }
}
