/*
 * Pairs a path, created empty, with a float score; both fields are public and mutable.
 */
package app.annotation;

import android.graphics.Path;

public final class ScoredPath {
    public Path path = new Path();
    public float score;
}
