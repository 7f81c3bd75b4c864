/*
 * Draws an arrow annotation as a line from startPoint to endPoint, with a two-stroke head at the
 * end only after markAsArrow() is called. updateBounds records which bounds side each endpoint
 * lies on, and drawPreview reads those sides back, so moving or resizing the bounds moves the
 * endpoints before createPath builds the path from them. Hit testing uses a quadrilateral built 60
 * units to either side of the shaft. initPointsFromBounds rebuilds both points from a bounds box
 * and the stored rotation.
 */
package com.instabug.library.annotation.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;

import app.util2.AppUtils;
import com.instabug.library.annotation.AnnotationBounds;
import handles.ControlPoint;

public class ArrowShape extends BaseShape {


    /**
     * Own stroke paint in the shape's color and width, used for the preview path; its color also
     * tints the two handles.
     */
    private final Paint strokePaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PointF startPoint, endPoint;
    /**
     * Null until markAsArrow(); createPath adds the head only when this equals "arrow".
     */
    private String headType;
    /**
     * Degrees read only by initPointsFromBounds to turn the rebuilt points about the bounds
     * center.
     */
    private float rotation;


    public ArrowShape(PointF startPoint, PointF endPoint, int color, float strokeWidth) {

        super(color, strokeWidth);

        strokePaint2.setColor(color);
        strokePaint2.setStyle(Paint.Style.STROKE);
        strokePaint2.setStrokeWidth(strokeWidth);

        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }

    public final void markAsArrow() {

        this.headType = "arrow";
    }

    @Override
    public final Path createPath(AnnotationBounds srcBounds) {

        // Length passed to polarToPoint for each head arm, in the same units as the points.
        int arrowLength = 60;

        // Start and (tip) end point
        float x0 = startPoint.x;
        float y0 = startPoint.y;
        float x1 = endPoint.x;
        float y1 = endPoint.y;
        float angle1 = 225F;
        float angle2 = 135F;


        float dx = x1 - x0, dy = y1 - y0;
        // Compute the direction vector
        float a = arrowLength;
        // Find the angle in which the arrow will rotate

        float angle = (float) Math.atan2(dy, dx);
        angle = (float) Math.toDegrees(angle);

        // Arm angles are the shaft direction plus 225 and plus 135, i.e. 135 degrees to either
        // side of it; e.g. dx = 3, dy = 3 gives 45 degrees, so the arms get 270 and 180.
        angle1 += angle;

        PointF a1 = AppUtils.polarToPoint(a, angle1, endPoint);

        angle2 += angle;

        PointF a2 = AppUtils.polarToPoint(a, angle2, endPoint);
        Path path = new Path();

        // Start line that is being rotated

        path.moveTo(startPoint.x, startPoint.y);
        // The shaft ends one unit past the tip on each axis, so it has nonzero length even when
        // start and end coincide.
        path.lineTo(endPoint.x + 1, endPoint.y + 1);
        // Draw the arrow head lines
        if ("arrow".equals(headType)) {
            // The head is an open polyline from one arm end through the tip to the other.
            path.moveTo(a1.x, a1.y);
            path.lineTo(endPoint.x, endPoint.y);
            path.lineTo(a2.x, a2.y);

        }

        return path;
    }


    @Override
    public final void drawPreview(Canvas canvas, AnnotationBounds srcBounds, AnnotationBounds tempBounds) {


        // Copies each endpoint coordinate from the bounds edge updateBounds recorded for it, so a
        // moved or resized bounds drags the endpoints along; a side matching neither value leaves
        // that coordinate as it is.
        if (srcBounds.startHorizontal == AnnotationBounds.HorizontalSide.RIGHT)
            startPoint.x = srcBounds.right;
        else if (srcBounds.startHorizontal == AnnotationBounds.HorizontalSide.LEFT)
            startPoint.x = srcBounds.left;

        if (srcBounds.startVertical == AnnotationBounds.VerticalSide.TOP)
            startPoint.y = srcBounds.top;
        else if (srcBounds.startVertical == AnnotationBounds.VerticalSide.BOTTOM)
            startPoint.y = srcBounds.bottom;

        if (srcBounds.endHorizontal == AnnotationBounds.HorizontalSide.RIGHT)
            endPoint.x = srcBounds.right;
        else if (srcBounds.endHorizontal == AnnotationBounds.HorizontalSide.LEFT)
            endPoint.x = srcBounds.left;

        if (srcBounds.endVertical == AnnotationBounds.VerticalSide.TOP)
            endPoint.y = srcBounds.top;
        else if (srcBounds.endVertical == AnnotationBounds.VerticalSide.BOTTOM)
            endPoint.y = srcBounds.bottom;

        // Draws with strokePaint2; tempBounds is not read here.
        canvas.drawPath(createPath(srcBounds), strokePaint2);
    }

    public final void moveEndPoint(float x, float y, AnnotationBounds localBounds) {

        // Moving the tip also refreshes the given bounds and their side flags, so later
        // drawPreview calls keep the new position.
        endPoint.set(x, y);
        updateBounds(localBounds);
    }

    public final void moveStartPoint(float x, float y, AnnotationBounds localBounds) {

        startPoint.set(x, y);
        updateBounds(localBounds);
    }

    public final void setRotation(int degree) {

        rotation = degree;
    }

    @Override
    public final void drawHandles(Canvas canvas, AnnotationBounds bounds, ControlPoint[] controlPoints) {

        int color = strokePaint2.getColor();

        // The handles receive the endpoint objects themselves, not copies; at least two control
        // points are required.
        controlPoints[0].position = startPoint;
        controlPoints[1].position = endPoint;

        for (int i = 0; i < 2; i++) {
            controlPoints[i].color = color;
            controlPoints[i].draw(canvas);
        }
    }


