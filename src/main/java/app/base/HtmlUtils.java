/*
 * Parses an HTML string into styled Android text in legacy mode (flag 0).
 */
package app.base;

import android.text.Html;
import android.text.Spanned;

public final class HtmlUtils {
    public static final Spanned fromHtml(String html) {
        return Html.fromHtml(html, 0);
    }
}
