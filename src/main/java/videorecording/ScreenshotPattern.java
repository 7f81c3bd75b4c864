package videorecording;

import java.util.regex.Pattern;

/**
 * Shared compiled pattern; callers must lowercase the path before matching.
 */
public final class ScreenshotPattern {

    // Matches a "screenshot" folder segment in a lowercased file path.
    public static final Pattern pattern = Pattern.compile("screenshot(s?| |$)\\/");

}
