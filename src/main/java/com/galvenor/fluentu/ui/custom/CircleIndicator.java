/*
 * Shows a horizontal row of dot images marking which page is visible. setItems adds one ImageView
 * per page with the first one active and resets currentPage to 0. setCurrentVisiblePage then moves
 * the active image from the child at currentPage to the child at the new position.
 */
package com.galvenor.fluentu.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvenor.fluentu.R;

public class CircleIndicator extends LinearLayout {

    /**
     * Index of the child dot that currently shows the active image.
     */
    public int currentPage;

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Both currentPage and position must be indexes of existing children, since getChildAt returns
     * null otherwise.
     */
    public void setCurrentVisiblePage(int position) {
        ImageView inactiveIcon = (ImageView) getChildAt(currentPage);
        inactiveIcon.setImageResource(R.drawable.slider_dot_inactive);
        ImageView activeIcon = (ImageView) getChildAt(position);
        activeIcon.setImageResource(R.drawable.slider_dot_active);
        currentPage = position;
    }

    public void setItems(int items) {
        currentPage = 0;
        for (int i = 0; i < items; i++) {
            ImageView iconView = new ImageView(getContext());
            iconView.setImageResource(i == 0 ? R.drawable.slider_dot_active : R.drawable.slider_dot_inactive);
            iconView.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.66f, getResources().getDisplayMetrics()),
                    0,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.66f, getResources().getDisplayMetrics()),
                    0);
            addView(iconView);
        }
        requestLayout();
    }
}
