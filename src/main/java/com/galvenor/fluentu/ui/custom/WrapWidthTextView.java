/*
 * Measures normally first. When the laid-out text has two or more lines, it measures again, using
 * the widest line plus compound padding as an at-most width, so the view is no wider than its
 * text.
 */
package com.galvenor.fluentu.ui.custom;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose width shrinks to its widest line once the text wraps, instead of keeping the
 * full available width.
 */
public class WrapWidthTextView extends AppCompatTextView {

    public WrapWidthTextView(Context context) {
        super(context);
    }

    public WrapWidthTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapWidthTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = getLayout();
        // A single line already wraps its own width, and a missing layout leaves nothing to
        // measure.
        if (layout == null || layout.getLineCount() < 2) {
            return;
        }
        float maxLineWidth = 0;
        for (int i = 0; i < layout.getLineCount(); i++) {
            maxLineWidth = Math.max(maxLineWidth, layout.getLineWidth(i));
        }
        int width = (int) Math.ceil(maxLineWidth) + getCompoundPaddingLeft() + getCompoundPaddingRight();
        if (width < getMeasuredWidth()) {
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), heightMeasureSpec);
        }
    }
}
