/*
 * Adds pixel spacing to the right of and below every item, including the last column and the last
 * row.
 */
package com.altavan.zwyt;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a horizontal gap after and a vertical gap below every item.
 */
public class GridDecoration extends RecyclerView.ItemDecoration {
    private final int horizontal;
    private final int vertical;

    public GridDecoration(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // With horizontal 10 and vertical 20, each item gets 10 px on its right and 20 px below
        // it.
        outRect.set(0, 0, horizontal, vertical);
    }
}
