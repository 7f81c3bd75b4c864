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
            // Splices the new text into the existing field at the edited position, so the value
            // judged is the one the field would hold; a parse failure rejects the edit.
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            int input = Integer.parseInt(result);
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
