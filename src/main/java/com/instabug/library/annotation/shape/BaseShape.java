/*
 * Abstract base for annotation shapes: it owns the paints and a completion flag, and leaves all
 * geometry to subclasses. The constructor turns the given color and width into an anti-aliased,
 * round-capped stroke paint. Subclasses implement path building, preview, handle and corner
 * drawing, moving, bounds syncing and hit testing, all against AnnotationBounds.
 */
package com.instabug.library.annotation.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.instabug.library.annotation.AnnotationBounds;
import handles.ControlPoint;

import java.io.Serializable;

public abstract class BaseShape implements Serializable {

    /**
     * Not final, so it can be swapped after construction; subclasses stroke with it, and
     * RotatedRectShape copies its color onto the handles.
     */
    public Paint strokePaint;
    public final Paint overlayPaint;

    /**
     * One-way flag: markFinished sets it and nothing in this class clears it again.
     */
    private boolean finished = false;

    public BaseShape(int strokeColor, float strokeWidth) {
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(strokeColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        overlayPaint.setColor(Integer.MIN_VALUE); // Semi-transparent black
    }

    public abstract Path createPath(AnnotationBounds boxBounds);

    public abstract void drawHandles(Canvas canvas, AnnotationBounds originalBounds, ControlPoint[] cornerPoints);

    public abstract void drawPreview(Canvas canvas, AnnotationBounds previewBounds, AnnotationBounds originalBounds);

    public abstract void moveBy(AnnotationBounds previewBox, AnnotationBounds originalBox, int dx, int dy);

    public abstract void syncBounds(AnnotationBounds sourceBounds, AnnotationBounds targetBounds, boolean isRotatedRect);

    public abstract boolean containsPoint(PointF touch, AnnotationBounds bounds);

    public abstract void drawCorners(Canvas canvas, PointF tl, PointF tr, PointF br, PointF bl);

    public final void markFinished() {
        this.finished = true;
    }

    public final boolean isFinished() {
        return finished;
    }

}
