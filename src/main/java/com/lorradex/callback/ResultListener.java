/*
 * Results listener for lists of Result; every callback is passed to the given transform.
 */
package com.lorradex.callback;

import android.util.SparseArray;

import com.lorradex.model.Result;

import java.util.function.Function;

public class ResultListener extends ResultsListener<Result> {

    public ResultListener(Function<SparseArray<Object>, Object> mapTransform) {
        super(mapTransform);
    }
}
