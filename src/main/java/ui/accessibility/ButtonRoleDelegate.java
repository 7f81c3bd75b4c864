package ui.accessibility;

import android.view.View;

public final class ButtonRoleDelegate extends m0.a_2 {
    @Override
    public final void d(View view, n0.d_2 info) {
        // Platform defaults are filled first, so the "Button" value set after them wins.
        a.onInitializeAccessibilityNodeInfo(view, info.a);
        info.k("Button");
    }
}
