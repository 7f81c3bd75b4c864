/*
 * Each method forwards to one private SpannedTextBuilder and returns this, so calls chain, e.g.
 * append(a, bold).appendWithSpace(b).build(); the pieces appear in call order.
 */
package com.galvenor.fluentu.utils;

import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;

import app.util.SpannedTextBuilder;

/**
 * Builds a text whose pieces carry their own spans; the work is done by
 * app.util.SpannedTextBuilder, whose appendLine is appendWithSpace here.
 */
public class SimpleSpanBuilder {
    /**
     * Created with the object and never replaced, so every call adds to the same text.
     */
    private final SpannedTextBuilder builder = new SpannedTextBuilder();

    public SimpleSpanBuilder append(String text, CharacterStyle... styles) {
        builder.append(text, styles);
        return this;
    }

    /**
     * Appends the text followed by a space; the spans cover the space too.
     */
    public SimpleSpanBuilder appendWithSpace(String text, CharacterStyle... styles) {
        builder.appendLine(text, styles);
        return this;
    }

    public SpannableStringBuilder build() {
        return builder.build();
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
