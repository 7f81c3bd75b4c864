/*
 * Shows long text in a TextView with a tappable, colored, non-underlined label that toggles
 * between a cut-off form and the full text. Each tap re-enters setExpandableText with the flag
 * flipped, which rebuilds the span, and then runs the optional callback.
 */
package app.ui;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.instabug.library.core.InstabugCore;

public final class ExpandableTextHelper {

    public static void setExpandableText(final TextView textView, final String text,
            final String expandText, final String collapseText, final boolean isExpanded,
            final Runnable callback) {

        // save original text as tag
        if (textView.getTag() == null) {
            // Only the first call with no tag stores anything, and it stores the view's current
            // text, not the text argument.
            textView.setTag(textView.getText());
        }

        // Texts under 170 characters get no label; a 169-character text is set plainly and returns
        // before any movement method is set.
        if (text.length() < 170) {
            textView.setText(text);
            return;
        } else {

            String content;
            if (isExpanded) {
                // When the flag is true, the first 170 characters plus "... " and the expand label
                // are shown; with a 4-character label the content is 178 long and both spans cover
                // 174 to 178.
                content = text.substring(0, 170) + "... " + expandText;
                SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
                spannableString.setSpan(new ForegroundColorSpan(InstabugCore.getPrimaryColor()),
                        content.length() - expandText.length(), content.length(), Spanned
                                .SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new NoUnderlineSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        // The listener captures the same arguments, so every later tap flips the
                        // flag again and toggles indefinitely.
                        setExpandableText(textView, text, expandText, collapseText,
                                !isExpanded, callback);

                        if (callback != null)
                            callback.run();
                    }
                }, content.length() - expandText.length(), content.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                textView.setText(spannableString);
            } else {

                // When the flag is false, the full text is shown with the collapse label after one
                // space, and both spans cover only the label's length at the end.
                content = text + " " + collapseText;
                SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
                spannableString.setSpan(new ForegroundColorSpan(InstabugCore.getPrimaryColor()),
                        content.length() - collapseText.length(),
                        content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new NoUnderlineSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        setExpandableText(textView, text, expandText, collapseText, !isExpanded,
                                callback);

                        if (callback != null)
                            callback.run();

                    }
                }, content.length() - collapseText.length(), content.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                textView.setText(spannableString);
            }
        }

        // Without LinkMovementMethod, a TextView does not send taps to its ClickableSpan, so the
        // label would not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Drawn without an underline; its own onClick does nothing, so the subclasses above supply the
     * toggle.
     */
    public static class NoUnderlineSpan extends ClickableSpan {
        @Override
        public final void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View view) {

        }
    }

}