    @Override
    public final void syncBounds(AnnotationBounds srcBounds, AnnotationBounds dstBounds, boolean updateTempBounds) {

        // Bounds are copied unchanged; the endpoints follow through drawPreview.
        dstBounds.copyFrom(srcBounds);

    }

    @Override
    public final void moveBy(AnnotationBounds dstBounds, AnnotationBounds srcBounds,
                       int distanceX, int distanceY) {

        // Shifts only the bounds; the endpoints follow when drawPreview next maps the recorded
        // sides back onto them.
        dstBounds.left = srcBounds.left + distanceX;
        dstBounds.top = srcBounds.top + distanceY;
        dstBounds.right = srcBounds.right + distanceX;
        dstBounds.bottom = srcBounds.bottom + distanceY;
    }

    public final void updateBounds(AnnotationBounds bounds) {

        // Equal coordinates fall to the else branch. E.g. start (10,50), end (30,20): left 10,
        // right 30, start on LEFT; top 20, bottom 50, start on BOTTOM.
        if (startPoint.x < endPoint.x) {
            bounds.left = startPoint.x;
            bounds.right = endPoint.x;
            bounds.startHorizontal = AnnotationBounds.HorizontalSide.LEFT;
            bounds.endHorizontal = AnnotationBounds.HorizontalSide.RIGHT;
        } else {
            bounds.left = endPoint.x;
            bounds.right = startPoint.x;
            bounds.startHorizontal = AnnotationBounds.HorizontalSide.RIGHT;
            bounds.endHorizontal = AnnotationBounds.HorizontalSide.LEFT;
        }

        if (startPoint.y < endPoint.y) {
            bounds.top = startPoint.y;
            bounds.bottom = endPoint.y;
            bounds.startVertical = AnnotationBounds.VerticalSide.TOP;
            bounds.endVertical = AnnotationBounds.VerticalSide.BOTTOM;
        } else {
            bounds.bottom = startPoint.y;
            bounds.top = endPoint.y;
            bounds.startVertical = AnnotationBounds.VerticalSide.BOTTOM;
            bounds.endVertical = AnnotationBounds.VerticalSide.TOP;
        }
    }

    @Override
    public final boolean containsPoint(PointF point, AnnotationBounds bounds) {

        // Refreshes the caller's bounds as a side effect of the hit test.
        updateBounds(bounds);
        int arrowSize = 60;

        float x0 = startPoint.x;
        float y0 = startPoint.y;
        float x1 = endPoint.x;
        float y1 = endPoint.y;

        float dx = x1 - x0, dy = y1 - y0;
        // Compute the direction vector
        float a = arrowSize;
        // Find the angle in which the arrow will rotate
        float angle = (float) Math.atan2(dy, dx);
        angle = (float) Math.toDegrees(angle);

        // The four corners are points 60 units off the shaft direction at +90 and +270 degrees,
        // taken around the start and then the end, giving a band along the whole shaft.
        PointF a1 = AppUtils.polarToPoint(a, 90 + angle, startPoint);

        a = arrowSize;
        angle = (float) Math.atan2(dy, dx);
        angle = (float) Math.toDegrees(angle);

        PointF a2 = AppUtils.polarToPoint(a, 270 + angle, startPoint);

        a = arrowSize;
        angle = (float) Math.atan2(dy, dx);
        angle = (float) Math.toDegrees(angle);

        PointF a3 = AppUtils.polarToPoint(a, 270 + angle, endPoint);

        a = arrowSize;
        angle = (float) Math.atan2(dy, dx);
        angle = (float) Math.toDegrees(angle);

        PointF a4 = AppUtils.polarToPoint(a, 90 + angle, endPoint);
        Region rotated = new Region();
        RectF bound = new RectF();
        Path path = new Path();

        path.moveTo(a1.x, a1.y);
        path.lineTo(a2.x, a2.y);
        path.lineTo(a3.x, a3.y);
        path.lineTo(a4.x, a4.y);

        path.close();

        path.computeBounds(bound, true);
        // The region is clipped to the quadrilateral's bounding box, with its edges truncated by
        // the int casts.
        rotated.setPath(path, new Region((int) bound.left, (int) bound.top, (int) bound.right, (int) bound.bottom));

        // Touch coordinates are truncated to ints before the test.
        return rotated.contains((int) point.x, (int) point.y);
    }

    public final void initPointsFromBounds(AnnotationBounds bounds) {

        // Rebuilds the arrow as a horizontal segment as long as the larger side, centered in the
        // bounds, then turned by rotation. E.g. bounds 100x40 centered at (50,20) with rotation 0
        // give start (0,20) and end (100,20).
        float larger = Math.max(bounds.width(), bounds.height());

        float left = bounds.centerX() - larger / 2;
        float right = bounds.centerX() + larger / 2;

        PointF ps = new PointF(left, bounds.centerY());
        PointF pe = new PointF(right, bounds.centerY());

        AppUtils.rotatePointAround(bounds.centerX(), bounds.centerY(), rotation, ps);
        // New PointF objects replace the old ones, so handles given the old objects by drawHandles
        // stop tracking them until it runs again.
        startPoint = ps;

        AppUtils.rotatePointAround(bounds.centerX(), bounds.centerY(), rotation, pe);
        endPoint = pe;
    }

    /**
     * Arrows draw no corner frame.
     */
    @Override
    public final void drawCorners(Canvas canvas, PointF topLeft, PointF topRight, PointF bottomRight, PointF bottomLeft) {
    }

}
