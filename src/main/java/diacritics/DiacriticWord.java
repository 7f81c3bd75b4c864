/*
 * An immutable pair of a word's text and whether its accents matched.
 */
package diacritics;

/**
 * A word of the correct answer; plain is true when the user's accents in it were right.
 */
public class DiacriticWord {
    public final String text;
    public final boolean plain;

    public DiacriticWord(String text, boolean plain) {
        this.text = text;
        this.plain = plain;
    }
}
