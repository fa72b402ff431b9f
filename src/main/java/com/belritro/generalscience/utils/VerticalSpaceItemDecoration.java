/*
 * Gives every RecyclerView item the same gap beneath it, in pixels, by setting only the bottom of
 * its offset rectangle.
 */
package com.belritro.generalscience.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Adds the given space below each item.
 */
public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int verticalSpaceHeight;

    public VerticalSpaceItemDecoration(int verticalSpaceHeight) {
        this.verticalSpaceHeight = verticalSpaceHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The last item gets the gap too; left, top and right stay at the zero RecyclerView sets
        // before asking.
        outRect.bottom = verticalSpaceHeight;
    }
}
