/*
 * Collects plain text in a StringBuilder and records, for each styled piece, its start offset and
 * styles; build then copies the text into a SpannableStringBuilder and applies each style over its
 * recorded range, while toString returns the unstyled text.
 */
package app.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;

import java.util.ArrayList;

/**
 * Spanned text builder. Will create SpannableStringBuilder and apply all queued styles to
 * provided string *
 */
public final class SpannedTextBuilder {

    public StringBuilder text = new StringBuilder();
    public ArrayList<StyledSpan> spans = new ArrayList<>();

    /**
     * Pieces with no styles add no span. The start offset is read before the text is appended, so
     * after "ab", append("cd", bold) records start 2.
     */
    public void append(String text, CharacterStyle... styles) {
        if (styles.length > 0) {
            spans.add(new StyledSpan(text, this.text.length(), styles));
        }
        this.text.append(text);
    }

    public void appendLine(String text, CharacterStyle... styles) {
        // Adds a trailing space, not a line break, and any span recorded covers that space too.
        append(text.concat(" "), styles);
    }

    public SpannableStringBuilder build() {
        SpannableStringBuilder builder = new SpannableStringBuilder(text.toString());

        for (StyledSpan span : spans) {
            for (CharacterStyle style : span.styles) {
                // The range ends at start plus value length, e.g. 2 to 4; INCLUSIVE_EXCLUSIVE
                // styles text later inserted at the start but not text inserted at the end.
                builder.setSpan(style, span.start, span.start + span.value.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        return builder;
    }

    @Override
    public String toString() {
        return text.toString();
    }

    public final class StyledSpan {
        public final CharacterStyle[] styles;
        public final String value;
        public final int start;

        public StyledSpan(String value, int start, CharacterStyle[] styles) {
            this.styles = styles;
            this.value = value;
            this.start = start;
        }
    }

}
