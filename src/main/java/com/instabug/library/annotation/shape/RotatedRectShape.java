/*
 * Rectangle-outline annotation that can be tilted by an integer angle. For 0, 90 and 180 it
 * behaves as an axis-aligned rect: the AnnotationBounds edges are drawn, handled and hit-tested.
 * For any other angle the four corner points stored on the bounds are used instead; they are
 * seeded once by rotating the box about its center and then edited by moveBy and the corner-drag
 * methods. createPath and drawPreview rebuild the shared path field, which drawOutline strokes and
 * containsPoint samples for rotated shapes, so a rotated hit test reflects the last built path.
 * fitToPath copies that path's bounding box back into the bounds.
 */
package com.instabug.library.annotation.shape;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;

import com.instabug.library.annotation.AnnotationBounds;
import app.util2.AppUtils;
import handles.ControlPoint;

import java.util.ArrayList;

public class RotatedRectShape extends BaseShape {

    /**
     * Reused for every build: rebuildPath resets it first, and the rotated branch of containsPoint
     * reads whatever was last built.
     */
    public Path path = new Path();
    /**
     * Compared against 0, 90 and 180 by isRotated, and added to 90, 180 and 270 to get the other
     * edge directions when corners are dragged.
     */
    public int angle;

    public RotatedRectShape(int color, float strokeWidth, int angle) {
        super(color, strokeWidth);
        this.angle = angle;
    }

    @Override
    public final Path createPath(AnnotationBounds boxBounds) {

        // Rotate the corners around the center only once.
        if (isRotated()) {
            // The cornersRotated guard makes seeding happen once per bounds. Afterwards the
            // corners belong to moveBy and the corner-drag methods, and rerunning would overwrite
            // their edits with a fresh rotation of the axis-aligned box.
            if (!boxBounds.cornersRotated) {
                boxBounds.cornersRotated = true;
                // All four corners turn by the same angle about the box center, so the result is
                // the original rectangle rigidly rotated.
                float pivotX = boxBounds.centerX();
                float pivotY = boxBounds.centerY();
                float currentRotXAngle = angle;
                PointF originalTopLeft = new PointF(boxBounds.left, boxBounds.top);
                AppUtils.rotatePointAround(pivotX, pivotY, currentRotXAngle, originalTopLeft);

                float currentRotXAngle2 = angle;
                PointF originalTopRight = new PointF(boxBounds.right, boxBounds.top);
                AppUtils.rotatePointAround(pivotX, pivotY, currentRotXAngle2, originalTopRight);

                float currentRotXAngle3 = angle;
                PointF originalBottomRight = new PointF(boxBounds.right, boxBounds.bottom);
                AppUtils.rotatePointAround(pivotX, pivotY, currentRotXAngle3, originalBottomRight);

                float currentRotXAngle4 = angle;
                PointF originalBottomLeft = new PointF(boxBounds.left, boxBounds.bottom);
                AppUtils.rotatePointAround(pivotX, pivotY, currentRotXAngle4, originalBottomLeft);

                // set copies the values into the bounds' existing PointF objects rather than
                // replacing them.
                boxBounds.topLeft.set(originalTopLeft);
                boxBounds.topRight.set(originalTopRight);
                boxBounds.bottomRight.set(originalBottomRight);
                boxBounds.bottomLeft.set(originalBottomLeft);
            }

        }

        // Runs on both branches, so the path always matches the current bounds or corners.
        rebuildPath(boxBounds);
        return this.path;
    }

    @Override
    public void drawCorners(Canvas canvas, PointF topLeft, PointF topRight, PointF bottomRight, PointF bottomLeft) {}

