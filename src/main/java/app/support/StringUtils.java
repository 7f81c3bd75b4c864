/*
 * Compares dotted version strings numerically and caps strings at a maximum length in two ways.
 */
package app.support;

public final class StringUtils {

    /**
     * Compare two version strings (like "1.2.3" and "1.2.3.4")
     * @return -1 if v1 < v2, 0 if equal, 1 if v1 > v2
     */
    public static int compareVersions(String v1, String v2)
            throws NumberFormatException {

        String[] vals1 = v1.split("\\.");
        String[] vals2 = v2.split("\\.");
        int i = 0;
        // Walks both part lists together; once one list runs out, its missing parts count as zero,
        // so "1.2" equals "1.2.0" and "1.2" is below "1.2.3".
        while (i < vals1.length || i < vals2.length) {
            if (i < vals1.length && i < vals2.length) {
                // Parts compare as integers, so "1.10" is greater than "1.9"; a part that is not a
                // number throws NumberFormatException.
                if (Integer.parseInt(vals1[i]) < Integer.parseInt(vals2[i])) {
                    return -1;
                }
                if (Integer.parseInt(vals1[i]) > Integer.parseInt(vals2[i])) {
                    return 1;
                }
            } else if (i < vals1.length) {
                if (Integer.parseInt(vals1[i]) != 0) {
                    return 1;
                }
            } else if (i < vals2.length) {
                if (Integer.parseInt(vals2[i]) != 0) {
                    return -1;
                }
            }
            ++i;
        }
        return 0;
    }

    public static String ellipsize(int max, String string) {
        String result = string;
        // Length is measured after trimming and the cut is taken from the trimmed text, so max 3
        // turns " abcdef" into "abc…"; input short enough comes back untrimmed.
        if (result != null && result.trim().length() > max) {
            result = result.trim().substring(0, max);
            result += "\u2026";
        }
        return result;
    }

    public static String trimString(int max, String string){
        if(string == null){
            // Null input gives the text "null" rather than null.
            return "null";
        }
        if(string.length() > max){
            string = string.substring(0, max);
            AppLog.error("trimming string to " + max);
        }
        return string;
    }
}
