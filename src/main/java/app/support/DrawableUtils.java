/*
 * Tints a drawable in place with the SDK primary color; SRC_IN keeps the drawable's alpha shape
 * but replaces its colors.
 */
package app.support;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import com.instabug.library.core.InstabugCore;

public final class DrawableUtils {
    public static void tintDrawable(Drawable drawable) {
        int tintColor = InstabugCore.getPrimaryColor();
        drawable.clearColorFilter();
        drawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
    }
}