    @Override
    public void drawPreview(Canvas canvas, AnnotationBounds previewBounds, AnnotationBounds originalBounds) {

        if (isRotated()) {
            // The guard reads previewBounds' flag, but the flag and the rotated corners are
            // written to originalBounds, computed from previewBounds' edges.
            if (!previewBounds.cornersRotated) {
                originalBounds.cornersRotated = true;
                float pivotX = previewBounds.centerX();
                float pivotY = previewBounds.centerY();
                float currentRotXAngle = angle;
                PointF originalTopLeft = new PointF(previewBounds.left, previewBounds.top);
                AppUtils.rotatePointAround(pivotX, pivotY, currentRotXAngle, originalTopLeft);

                float currentRotXAngle2 = angle;
                PointF originalTopRight = new PointF(previewBounds.right, previewBounds.top);
                AppUtils.rotatePointAround(pivotX, pivotY, currentRotXAngle2, originalTopRight);

                float currentRotXAngle3 = angle;
                PointF originalBottomRight = new PointF(previewBounds.right, previewBounds.bottom);
                AppUtils.rotatePointAround(pivotX, pivotY, currentRotXAngle3, originalBottomRight);

                float currentRotXAngle4 = angle;
                PointF originalBottomLeft = new PointF(previewBounds.left, previewBounds.bottom);
                AppUtils.rotatePointAround(pivotX, pivotY, currentRotXAngle4, originalBottomLeft);

                originalBounds.topLeft.set(originalTopLeft);
                originalBounds.topRight.set(originalTopRight);
                originalBounds.bottomRight.set(originalBottomRight);
                originalBounds.bottomLeft.set(originalBottomLeft);
            }

        }
        // The outline then goes through createPath on previewBounds, which can seed previewBounds'
        // own corners and replaces the shared path.
        drawOutline(canvas, previewBounds);
    }

    public void drawOutline(Canvas canvas, AnnotationBounds previewBounds) {
        // Because this goes through createPath, drawing also runs the one-time corner seeding and
        // replaces path.
        canvas.drawPath(createPath(previewBounds), strokePaint);
    }

    @Override
    public final void drawHandles(Canvas canvas, AnnotationBounds boxBounds, ControlPoint[] handles) {

        // Needs at least four handles, in the order top-left, top-right, bottom-right,
        // bottom-left. The axis-aligned case reads the rect edges; the rotated case reads the
        // stored corners.
        if (!isRotated()) {
            handles[0].setPosition(boxBounds.left, boxBounds.top);
            handles[1].setPosition(boxBounds.right, boxBounds.top);
            handles[2].setPosition(boxBounds.right, boxBounds.bottom);
            handles[3].setPosition(boxBounds.left, boxBounds.bottom);
        } else {
            handles[0].setPosition(boxBounds.topLeft.x, boxBounds.topLeft.y);
            handles[1].setPosition(boxBounds.topRight.x, boxBounds.topRight.y);
            handles[2].setPosition(boxBounds.bottomRight.x, boxBounds.bottomRight.y);
            handles[3].setPosition(boxBounds.bottomLeft.x, boxBounds.bottomLeft.y);
        }

        int color = strokePaint.getColor();
        // Every handle in the array is tinted with the stroke color and drawn, not just the four
        // positioned ones.
        for (int i = 0; i < handles.length; i++) {
            ControlPoint handle = handles[i];
            handle.color = color;
            handle.draw(canvas);
        }
    }

    /**
     * A rotated shape becomes a closed polygon traced TL, TR, BR, BL; an unrotated one is a
     * clockwise rect from the bounds' edges.
     */
    public void rebuildPath(AnnotationBounds boxBounds) {
        path.reset();
        if (!isRotated()) {
            path.addRect(boxBounds, Path.Direction.CW);
        } else {
            path.moveTo(boxBounds.topLeft.x, boxBounds.topLeft.y);
            path.lineTo(boxBounds.topRight.x, boxBounds.topRight.y);
            path.lineTo(boxBounds.bottomRight.x, boxBounds.bottomRight.y);
            path.lineTo(boxBounds.bottomLeft.x, boxBounds.bottomLeft.y);
            path.close();
        }
    }

