/*
 * Oval annotation whose path follows the shape's possibly rotated bounds. At angle 0 or 180 it is
 * a plain axis-aligned oval; at other angles it joins four cubic curves through the midpoints of
 * the rotated box's edges. drawOutline strokes whatever createPath returns for the given bounds.
 */
package com.instabug.library.annotation.shape;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;

import app.util2.AppUtils;
import com.instabug.library.annotation.AnnotationBounds;

/**
 * Represents a RotatedRectShape that can be drawn as an oval
 */
public class OvalShape extends RotatedRectShape {

    /**
     * The constructor of the oval shape, must be passed with the color, initial stroke width and angle.
     *
     * @param color       the color of this shape
     * @param strokeWidth the initial stroke width
     * @param angle       the initial rotation angle
     */
    public OvalShape(int color, float strokeWidth, int angle) {

        super(color, strokeWidth, angle);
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
    public final void drawOutline(Canvas canvas, AnnotationBounds bounds) {

        canvas.drawPath(createPath(bounds), strokePaint);
    }

    @Override
    public final void rebuildPath(AnnotationBounds annotationBounds) {

        // Clears the previous outline so each rebuild does not stack onto it.
        path.reset();
        // The bounds rectangle is axis-aligned, so only these angles can use addOval on it
        // directly.
        if (angle == 0 || angle == 180) {
            path.addOval(annotationBounds, Path.Direction.CW);
            return;
        }

        // Each edge gives its midpoint and the two quarter points beside it. E.g. for a top edge
        // from (0,0) to (100,0): c1 (50,0), c2 (25,0), c3 (75,0).
        PointF c1 = AppUtils.midpoint(annotationBounds.topLeft, annotationBounds.topRight);
        PointF c2 = AppUtils.midpoint(annotationBounds.topLeft, c1);
        PointF c3 = AppUtils.midpoint(annotationBounds.topRight, c1);

        PointF r1 = AppUtils.midpoint(annotationBounds.topRight, annotationBounds.bottomRight);
        PointF r2 = AppUtils.midpoint(annotationBounds.topRight, r1);
        PointF r3 = AppUtils.midpoint(annotationBounds.bottomRight, r1);

        PointF b1 = AppUtils.midpoint(annotationBounds.bottomRight, annotationBounds.bottomLeft);
        PointF b2 = AppUtils.midpoint(annotationBounds.bottomRight, b1);
        PointF b3 = AppUtils.midpoint(annotationBounds.bottomLeft, b1);

        PointF l1 = AppUtils.midpoint(annotationBounds.bottomLeft, annotationBounds.topLeft);
        PointF l2 = AppUtils.midpoint(annotationBounds.bottomLeft, l1);
        PointF l3 = AppUtils.midpoint(annotationBounds.topLeft, l1);

        // Each curve runs from one edge midpoint to the next, with the quarter points nearest the
        // shared corner as control points, so the outline bends toward each corner and closes back
        // at c1.
        path.moveTo(c1.x, c1.y);
        path.cubicTo(c3.x, c3.y, r2.x, r2.y, r1.x, r1.y);
        path.cubicTo(r3.x, r3.y, b2.x, b2.y, b1.x, b1.y);
        path.cubicTo(b3.x, b3.y, l2.x, l2.y, l1.x, l1.y);
        path.cubicTo(l3.x, l3.y, c2.x, c2.y, c1.x, c1.y);
        path.close();

    }
}
