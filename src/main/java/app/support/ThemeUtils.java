/*
 * Reads colors and attribute values from a context's current theme.
 */
package app.support;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

public final class ThemeUtils {

    public static int getThemeColor(Context context, int attrId) {
        int[] attrs = new int[]{attrId};
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs);
        // An attribute the theme does not define yields 0, and recycle must come after the read.
        int color = typedArray.getColor(0, 0);
        typedArray.recycle();
        return color;
    }


    public static int resolveThemeAttribute(final int attributeResId, final Context context) {
        final TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attributeResId, typedValue, true);

        // Returns data without checking what resolveAttribute returned; resolveRefs true follows
        // references through to their final value.
        return typedValue.data;
    }
}