    public final boolean isRotated() {
        // Only 0, 90 and 180 count as unrotated, so for example 270, 45, -90 and 360 all take the
        // corner-based paths.
        return angle != 0 && angle != 180 && angle != 90;
    }

    @Override
    public final void moveBy(AnnotationBounds currentPositionBounds, AnnotationBounds lastPositionBounds, int dx, int dy) {
        // The offsets are applied to lastPositionBounds, not accumulated: a drag can pass its
        // total displacement from the start on every call. Corners and edges shift together so
        // both representations stay consistent.
        currentPositionBounds.topLeft.set(lastPositionBounds.topLeft.x + dx, lastPositionBounds.topLeft.y + dy);
        currentPositionBounds.topRight.set(lastPositionBounds.topRight.x + dx, lastPositionBounds.topRight.y + dy);
        currentPositionBounds.bottomRight.set(lastPositionBounds.bottomRight.x + dx, lastPositionBounds.bottomRight.y + dy);
        currentPositionBounds.bottomLeft.set(lastPositionBounds.bottomLeft.x + dx, lastPositionBounds.bottomLeft.y + dy);
        currentPositionBounds.left = lastPositionBounds.left + dx;
        currentPositionBounds.top = lastPositionBounds.top + dy;
        currentPositionBounds.right = lastPositionBounds.right + dx;
        currentPositionBounds.bottom = lastPositionBounds.bottom + dy;
    }

    @Override
    public void syncBounds(AnnotationBounds sourceBounds, AnnotationBounds targetBounds, boolean syncRotatedCorner) {
        // A rotated shape copies only when syncRotatedCorner is true; otherwise targetBounds is
        // left unchanged. An unrotated shape always copies.
        if (isRotated() && !syncRotatedCorner) {
            return;
        }

        targetBounds.copyFrom(sourceBounds);
    }

    @Override
    public boolean containsPoint(PointF point, AnnotationBounds pBounds) {
        if (!isRotated()) {
            // Hit zone is a band 50 pixels either side of the outline. For bounds (0,0,200,100)
            // the outer rect is (-50,-50,250,150) and the inner one is (50,50,150,50). The inner
            // rect has zero height, and RectF.contains is false for an empty rect, so any point in
            // the padded area hits.
            RectF largeRect = new RectF(pBounds);
            largeRect.inset(-50.0F, -50.0F);

            RectF smallRect = new RectF(pBounds);
            smallRect.inset(50.0F, 50.0F);

            return (largeRect.contains(point.x, point.y) && !smallRect.contains(point.x, point.y));
        } else {
            Path path = this.path;

            // A 100x100 square centered on the touch; a hit needs a sampled outline point inside
            // it.
            RectF touchPointRect = new RectF(point.x - 50.0F, point.y - 50.0F, point.x + 50.0F,
                    point.y + 50.0F);

            ArrayList<PointF> points = new ArrayList<>();
            PathMeasure pm = new PathMeasure(path, false);
            float length = pm.getLength();
            float[] coordinates = new float[2];
            // Samples the last built path once per unit of length, so a 400x200 outline yields
            // 1200 points. A path that has not been built has length 0 and never hits.
            for (int distance = 0; distance < length; distance++) {
                pm.getPosTan(distance, coordinates, null);
                points.add(new PointF(coordinates[0], coordinates[1]));
            }

            for (PointF pf : points) {
                if (touchPointRect.contains(pf.x, pf.y))
                    return true;
            }
        }

        return false;

    }

