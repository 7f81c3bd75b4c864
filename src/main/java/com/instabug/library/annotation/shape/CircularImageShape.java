/*
 * Draws a bitmap as a circular magnifier that shows the middle of the image at twice its size,
 * ringed with a thin black stroke. drawBitmapAt does the rendering and also records the circle's
 * center, radius and a handle point in fields that drawHandles and containsPoint read later, so
 * those two depend on a prior draw. Until then the radius and center are zero, so hit testing
 * finds nothing and the handle falls back to the bounds' bottom-right. No path is built and no
 * corners are drawn.
 */
package com.instabug.library.annotation.shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

import com.instabug.library.InstabugCore;
import com.instabug.library.annotation.AnnotationBounds;
import app.util2.AppUtils;
import handles.ControlPoint;

public class CircularImageShape extends BitmapShape {

    private PointF center;
    private float radius;
    private float centerX;
    private float centerY;

    public CircularImageShape(Bitmap bitmap) {
        // bitmap is a field inherited from BitmapShape; the shape counts as finished from
        // construction.
        this.bitmap = bitmap;
        markFinished();
    }

    @Override
    public final void drawBitmapAt(Canvas canvas, Bitmap bitmap, float x, float y) {

        // The halves use integer division before the min, while the center uses float halves: a
        // 101x80 bitmap gives radius min(50, 40) = 40 and centerX = x + 50.5.
        radius = (float) Math.min(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        centerX = x + bitmap.getWidth() / 2f;
        centerY = y + bitmap.getHeight() / 2f;
        // The result is stored as the handle position that drawHandles uses, taken at 45 around
        // the computed center.
        center = AppUtils.polarToPoint(radius, 45, new PointF(centerX, centerY));
        Bitmap zoomedBitmap;
        int zoomScaleFactor = 200;
        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();
        // Zoom by cropping: scale to 200%, then cut a window of the original size from the middle.
        // For 100x60, the target is 200x120, the margins are 50 and 30, and the crop
        // (50,30)-(150,90) shows the central half at double size.
        int targetWidth = imageWidth * zoomScaleFactor / 100;
        int targetHeight = imageHeight * zoomScaleFactor / 100;
        int xmargin = (Math.abs(targetWidth - imageWidth)) / 2;
        int ymargin = (Math.abs(targetHeight - imageHeight)) / 2;
        bitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
        zoomedBitmap = Bitmap.createBitmap(bitmap, xmargin, ymargin, imageWidth, imageHeight);

        Rect dstRect = new Rect(0, 0, zoomedBitmap.getWidth(), zoomedBitmap.getHeight());
        // Insetting by -6 grows the rect by 6 on every side: 100x60 becomes (-6,-6,106,66), so the
        // output bitmap is 112x72.
        dstRect.inset(-6, -6);

        Bitmap output = Bitmap.createBitmap(dstRect.width(), dstRect.height(), Bitmap.Config.ARGB_8888);
        Canvas _canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Starting fully transparent means everything outside the circle stays clear in the
        // output.
        _canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        final float cx = dstRect.centerX();
        final float cy = dstRect.centerY();
        // cx and cy come from dstRect's center, which Rect computes as (left+right)>>1; for the
        // 100x60 case that is (50, 30) and r = 30.
        final float r = Math.min(cx, cy);
        _canvas.drawCircle(cx, cy, r, paint);

        // SRC_IN keeps the bitmap's pixels only where the opaque circle was just painted, which
        // clips the image to a disc.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        _canvas.drawBitmap(zoomedBitmap, null, dstRect, paint);

        Paint _paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        _paint.setColor(Color.BLACK);
        _paint.setStyle(Paint.Style.STROKE);
        _paint.setStrokeWidth(2f);
        // Draw outer stroke
        _canvas.drawCircle(cx, cy, r - 2, _paint);

        // Draw the circular zoomed image onto the target canvas
        canvas.drawBitmap(output, x, y, null);
    }

    @Override
    public final void drawCorners(Canvas canvas, PointF tl, PointF tr, PointF br, PointF bl) {
        // We're not drawing the corners for this shape
    }

    @Override
    public final void drawHandles(Canvas canvas, AnnotationBounds originalBounds, ControlPoint[] handles) {

        // Falls back to the bounds' bottom-right corner when drawBitmapAt has not yet set center.
        PointF handle = center != null ? center : new PointF(originalBounds.right, originalBounds.bottom);

        // Draw only bottom right
        handles[2].point = handle;
        // Only index 2 is positioned and drawn, so the array needs at least three entries.
        handles[2].color = InstabugCore.getPrimaryColor();
        handles[2].draw(canvas);

    }

    @Override
    public final Path createPath(AnnotationBounds boxBounds) {
        // Path should not be created for CircularImageShape
        return null;
    }

    @Override
    public final void syncBounds(AnnotationBounds sourceBounds, AnnotationBounds targetBounds, boolean isRotatedRect) {
        // When both sizes match to within 1 pixel, the target becomes an exact copy. Otherwise the
        // target is scaled uniformly about its own center by the larger ratio. For source 200x100
        // and target 100x80 the ratios are 2 and 1.25, so the target grows to 200x160, keeping its
        // center.
        if (Math.abs(targetBounds.width() - sourceBounds.width()) < 1.0f && Math.abs(targetBounds.height() - sourceBounds.height()) < 1.0f) {
            targetBounds.copyFrom(sourceBounds);
        } else {
            float scale = Math.max(sourceBounds.width() / targetBounds.width(), sourceBounds.height() / targetBounds.height());
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale, targetBounds.centerX(), targetBounds.centerY());
            matrix.mapRect(targetBounds);
        }
    }

    @Override
    public final boolean containsPoint(PointF touch, AnnotationBounds pBounds) {
        // pBounds is ignored; the hit area is the circle recorded by the last drawBitmapAt.
        Region circleRegion = new Region();
        RectF rect = new RectF();

        Path circlePath = new Path();
        circlePath.addCircle(centerX, centerY, radius, Path.Direction.CW);

        circlePath.computeBounds(rect, true);
        // The clip region is the circle's own bounding box, so the region is exactly the disc.
        circleRegion.setPath(
                circlePath,
                new Region(
                        (int) rect.left,
                        (int) rect.top,
                        (int) rect.right,
                        (int) rect.bottom
                )
        );

        // Touch coordinates are truncated to int before the test.
        return circleRegion.contains((int) touch.x, (int) touch.y);
    }

}
