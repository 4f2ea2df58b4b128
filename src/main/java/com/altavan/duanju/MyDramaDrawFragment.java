/*
 * Overrides only isDraw, making it return true; everything else comes from MainDuanJuFragment.
 */
package com.altavan.duanju;

import com.altavan.zwyt.MainDuanJuFragment;

/**
 * The recommended-drama tab: the short-drama SDK's full-screen swipe feed.
 */
public class MyDramaDrawFragment extends MainDuanJuFragment {
    @Override
    protected boolean isDraw() {
        return true;
    }
}
