/*
 * Stateless accessibility delegate: d applies onInitializeAccessibilityNodeInfo through a, then
 * passes "Button" to info.k.
 */
package ui.accessibility;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;

public final class ButtonAccessibilityDelegate extends AccessibilityDelegateCompat {
    @Override
    public final void d(View view, AccessibilityNodeInfoCompat info) {
        a.onInitializeAccessibilityNodeInfo(view, info.a);
        info.k("Button");
    }
}
