/*
 * Reads one dimension resource once as whole pixels and applies it to all four sides of every
 * item. Neighbouring tiles each add their own offset, so two tiles sit twice the offset apart, for
 * example 8 px for a 4 px dimension.
 */
package com.galvenor.fluentu.ui.learn.typing;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the same offset on every side of each letter tile of the typing grid.
 */
public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

    private final int itemOffset;

    public ItemOffsetDecoration(@NonNull Context context, @DimenRes int itemOffsetId) {
        this.itemOffset = context.getResources().getDimensionPixelSize(itemOffsetId);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // set overwrites whatever the super call put in outRect.
        outRect.set(itemOffset, itemOffset, itemOffset, itemOffset);
    }
}
