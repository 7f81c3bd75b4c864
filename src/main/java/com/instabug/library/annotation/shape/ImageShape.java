/*
 * Image annotation: the given bitmap is run through BitmapProcessor.process and then drawn
 * unscaled at the cropped position that BitmapShape.drawPreview picks. Its frame and handles sit
 * on the four bounds corners, the handles in the primary color, and bounds sync by plain copy.
 */
package com.instabug.library.annotation.shape;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;

import com.instabug.library.InstabugCore;
import com.instabug.library.annotation.AnnotationBounds;
import bitmaps.BitmapProcessor;
import app.util2.AppUtils;
import handles.ControlPoint;

public class ImageShape extends BitmapShape {

    private final Context context;

    public ImageShape(final Bitmap bitmap, Context context) {

        super();
        this.context = context;
        // With a null bitmap the shape keeps no bitmap and is not marked finished.
        if (bitmap != null) {
            this.bitmap = BitmapProcessor.process(bitmap, context);
            markFinished();
        }
    }

    @Override
    public final void drawCorners(Canvas canvas, PointF topLeft, PointF topRight, PointF bottomRight, PointF bottomLeft) {

        AppUtils.drawLine(canvas, topLeft, topRight, overlayPaint);
        AppUtils.drawLine(canvas, topLeft, bottomLeft, overlayPaint);
        AppUtils.drawLine(canvas, topRight, bottomRight, overlayPaint);
        AppUtils.drawLine(canvas, bottomRight, bottomLeft, overlayPaint);
    }

    @Override
    public final void drawBitmapAt(Canvas canvas, Bitmap newBitmap, float left, float top) {

        // A null paint draws the bitmap with default settings.
        canvas.drawBitmap(newBitmap, left, top, null);
    }

    @Override
    public final void syncBounds(AnnotationBounds srcBounds, AnnotationBounds dstBounds, boolean updateTempBounds) {

        dstBounds.copyFrom(srcBounds);
    }

    @Override
    public final void drawHandles(Canvas canvas, AnnotationBounds bounds, ControlPoint[] controlPoints) {

        // Corner order is top-left, top-right, bottom-right, bottom-left; more than four control
        // points would run past this array.
        PointF[] corners = {new PointF(bounds.left, bounds.top), new PointF(bounds.right, bounds.top),
                new PointF(bounds.right, bounds.bottom), new PointF(bounds.left, bounds.bottom)};

        for (int i = 0; i < controlPoints.length; i++) {
            controlPoints[i].position = corners[i];
            controlPoints[i].color = InstabugCore.getPrimaryColor();
            controlPoints[i].draw(canvas);
        }
    }

    public final void setBitmap(Bitmap bitmap) {
        // A null argument is ignored and the current bitmap kept; unlike the constructor, this
        // does not mark the shape finished.
        if (bitmap != null) {
            this.bitmap = BitmapProcessor.process(bitmap, context);
        }
    }

    @Override
    public final Path createPath(AnnotationBounds srcBounds) {

        // No vector path; this shape is drawn only from its bitmap.
        return null;
    }

}
