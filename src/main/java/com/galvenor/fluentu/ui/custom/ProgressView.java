/*
 * Shows a horizontal row of nine step dots inflated from a layout, marking the first few as done
 * and the rest as pending. The constructor looks up all nine dots, wraps them in a
 * ProgressViewBinding and keeps them in order in dotViews, then applies the step from the layout
 * attributes. setStep can change the step later.
 */
package com.galvenor.fluentu.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

import java.util.ArrayList;

import com.galvenor.fluentu.databinding.ProgressViewBinding;

public class ProgressView extends LinearLayout {

    /**
     * Holds the nine dot views; it is set only once all of them have been found.
     */
    public ProgressViewBinding binding;
    /**
     * Dots in step order, so index i is the dot for step i + 1.
     */
    public ArrayList<View> dotViews;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.setOrientation(HORIZONTAL);
        LayoutInflater.from(getContext()).inflate(R.layout.viewgroup_progress, this);

        // every dot of the layout is required; the first missing one is reported
        int id = R.id.view1Step;
        // id always holds the ID being looked up, so after a failed lookup it names the missing
        // view for the message below.
        View dot1 = ViewBindings.findChildViewById(this, id);
        if (dot1 != null) {
            id = R.id.view2Step;
            View dot2 = ViewBindings.findChildViewById(this, id);
            if (dot2 != null) {
                id = R.id.view3Step;
                View dot3 = ViewBindings.findChildViewById(this, id);
                if (dot3 != null) {
                    id = R.id.view4Step;
                    View dot4 = ViewBindings.findChildViewById(this, id);
                    if (dot4 != null) {
                        id = R.id.view5Step;
                        View dot5 = ViewBindings.findChildViewById(this, id);
                        if (dot5 != null) {
                            id = R.id.view6Step;
                            View dot6 = ViewBindings.findChildViewById(this, id);
                            if (dot6 != null) {
                                id = R.id.view7Step;
                                View dot7 = ViewBindings.findChildViewById(this, id);
                                if (dot7 != null) {
                                    id = R.id.view8Step;
                                    View dot8 = ViewBindings.findChildViewById(this, id);
                                    if (dot8 != null) {
                                        id = R.id.view9Step;
                                        View dot9 = ViewBindings.findChildViewById(this, id);
                                        if (dot9 != null) {
                                            // Reached only when all nine lookups returned a view.
                                            binding = new ProgressViewBinding(dot1, dot2, dot3, dot4, dot5, dot6, dot7, dot8, dot9);

                                            dotViews = new ArrayList<>();
                                            dotViews.add(binding.dot1);
                                            dotViews.add(binding.dot2);
                                            dotViews.add(binding.dot3);
                                            dotViews.add(binding.dot4);
                                            dotViews.add(binding.dot5);
                                            dotViews.add(binding.dot6);
                                            dotViews.add(binding.dot7);
                                            dotViews.add(binding.dot8);
                                            dotViews.add(binding.dot9);

                                            // Without attributes, the dots keep the backgrounds
                                            // the layout gives them.
                                            if( attrs != null) {
                                                TypedArray a = getContext().getTheme().obtainStyledAttributes(
                                                        attrs,
                                                        R.styleable.ProgressView,
                                                        0, 0);

                                                try {
                                                    // Reads the first attribute of the ProgressView
                                                    // styleable as the step, defaulting to 1. The
                                                    // TypedArray is recycled even if setStep throws.
                                                    setStep(a.getInteger(0, 1));
                                                } finally {
                                                    a.recycle();
                                                }
                                            }
                                            // Returning here skips the exception, which is reached
                                            // only through a failed lookup.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full resource name of the ID that was not found.
        String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Example: step 3 gives dots 1 to 3 the done shape and dots 4 to 9 the pending shape. A step
     * of 0 or less marks all dots pending. A step above the dot count changes no background,
     * though the view is still invalidated.
     */
    public void setStep(int step) {
        if (dotViews != null && dotViews.size() >= step) {
            for (int i = 0; i < dotViews.size(); i++) {
                if (i < step) {
                    dotViews.get(i).setBackground(getResources().getDrawable(R.drawable.shape_dot_done, null));
                } else {
                    dotViews.get(i).setBackground(getResources().getDrawable(R.drawable.shape_dot_pending, null));
                }
            }
        }
        invalidate();
    }

}