    /**
     * Moves one corner and realigns it with its two neighbours along the rotation angle.
     * With cascade set, the opposite corner is realigned as well.
     */
    public final void moveTopLeft(float x, float y, AnnotationBounds boxBounds, boolean cascade) {
        boxBounds.topLeft.set(x, y);
        // m measures the new top-left against the right edge (bottomRight to topRight), and
        // topRight is re-placed from topLeft using m along angle. The direction flips to angle+180
        // when topLeft lies right of or below topRight. If the two points coincide, neither branch
        // runs and topRight stays where it is.
        float m = (float) AppUtils.pointLineDistance(boxBounds.bottomRight, boxBounds.topRight, boxBounds.topLeft);
        if (boxBounds.topLeft.x < boxBounds.topRight.x || boxBounds.topLeft.y < boxBounds.topRight.y) {
            AppUtils.offsetPolarPoint(m, angle, boxBounds.topLeft, boxBounds.topRight);
        } else if (boxBounds.topLeft.x > boxBounds.topRight.x || boxBounds.topLeft.y > boxBounds.topRight.y) {
            AppUtils.offsetPolarPoint(m, angle + 180, boxBounds.topLeft, boxBounds.topRight);
        }

        // The same realignment for the left edge uses angle+90 or angle+270, depending on which
        // side of bottomLeft the new top-left lies.
        m = (float) AppUtils.pointLineDistance(boxBounds.bottomRight, boxBounds.bottomLeft, boxBounds.topLeft);
        if (boxBounds.topLeft.y < boxBounds.bottomLeft.y || boxBounds.topLeft.x > boxBounds.bottomLeft.x) {
            AppUtils.offsetPolarPoint(m, angle + 90, boxBounds.topLeft, boxBounds.bottomLeft);
        } else if (boxBounds.topLeft.y > boxBounds.bottomLeft.y || boxBounds.topLeft.x < boxBounds.bottomLeft.x) {
            AppUtils.offsetPolarPoint(m, angle + 270, boxBounds.topLeft, boxBounds.bottomLeft);
        }

        // The opposite corner is re-applied at its current position with cascade off, so recursion
        // stops after one level and that corner's two neighbours are realigned once more.
        if (cascade) {
            moveBottomRight(boxBounds.bottomRight.x, boxBounds.bottomRight.y, boxBounds, false);
        }
    }

    public final void moveTopRight(float x, float y, AnnotationBounds boxBounds, boolean cascade) {

        // Mirrors moveTopLeft: topLeft is realigned along angle or angle+180, and bottomRight
        // along angle+90 or angle+270.
        boxBounds.topRight.set(x, y);

        float m = (float) AppUtils.pointLineDistance(boxBounds.bottomLeft, boxBounds.topLeft, boxBounds.topRight);
        if (boxBounds.topRight.x > boxBounds.topLeft.x || boxBounds.topRight.y > boxBounds.topLeft.y) {
            AppUtils.offsetPolarPoint(m, angle + 180, boxBounds.topRight, boxBounds.topLeft);
        } else if (boxBounds.topRight.x < boxBounds.topLeft.x || boxBounds.topRight.y < boxBounds.topLeft.y) {
            AppUtils.offsetPolarPoint(m, angle, boxBounds.topRight, boxBounds.topLeft);
        }

        m = (float) AppUtils.pointLineDistance(boxBounds.bottomLeft, boxBounds.bottomRight, boxBounds.topRight);
        if (boxBounds.topRight.y < boxBounds.bottomRight.y || boxBounds.topRight.x > boxBounds.bottomRight.x) {
            AppUtils.offsetPolarPoint(m, angle + 90, boxBounds.topRight, boxBounds.bottomRight);
        } else if (boxBounds.topRight.y > boxBounds.bottomRight.y || boxBounds.topRight.x < boxBounds.bottomRight.x) {
            AppUtils.offsetPolarPoint(m, angle + 270, boxBounds.topRight, boxBounds.bottomRight);
        }
        // Cascades to the diagonal corner, bottom-left, with cascade off.
        if (cascade) {
            moveBottomLeft(boxBounds.bottomLeft.x, boxBounds.bottomLeft.y, boxBounds, false);
        }
    }

