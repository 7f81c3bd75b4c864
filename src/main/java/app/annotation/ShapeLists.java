/*
 * Two static raw-type lists that stay null until some caller assigns them.
 */
package app.annotation;

import java.util.ArrayList;

public final class ShapeLists {
    public static ArrayList results;
    public static ArrayList candidates;
}
