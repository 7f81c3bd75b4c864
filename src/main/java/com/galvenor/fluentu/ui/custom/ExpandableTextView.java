/*
 * Shows text collapsed to a fixed number of lines with a trailing ellipsis string, and expands or
 * collapses it with a height animation when tapped. setCompleteText stores the full text, clears
 * cached state and sets needsRemeasure. The next onMeasure counts the full text's lines with
 * splitIntoLines, builds truncatedText when it exceeds collapsedMaxLines, and sets the view height
 * from computeTextHeight. A delayed trimTruncatedText call then tries to shorten the truncated
 * text until the real layout fits. onClick toggles expanded and animates between the cached
 * collapsed and expanded heights, while getTextForDisplay picks the text and max lines for the
 * current state.
 */
package com.galvenor.fluentu.ui.custom;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.ui.dialogs.ExpandableTextAnimListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.TextUtils2;

import com.galvenor.fluentu.R;

public class ExpandableTextView extends AppCompatTextView {
    public static final int INITIAL_STATE;

    /**
     * Text as last passed to setCompleteText; it is shown whenever the text is not truncated or is
     * expanded.
     */
    public String fullText;
    /**
     * Collapsed form of fullText ending in the ellipsis string; it stays null until onMeasure
     * decides the text must be truncated.
     */
    public String truncatedText;
    public boolean expanded;
    /**
     * Together with collapsedHeight, these are the pixel end points of the animation; -1 means not
     * yet computed, and onClick fills both on its first call.
     */
    public int expandedHeight;

    public int collapsedHeight;
    /**
     * Subtracted from the view width before any line splitting or height computation.
     */
    public int horizontalPaddingPx;
    public int collapsedMaxLines;

    /**
     * Number of lines the full text splits into; a value of 0 or less means it still has to be
     * computed.
     */
    public int fullLineCount;

    /**
     * Set by setCompleteText so the next onMeasure recomputes truncation, and cleared once that is
     * done.
     */
    public boolean needsRemeasure;
    /**
     * True only after onMeasure has truncated the full text; while it is false, onClick only
     * caches heights and returns.
     */
    public boolean truncated;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        truncatedText = null;