    public final void moveBottomLeft(float x, float y, AnnotationBounds boxBounds, boolean cascade) {

        // Mirrors the other drags: topLeft is realigned along angle+270 or angle+90, and
        // bottomRight along angle or angle+180.
        boxBounds.bottomLeft.set(x, y);

        float m = (float) AppUtils.pointLineDistance(boxBounds.topRight, boxBounds.topLeft, boxBounds.bottomLeft);
        if (boxBounds.bottomLeft.y > boxBounds.topLeft.y || boxBounds.bottomLeft.x < boxBounds.topLeft.x) {
            AppUtils.offsetPolarPoint(m, angle + 270, boxBounds.bottomLeft, boxBounds.topLeft);
        } else if (boxBounds.bottomLeft.y < boxBounds.topLeft.y || boxBounds.bottomLeft.x > boxBounds.topLeft.x) {
            AppUtils.offsetPolarPoint(m, angle + 90, boxBounds.bottomLeft, boxBounds.topLeft);
        }

        m = (float) AppUtils.pointLineDistance(boxBounds.topRight, boxBounds.bottomRight, boxBounds.bottomLeft);
        if (boxBounds.bottomLeft.x < boxBounds.bottomRight.x || boxBounds.bottomLeft.y < boxBounds.bottomRight.y) {
            AppUtils.offsetPolarPoint(m, angle, boxBounds.bottomLeft, boxBounds.bottomRight);
        } else if (boxBounds.bottomLeft.x > boxBounds.bottomRight.x || boxBounds.bottomLeft.y > boxBounds.bottomRight.y) {
            AppUtils.offsetPolarPoint(m, angle + 180, boxBounds.bottomLeft, boxBounds.bottomRight);
        }

        // Cascades to the diagonal corner, top-right, with cascade off.
        if (cascade) {
            moveTopRight(boxBounds.topRight.x, boxBounds.topRight.y, boxBounds, false);
        }
    }

    public final void moveBottomRight(float x, float y, AnnotationBounds boxBounds, boolean cascade) {
        // Mirrors the other drags: topRight is realigned along angle+270 or angle+90, and
        // bottomLeft along angle+180 or angle.
        boxBounds.bottomRight.set(x, y);

        float m = (float) AppUtils.pointLineDistance(boxBounds.topLeft, boxBounds.topRight, boxBounds.bottomRight);
        if (boxBounds.bottomRight.y > boxBounds.topRight.y || boxBounds.bottomRight.x < boxBounds.topRight.x) {
            AppUtils.offsetPolarPoint(m, angle + 270, boxBounds.bottomRight, boxBounds.topRight);
        } else if (boxBounds.bottomRight.y < boxBounds.topRight.y || boxBounds.bottomRight.x > boxBounds.topRight.x) {
            AppUtils.offsetPolarPoint(m, angle + 90, boxBounds.bottomRight, boxBounds.topRight);
        }

        m = (float) AppUtils.pointLineDistance(boxBounds.topLeft, boxBounds.bottomLeft, boxBounds.bottomRight);
        if (boxBounds.bottomRight.x > boxBounds.bottomLeft.x || boxBounds.bottomRight.y > boxBounds.bottomLeft.y) {
            AppUtils.offsetPolarPoint(m, angle + 180, boxBounds.bottomRight, boxBounds.bottomLeft);
        } else if (boxBounds.bottomRight.x < boxBounds.bottomLeft.x || boxBounds.bottomRight.y < boxBounds.bottomLeft.y) {
            AppUtils.offsetPolarPoint(m, angle, boxBounds.bottomRight, boxBounds.bottomLeft);
        }

        // Cascades to the diagonal corner, top-left, with cascade off.
        if (cascade) {
            moveTopLeft(boxBounds.topLeft.x, boxBounds.topLeft.y, boxBounds, false);
        }
    }

    public final void fitToPath(AnnotationBounds boxBounds) {

        RectF r = new RectF();
        // Passing true asks for exact bounds. For a rotated polygon that is the axis-aligned box
        // enclosing all four corners; the stored corner points are left untouched.
        path.computeBounds(r, true);

        boxBounds.set(r);
    }

}
