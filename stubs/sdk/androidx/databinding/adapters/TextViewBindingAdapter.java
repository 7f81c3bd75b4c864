// Stand-in for androidx data binding runtime (androidx.databinding:databinding-runtime), which no
// registry here serves; the annotations and Observable come from the served databinding-common:
// the adapter that sets a bound text on a TextView, leaving it alone when the text is unchanged
// (so the cursor and selection are kept).
package androidx.databinding.adapters;

import android.text.Spanned;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        // Any Spanned text is set again, where androidx skips one equal to the old text.
        if (text != null && !(text instanceof Spanned) && !(oldText instanceof Spanned)
                && text.toString().contentEquals(oldText)) {
            return;
        }
        view.setText(text);
    }
}
