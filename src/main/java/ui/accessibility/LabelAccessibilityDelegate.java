/*
 * Accessibility delegate holding one text. d applies onInitializeAccessibilityNodeInfo through a,
 * then passes that text to info.i and an empty string to info.k.
 */
package ui.accessibility;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;

public final class LabelAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final String description;

    public LabelAccessibilityDelegate(String text) {
        this.description = text;
    }

    @Override
    public final void d(View view, AccessibilityNodeInfoCompat info) {
        a.onInitializeAccessibilityNodeInfo(view, info.a);
        info.i(this.description);
        info.k("");
    }
}