        expandedHeight = -1;
        collapsedHeight = -1;
        fullLineCount = -1;
        horizontalPaddingPx = TextUtils2.dpToPx(40.0F, getResources().getDisplayMetrics());
        // Captures maxLines from the layout attributes at construction, so it stays the collapsed
        // limit even after getTextForDisplay raises maxLines to expand.
        collapsedMaxLines = getMaxLines();
    }

    /**
     * Splits a given string into lines. Lines are broken between words; a word wider
     * than a whole line is broken into parts that fit.
     *
     * @param text       the text to split
     * @param lineWidth  the width for a line
     * @param textPaint  the text paint used by the view to draw
     * @return a list of split lines
     */
    public static ArrayList<String> splitIntoLines(String text, float lineWidth, TextPaint textPaint) {
        // Splitting on single whitespace characters means consecutive spaces yield empty words,
        // which are kept as empty entries.
        // Line breaks are kept as separate tokens that close the current line.
        String[] words = text.replace("\n", " \n ").split("[ \\t\\x0B\\f\\r]");
        ArrayList<String> lines = new ArrayList<>();
        ArrayList<String> line = new ArrayList<>();
        for (String word : words) {
            if (word.equals("\n")) {
                lines.add(TextUtils.join(" ", line));
                line.clear();
                continue;
            }
            // A word narrower than a line goes straight into the line. A word exactly as wide as a
            // line falls to the else branch but is not cut, because cutting needs it to be
            // strictly wider.
            if (textPaint.measureText(word) < lineWidth) {
                addWordToLine(lineWidth, textPaint, lines, line, word);
            } else {
                List<String> splited;
                if (!TextUtils.isEmpty(word) && !(textPaint.measureText(word) <= lineWidth)) {
                    // the word is wider than a line: cut it into parts that fit
                    splited = new ArrayList<>();
                    int fromIndex = 0;
                    // Worked example: with every character 10 px wide and lineWidth 25, the word
                    // abcd reaches abc (30 px) at i = 3, so ab is emitted and cutting restarts at
                    // c. At i = 4 the rest, cd, is emitted.
                    for (int i = 1; i <= word.length(); i++) {
                        if (textPaint.measureText(word.substring(fromIndex, i)) >= lineWidth) {
                            splited.add(word.substring(fromIndex, i - 1));
                            fromIndex = i - 1;
                        }

                        if (i == word.length()) {
                            splited.add(word.substring(fromIndex, i));
                        }
                    }
                } else {
                    splited = Arrays.asList(word);
                }

                // Each part is placed as its own word, so a part may still start a new line if the
                // current line is nearly full.
                for (String splitedOrWord : splited) {
                    addWordToLine(lineWidth, textPaint, lines, line, splitedOrWord);
                }
            }
        }

        if (!line.isEmpty()) {
            lines.add(TextUtils.join(" ", line));
        }
        return lines;
    }

    /**
     * Static entry point to the private setSpannableText, so callers outside the class can set the
     * shown text with the ellipsis styling.
     */
    public static void setSpannableTextOn(ExpandableTextView view, String text) {
        view.setSpannableText(text);
    }

    /**
     * Appends word, and if the joined line then reaches lineWidth, flushes the line without it and
     * starts a new line with it. Example: at 10 px per character and lineWidth 50, adding cd to a
     * line holding ab gives ab cd at 50 px, so ab is emitted and the new line is cd.
     */
    public static void addWordToLine(float lineWidth, TextPaint textPaint,
                               ArrayList<String> lines, ArrayList<String> line, String word) {
        line.add(word);
        if (textPaint.measureText(TextUtils.join(" ", line)) >= lineWidth) {
            line.remove(line.size() - 1);
            lines.add(TextUtils.join(" ", line));
            line.clear();
            line.add(word);
        }
    }

    /**
     * Also adjusts maxLines: unlimited when expanded, collapsedMaxLines when collapsed, and
     * unchanged when the text was never truncated.
     */
    private String getTextForDisplay() {
        if (!truncated) {
            return fullText;
        }
        if (expanded) {
            setMaxLines(Integer.MAX_VALUE);
            return fullText;
        }
        setMaxLines(collapsedMaxLines);
        return truncatedText;
    }

    /**
     * Styles the text only when the ellipsis resource is not a plain ... and the text contains it.
     * The span runs from the last occurrence of the ellipsis to the end, is tinted with
     * colorAccent and acts like a tap on the view.
     */
    private void setSpannableText(String text) {
        String ellipsisString = getResources().getString(R.string.ellipsis_more);
        if (!ellipsisString.equals("...") && text.contains(ellipsisString)) {
            SpannableStringBuilder wordToSpan = new SpannableStringBuilder(text);
            int colorAccent = ContextCompat.getColor(getContext(), R.color.colorAccent);
            wordToSpan.setSpan(new ForegroundColorSpan(colorAccent), text.lastIndexOf(ellipsisString), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is what delivers taps to the ClickableSpan.
            setMovementMethod(LinkMovementMethod.getInstance());
            wordToSpan.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    ExpandableTextView.this.onClick(ExpandableTextView.this);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, text.lastIndexOf(ellipsisString), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            super.setText(wordToSpan);
        } else {
            super.setText(text);
        }
    }

    /**
     * Estimates the pixel height from the line count that splitIntoLines gives. Example: 3 lines
     * with font spacing 20, multiplier 1.0, extra 2, and font padding with descent 5 give floor(3
     * * 22 + 5) = 71.
     */
    public final int computeTextHeight(int rectWidth, String text) {
        TextPaint tp = getPaint();
        tp.setTextSize(getTextSize());
        int lineCount = splitIntoLines(text, rectWidth, tp).size();

        float lineHeight = getLineSpacingMultiplier() * tp.getFontSpacing();
        return (int) Math.floor((double) lineCount * (getLineSpacingExtra() + lineHeight)
                + (getIncludeFontPadding() ? tp.getFontMetrics().descent : 0.0F));
    }

    /**
     * Shortens the truncated text while the laid out text still runs past the collapsed
     * number of lines.
     */
    public final void trimTruncatedText() {
        if (getLayout() == null) {
            return;
        }
        String ellipsisString = getResources().getString(R.string.ellipsis_more);
        // Example: 120 characters shown, the last allowed line ends at 100, and the ellipsis is 7
        // characters long. That is 20 characters of overflow, so cutIndex is 93 and the new text
        // is 100 characters.
        if (getLineCount() > collapsedMaxLines && length() > getLayout().getLineEnd(collapsedMaxLines - 1)) {
            int cutIndex = truncatedText.length() - ellipsisString.length()
                    - (length() - getLayout().getLineEnd(collapsedMaxLines - 1));
            // Gives up when the overflow is larger than what can be removed from the truncated
            // text.
            if (cutIndex < 0) {
                return;
            }
            truncatedText = truncatedText.substring(0, cutIndex) + ellipsisString;
            setSpannableText(truncatedText);
            String textForDisplay = getTextForDisplay();
            setHeight(computeTextHeight(getMeasuredWidth() - horizontalPaddingPx, textForDisplay));
            // Repeats until the text fits in collapsedMaxLines lines, there is no layout, or
            // cutIndex goes negative.
            trimTruncatedText();
        }
    }

    public final void onClick(View widget) {
        // The first click caches the current height as the collapsed height and computes the full
        // text's height, so both animation ends are known; setCompleteText resets them to -1.
        if (collapsedHeight < 0) {
            collapsedHeight = getHeight();
            String textForDisplay = fullText;
            expandedHeight = computeTextHeight(getWidth() - horizontalPaddingPx, textForDisplay);
        }
        if (!truncated) {
            return;
        }
        expanded = !expanded;

        if (expanded) {
            // The full text is set before the height grows, so the extra lines are present during
            // the animation.
            super.setText(fullText);

            // ObjectAnimator drives the height property through setHeight on every frame, over 200
            // ms.
            ObjectAnimator animation = ObjectAnimator.ofInt(this, "height", collapsedHeight, expandedHeight);
            animation.setDuration(200);
            animation.setInterpolator(new AccelerateInterpolator());
            animation.start();

        } else {
            ObjectAnimator animation = ObjectAnimator.ofInt(this, "height", expandedHeight, collapsedHeight);
            animation.setDuration(200);
            animation.setInterpolator(new DecelerateInterpolator());
            animation.addListener(new ExpandableTextAnimListener(this));
            animation.start();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Truncation is worked out only after setCompleteText; other passes measure normally.
        if (needsRemeasure) {
            setSpannableText(getTextForDisplay());
            // Measuring first produces the layout of the current text, which getLayout reads
            // below.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // here we don't know if it should collapse or not

            String ellipsisString = getResources().getString(R.string.ellipsis_more);
            String text = fullText;

            // This is the same width that computeTextHeight later uses, so the line count matches
            // the final height.
            int width = getMeasuredWidth() - horizontalPaddingPx;
            int lineCount = fullLineCount;
            if (lineCount <= 0) {
                // the line count of the full text is computed once and cached
                TextPaint tp = getPaint();
                tp.setTextSize(getTextSize());
                lineCount = splitIntoLines(text, width, tp).size();
                fullLineCount = lineCount;
            }

            if (lineCount > collapsedMaxLines) {                                                         // has to collapse

                // Assumes collapsedMaxLines is at least 2. Example: with 3 collapsed lines the cut
                // falls at the end of line index 1, leaving the last line for the continuation and
                // the ellipsis.
                int truncateIndex = getLayout().getLineEnd(collapsedMaxLines - 2);  // shift the end index of String to the previous line
                // Line breaks are removed from the kept part, so it reads as one run of text.
                String keptText = fullText.substring(0, truncateIndex).replaceAll("\n", "");

                if (fullText.length() > truncateIndex - ellipsisString.length()) {
                    // When the kept part is shorter than the ellipsis string, the raw prefix with
                    // its line breaks is used instead.
                    if (keptText.length() < ellipsisString.length()) {
                        truncatedText = fullText.subSequence(0, truncateIndex).toString();
                    } else {
                        // Appends the text from the cut up to the next space, then a spaced ...
                        // before the ellipsis string.
                        truncatedText = keptText + fullText.substring(truncateIndex).split(" ")[0] + " ... ";
                    }

                    // Removes one trailing line separator, so the ellipsis does not start a line
                    // of its own.
                    if (truncatedText.endsWith(System.getProperty("line.separator"))) {
                        truncatedText = truncatedText.subSequence(0, truncatedText.length() - 1).toString();
                    }
                    truncatedText += ellipsisString;
                    setSpannableText(truncatedText);
                    onPreDraw();
                    // Deferred by 100 ms to after this pass, because trimTruncatedText reads the
                    // layout of the truncated text and does nothing while there is none.
                    new Handler().postDelayed(() -> trimTruncatedText(), 100);

                    truncated = true;
                    expanded = false;
                } else {  // full text is shorter than the maximum number of lines
                    truncated = false;
                }
            } else {  // the text is short enough to show it fully without collapsing
                truncated = false;
            }

            // we've just computed what is truncated and what is not. Now, show it to
            // the user and set the height ...
            needsRemeasure = false;
            String textForDisplay = getTextForDisplay();
            // Sets the height directly from the estimate for whichever text getTextForDisplay now
            // returns, overriding the height just measured.
            setHeight(computeTextHeight(getMeasuredWidth() - horizontalPaddingPx, textForDisplay));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Null and unchanged text are ignored, so repeated calls with the same string keep the
     * expanded state and the cached heights.
     */
    public void setCompleteText(String completeText) {
        if (completeText == null) {
            return;
        }
        if (!completeText.equals(fullText)) {
            fullText = completeText;

            collapsedHeight = -1;
            expanded = false;
            expandedHeight = -1;
            truncated = false;
            truncatedText = null;

            // The truncation itself waits for onMeasure, since it needs the view's width.
            needsRemeasure = true;
            invalidate();

            setSpannableText(getTextForDisplay());
            requestLayout();
        }
    }


    static {
        INITIAL_STATE = 0;
    }
}
