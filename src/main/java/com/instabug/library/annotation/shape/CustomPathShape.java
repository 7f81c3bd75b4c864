/*
 * Shows a freehand path scaled to fill the current bounds. The path's own bounds are measured once
 * at construction, and drawPreview maps them onto the bounds with a matrix it keeps. containsPoint
 * runs the recorded touch points through that same matrix before hit testing, so hits follow the
 * last drawn size. syncBounds either copies the bounds or scales them about their center.
 */
package com.instabug.library.annotation.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import app.util2.AppUtils;
import com.instabug.library.annotation.AnnotationBounds;

import java.util.ArrayList;
import java.util.List;

public class CustomPathShape extends RotatedRectShape {

    /**
     * Kept by reference; drawPreview transforms a copy, so this path stays in its original
     * coordinates.
     */
    private Path path2;
    private final Paint paint;
    private List<PointF> points;
    private final RectF pathBounds;
    /**
     * Identity until the first drawPreview; after that it holds the last path-to-bounds mapping.
     */
    private Matrix matrix;

    public CustomPathShape(Path path, float strokeWidth, Paint paint, ArrayList<PointF> points) {

        super(paint.getColor(), strokeWidth, 0);
        this.path2 = path;
        // Copy of the caller's paint, so later changes to theirs do not affect this shape.
        this.paint = new Paint(paint);
        this.points = points;
        pathBounds = new RectF();
        path.computeBounds(pathBounds, true);
        matrix = new Matrix();
    }

    @Override
    public final void drawCorners(Canvas canvas, PointF topLeft, PointF topRight, PointF bottomRight, PointF bottomLeft) {

        // Draw lines connecting the corners
        AppUtils.drawLine(canvas, topLeft, topRight, overlayPaint);
        AppUtils.drawLine(canvas, topLeft, bottomLeft, overlayPaint);
        AppUtils.drawLine(canvas, topRight, bottomRight, overlayPaint);
        AppUtils.drawLine(canvas, bottomRight, bottomLeft, overlayPaint);
    }

    @Override
    public final void drawPreview(Canvas canvas, AnnotationBounds tempBounds, AnnotationBounds srcBounds) {

        matrix.reset();
        Path drawn = new Path(path2);
        // FILL scales each axis on its own, so the path may stretch to the bounds' aspect ratio.
        matrix.setRectToRect(pathBounds, new RectF(tempBounds), Matrix.ScaleToFit.FILL);
        drawn.transform(matrix);
        canvas.drawPath(drawn, paint);
    }

    @Override
    public final void syncBounds(AnnotationBounds srcBounds, AnnotationBounds dstBounds, boolean updateTempBounds) {

        // Within one unit on both axes the bounds are copied; otherwise dst is scaled about its
        // center by the larger ratio. E.g. src 200x100, dst 100x100: factor max(2, 1) = 2, so dst
        // becomes 200x200.
        if (Math.abs(dstBounds.width() - srcBounds.width()) < 1 && Math.abs(dstBounds.height() - srcBounds.height()) < 1)
            dstBounds.copyFrom(srcBounds);
        else {
            float scaleFactor = Math.max(srcBounds.width() / dstBounds.width(), srcBounds.height() / dstBounds.height());
            Matrix transformation = new Matrix();
            transformation.postScale(scaleFactor, scaleFactor, dstBounds.centerX(), dstBounds.centerY());
            transformation.mapRect(dstBounds);
        }
    }

    @Override
    public final boolean containsPoint(PointF point, AnnotationBounds bounds) {

        float[] fingerPoint = new float[2];

        // A point hits if any mapped recorded point lies in a 100x100 square centered on it; an
        // empty point list never hits.
        float threshold = 50;
        RectF fingerPath = new RectF(point.x - threshold, point.y - threshold, point.x + threshold, point.y + threshold);

        for (PointF p : points) {
            fingerPoint[0] = p.x;
            fingerPoint[1] = p.y;
            matrix.mapPoints(fingerPoint);
            if (fingerPath.contains(fingerPoint[0], fingerPoint[1])) {
                return true;
            }
        }
        return false;
    }
}
