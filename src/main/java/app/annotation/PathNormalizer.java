/*
 * Rescales a copy of a path so its exact bounds fit centred in a 28 by 28 box, keeping the aspect
 * ratio, and leaves the input path unchanged.
 */
package app.annotation;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class PathNormalizer {
    public static final RectF TARGET_BOUNDS = new RectF(0, 0, 28, 28);

    public static Path normalize(final Path p) {
        RectF boundingBox = new RectF();
        Path resizedQuery = new Path(p);
        resizedQuery.computeBounds(boundingBox, true);

        Matrix transformationMatrix = new Matrix();
        // CENTER uses the smaller of the two scale factors: bounds 56 wide and 28 tall scale by
        // 0.5 to 28 by 14, shifted down 7 so they span y 7 to 21.
        transformationMatrix.setRectToRect(boundingBox,	TARGET_BOUNDS, Matrix.ScaleToFit.CENTER);
        resizedQuery.transform(transformationMatrix);
        return resizedQuery;
    }
}
