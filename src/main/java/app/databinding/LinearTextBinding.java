package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Pairs a linear layout with a text view; MainBottomNavBinding nests one of these as its banner.
 */
public final class LinearTextBinding {
    public final LinearLayout linearLayout;
    public final TextView textView;

    public LinearTextBinding(LinearLayout linearLayout, TextView textView) {
        this.linearLayout = linearLayout;
        this.textView = textView;
    }
}
