/*
 * Adds only RecyclerView's three constructors, so it lays out, scrolls and binds exactly like the
 * base list, whether it comes from a layout or from code.
 */
package com.galvenor.fluentu.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView of the browse, course and assignment lists. The screens show their empty state
 * through a ViewStub next to it and hide this list themselves.
 */
public class RecyclerViewWithEmptyView extends RecyclerView {

    public RecyclerViewWithEmptyView(Context context) {
        super(context);
    }

    public RecyclerViewWithEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewWithEmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
