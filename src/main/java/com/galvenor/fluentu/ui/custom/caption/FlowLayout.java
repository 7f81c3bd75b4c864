/*
 * ViewGroup that places visible children left to right and wraps them onto new rows, with every
 * row the same height. onMeasure measures each visible child, counts the wraps and stores
 * rowHeight, which is the tallest child's height plus the vertical spacing. onLayout reuses that
 * rowHeight, so it depends on a preceding measure pass. GONE children are skipped in both passes.
 */
package com.galvenor.fluentu.ui.custom.caption;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.galvenor.fluentu.R;

public class FlowLayout extends ViewGroup {
    public int horizontalSpacing;
    public int verticalSpacing;

    public int rowHeight;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Spacings are read as strings and parsed with Integer.parseInt, then added to pixel
        // positions; a missing value becomes 0, and non-numeric text throws NumberFormatException.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        // index 2: horizontal spacing, index 3: vertical spacing
        String horizontalSpacingText = a.getString(2);
        String verticalSpacingText = a.getString(3);
        if (horizontalSpacingText == null || verticalSpacingText == null) {
            horizontalSpacing = horizontalSpacingText == null ? 0 : Integer.parseInt(horizontalSpacingText);
            verticalSpacing = verticalSpacingText == null ? 0 : Integer.parseInt(verticalSpacingText);
        } else {
            horizontalSpacing = Integer.parseInt(horizontalSpacingText);
            verticalSpacing = Integer.parseInt(verticalSpacingText);
            a.recycle();
        }
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int xPos = getPaddingLeft();
        int yPos = getPaddingTop();

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                int childW = child.getMeasuredWidth();
                int childH = child.getMeasuredHeight();

                // Wraps when the child would run past the full width r - l; the child then starts
                // the next row at the left padding.
                if (xPos + childW > width) {
                    xPos = getPaddingLeft();
                    yPos += rowHeight;
                }

                child.layout(xPos, yPos, xPos + childW, yPos + childH);
                xPos += childW + horizontalSpacing;
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both spec sizes exclude padding; the measured width is this content width whatever the
        // width mode.
        int specWidth = MeasureSpec.getSize(widthMeasureSpec)
                - getPaddingLeft() - getPaddingRight();
        int specHeight = MeasureSpec.getSize(heightMeasureSpec)
                - getPaddingTop() - getPaddingBottom();

        int childW;
        int xPos = getPaddingLeft();
        int yPos = getPaddingTop();

        int heightWithPadding;
        int rows = 0;

        // Children are capped at the content height only in AT_MOST mode; in EXACTLY and
        // UNSPECIFIED modes they measure their own height freely.
        int childHeightMeasureSpec = MeasureSpec.getMode(heightMeasureSpec)
                == MeasureSpec.AT_MOST ? MeasureSpec.makeMeasureSpec(specHeight,
                MeasureSpec.AT_MOST) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        rowHeight = 0;

        for (int i = 0, size = getChildCount(); i < size; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // Each child may take at most the content width.
                child.measure(MeasureSpec.makeMeasureSpec(specWidth, MeasureSpec.AT_MOST), childHeightMeasureSpec);
                childW = child.getMeasuredWidth();
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + verticalSpacing);

                // Example: content width 250, spacing 10, children 100, 120 and 90 wide; x goes 0,
                // 110, 240, then 240 + 90 > 250 wraps, so rows is 1.
                if (xPos + childW > specWidth) {
                    xPos = getPaddingLeft();
                    rows++;
                }

                xPos += childW + horizontalSpacing;
            }
        }

        // rows counts wraps, so the rows in use number rows + 1, and the last is added below. In
        // the example, with children 40 high, vertical spacing 5 and no padding, rowHeight is 45,
        // yPos becomes 45 and the UNSPECIFIED height is 90.
        yPos += rows * rowHeight;

        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            heightWithPadding = yPos + rowHeight;
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            if (yPos + rowHeight < specHeight) {
                heightWithPadding = yPos + rowHeight;
            } else {
                heightWithPadding = specHeight;
            }
        } else {
            heightWithPadding = specHeight;
        }

        // A fixed 5 pixels is added in every mode, so an empty layout without padding measures 5
        // high, and an EXACTLY spec yields its content height plus 5.
        heightWithPadding += 5;

        setMeasuredDimension(specWidth, heightWithPadding);
    }
}
