/*
 * Results listener for lists of Item; every callback is passed to the given transform.
 */
package com.lorradex.callback;

import android.util.SparseArray;

import com.lorradex.model.Item;

import java.util.function.Function;

public class ItemListener extends ResultsListener<Item> {

    public ItemListener(Function<SparseArray<Object>, Object> mapTransform) {
        super(mapTransform);
    }
}
