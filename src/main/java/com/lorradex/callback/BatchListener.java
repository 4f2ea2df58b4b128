/*
 * Results listener for lists of BatchEntry; each callback goes to the transform supplied at
 * construction.
 */
package com.lorradex.callback;

import android.util.SparseArray;

import com.lorradex.model.BatchEntry;

import java.util.function.Function;

public class BatchListener extends ResultsListener<BatchEntry> {

    public BatchListener(Function<SparseArray<Object>, Object> mapTransform) {
        super(mapTransform);
    }
}
