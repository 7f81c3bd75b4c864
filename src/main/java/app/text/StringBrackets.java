/*
 * Removes every [ and ] from a string; a null input throws NullPointerException.
 */
package app.text;

public final class StringBrackets {

    public static String removeBrackets(final String s) {
        return s.replaceAll("\\[", "").replaceAll("]", "");
    }

}
