package json.core;

import com.fasterxml.jackson.core.Base64Variant;

/**
 * Shared Base64 variants built on the standard alphabet.
 */
public final class Base64Variants {
    static final String STD_BASE64_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

    /**
     * Default variant that uses the standard Base64 alphabet with '=' padding.
     * Writes lines with maximum length of 76 characters.
     */
    public final static Base64Variant standardBase64 = new Base64Variant("MIME",
            STD_BASE64_ALPHABET, true, '=', 76);

    /**
     * Copy of {@link #standardBase64}.
     */
    public final static Base64Variant standardBase64NoLineLength = new Base64Variant(standardBase64,
            standardBase64.getName(), true, '=', Integer.MAX_VALUE);

    /**
     * Alternative to {@link #standardBase64} that uses standard padding,
     * with a line length of 64 characters.
     */
    public final static Base64Variant pemBase64 = new Base64Variant(standardBase64,
            "PEM", true, '=', 64);

    /**
     * Alternative that is "safe" for URLs,
     * meaning that it avoids 2 characters (plus and slash) that have potential
     * problems with URLs.
     * Uses no padding and does not add linefeeds (max line length set to Integer.MAX_VALUE).
     */
    public final static Base64Variant urlSafeBase64;
    static {
        // The URL-safe alphabet differs only in two characters: '+' becomes '-' and '/' becomes
        // '_'.
        StringBuilder sb = new StringBuilder(STD_BASE64_ALPHABET);
        // Replace "+" -> "-"
        sb.setCharAt(sb.indexOf("+"), '-');
        // and "/" -> "_"
        sb.setCharAt(sb.indexOf("/"), '_');
        // And finally, let's not split lines either
        urlSafeBase64 = new Base64Variant("MODIFIED-FOR-URL", sb.toString(), false, '\0', Integer.MAX_VALUE);
    }
}
