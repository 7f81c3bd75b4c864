/*
 * Maps an integer learn status to the color state lists, drawables, colors and resource ids used
 * to style content by that status. Every method but the last branches on the values 3 and 2 and
 * sends any other value to a fallback branch. The methods that take a Context resolve the resource
 * through ContextCompat, while the last two return raw resource ids that the caller must resolve.
 */
package com.galvenor.fluentu.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.galvenor.fluentu.R;

public class StylesUtil {

    /**
     * Any status other than 3 or 2, including 0 or a negative value, falls through to the
     * light-green selector.
     */
    public static ColorStateList colorForLearnStatus(Context context, int learnStatus) {
        if (learnStatus == 3) {
            return ContextCompat.getColorStateList(context, R.color.selector_text_dark_green);
        } else if (learnStatus == 2) {
            return ContextCompat.getColorStateList(context, R.color.selector_text_orange);
        }
        return ContextCompat.getColorStateList(context, R.color.selector_text_light_green);
    }


    /**
     * Status 3 and the fallback get the same green selector, so only status 2 yields a different
     * drawable.
     */
    public static Drawable drawableForLearnStatusUpdated(Context context, int learnStatus) {
        if (learnStatus == 3) {
            return ContextCompat.getDrawable(context, R.drawable.selector_green_79ce3a);
        } else if (learnStatus == 2) {
            return ContextCompat.getDrawable(context, R.drawable.selector_orange);
        }
        return ContextCompat.getDrawable(context, R.drawable.selector_green_79ce3a);
    }

    /**
     * Chooses the same drawables as drawableForLearnStatusUpdated for every status.
     */
    public static Drawable drawableForLearnStatus(Context context, int learnStatus) {
        if (learnStatus == 3) {
            return ContextCompat.getDrawable(context, R.drawable.selector_green_79ce3a);
        } else if (learnStatus == 2) {
            return ContextCompat.getDrawable(context, R.drawable.selector_orange);
        }
        return ContextCompat.getDrawable(context, R.drawable.selector_green_79ce3a);
    }


    /**
     * Returns a resolved color int, not a resource id, so the result can be applied directly;
     * compare checkColorForLearnStatus, which returns an id.
     */
    public static int shadowColorForLearnStatus(Context context, int learnStatus) {
        if (learnStatus == 3) {
            return ContextCompat.getColor(context, R.color.green_completed_79CE3A);
        } else if (learnStatus == 2) {
            return ContextCompat.getColor(context, R.color.orange_rfr_FF9B12);
        }
        return ContextCompat.getColor(context, R.color.colorGreenLite);
    }

    /**
     * Returns null for any status other than 3 or 2, so callers must handle the case where there
     * is no badge.
     */
    public static Drawable contentCheckMarkForLearnStatus(Context context, int learnStatus, boolean updated) {
        if (learnStatus == 3) {
            return ContextCompat.getDrawable(context, R.drawable.badge_green_20);
        } else if (learnStatus == 2) {
            return ContextCompat.getDrawable(context, R.drawable.badge_rfr_20);
        }
        return null;
    }


    /**
     * As with the badge method, any status other than 3 or 2 gives null, so callers must check
     * before setting the drawable.
     */
    public static Drawable contentCheckMarkForLearnStatusUpdated(Context context, int learnStatus) {
        if (learnStatus == 3) {
            return ContextCompat.getDrawable(context, R.drawable.star_green_check_white);
        } else if (learnStatus == 2) {
            return ContextCompat.getDrawable(context, R.drawable.star_orange_check_white);
        }
        return null;
    }

    /**
     * Returns a color resource id, which must be resolved, for example with
     * ContextCompat.getColor, before use; the fallback is the same green as status 3.
     */
    public static int checkColorForLearnStatus(int learnStatus) {
        if (learnStatus == 3) {
            return R.color.green_completed_79CE3A;
        } else if (learnStatus == 2) {
            return R.color.orange_rfr_FF9B12;
        }
        return R.color.green_completed_79CE3A;
    }

    /**
     * Only status 2 is told apart here, so 3 and every other value get the light-green checkmark.
     */
    public static int watchCheckMarkResForLearnStatus(int learnStatus) {
        if (learnStatus == 2) {
            return R.drawable.selector_checkmark_orange;
        }
        return R.drawable.selector_checkmark_light_green;
    }
}
