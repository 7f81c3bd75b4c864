/*
 * Base for annotations drawn from a bitmap: drawPreview crops the part of the bitmap under the
 * bounds, clamped to the bitmap's edges, and hands it to the subclass's drawBitmapAt. Moving
 * translates the bounds, and hit testing accepts points on or near the bounds.
 */
package com.instabug.library.annotation.shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import com.instabug.library.annotation.AnnotationBounds;

/**
 * Provides with capability of having an annotation bitmap.
 */
public abstract class BitmapShape extends BaseShape {

    /**
     * Null until a subclass sets it; while null, drawPreview draws nothing.
     */
    public Bitmap bitmap;

    public BitmapShape() {

        // Fixed red color and zero stroke width for every bitmap shape.
        super(Color.RED, 0);
    }

    @Override
    public final void drawPreview(Canvas canvas, AnnotationBounds tempBounds, AnnotationBounds srcBounds) {

        // Nothing to draw until a bitmap is set
        if (bitmap != null) {

            float left = tempBounds.left;
            float top = tempBounds.top;
            float width = tempBounds.width();
            float height = tempBounds.height();

            // Clamps the crop to the bitmap. E.g. bitmap 200x100, bounds left -20, top 10, width
            // 80, height 50: width becomes 60 and left 0, so the crop is 60x50 at (0,10), drawn at
            // right - 60 = 0, top 10.
            if (left < 0) {
                width += left;
                left = 0;
            }
            if (top < 0) {
                height += top;
                top = 0;
            }
            if (left + width > bitmap.getWidth()) {
                width = bitmap.getWidth() - left;
            }
            if (top + height > bitmap.getHeight()) {
                height = bitmap.getHeight() - top;
            }

            // Skips drawing when the bounds lie wholly outside the bitmap.
            if (width > 0 && height > 0) {
                Bitmap newBitmap = Bitmap.createBitmap(bitmap, (int) left, (int) top, (int) width, (int) height);
                left = tempBounds.left < 0 ? tempBounds.right - newBitmap.getWidth() : tempBounds.left;
                top = tempBounds.top < 0 ? tempBounds.bottom - newBitmap.getHeight() : tempBounds.top;
                drawBitmapAt(canvas, newBitmap, left, top);
            }
        }
    }

    @Override
    public final void moveBy(AnnotationBounds dstBounds, AnnotationBounds srcBounds,
                       int distanceX, int distanceY) {

        dstBounds.left = srcBounds.left + distanceX;
        dstBounds.top = srcBounds.top + distanceY;
        dstBounds.right = srcBounds.right + distanceX;
        dstBounds.bottom = srcBounds.bottom + distanceY;
    }


    @Override
    public boolean containsPoint(PointF p, AnnotationBounds curBounds) {

        // Grows the bounds by the stroke width plus 20 on every side; the point is truncated to
        // ints before the test.
        float threshold = strokePaint.getStrokeWidth() + 20;
        RectF edgeRect = new RectF(curBounds);
        edgeRect.inset(-threshold, -threshold);
        return edgeRect.contains((int) p.x, (int) p.y);
    }

    /**
     * Draws the bitmap preview to the canvas.
     *
     * @param newBitmap the bitmap to be drawn.
     * @param left      left of the bitmap.
     * @param top       top of the bitmap.
     */
    public abstract void drawBitmapAt(Canvas canvas, Bitmap newBitmap, float left, float top);
}
