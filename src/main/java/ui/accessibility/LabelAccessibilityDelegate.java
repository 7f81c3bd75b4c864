package ui.accessibility;

import android.view.View;

public final class LabelAccessibilityDelegate extends m0.a_2 {
    public final String description;

    public LabelAccessibilityDelegate(String text) {
        this.description = text;
    }

    @Override
    public final void d(View view, n0.d_2 info) {
        // Platform defaults are filled first, so the values set after them take precedence.
        a.onInitializeAccessibilityNodeInfo(view, info.a);
        info.i(this.description);
        info.k("");
    }
}
