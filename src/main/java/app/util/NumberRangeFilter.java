package app.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Rejects edits whose resulting number is outside the range; the bounds may be given in either
 * order.
 */
public final class NumberRangeFilter implements InputFilter {

    public int minValue;
    public int maxValue;

    public NumberRangeFilter(String minValue, String maxValaue){
        this.minValue = Integer.parseInt(minValue);
        this.maxValue = Integer.parseInt(maxValaue);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Appends the new text to the existing field, so inserts in the middle or replacements
            // are judged as if they were at the end; a parse failure rejects the edit.
            int input = Integer.parseInt(dest.toString() + source.toString());
            if (isInRange(minValue, maxValue, input))
                return null;
        } catch (NumberFormatException nfe) { }
        return "";
    }

    private boolean isInRange(int min, int max, int value) {
        // With min 1 and max 10, input 5 passes and 11 is rejected; swapped bounds give the same
        // result.
        return max > min ? value >= min && value <= max : value >= max && value <= min;
    }
}
