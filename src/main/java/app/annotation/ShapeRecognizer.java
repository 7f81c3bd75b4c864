/*
 * Classifies a drawn path as an arrow, line, rectangle, oval or none by comparing results from an
 * a_2 built on the query. The oval and rectangle results come from a_2.b. The arrow result comes
 * from rotating a fixed 28 by 28 arrow template through 36 steps of 10 degrees, normalizing each
 * copy with PathNormalizer and passing it to a_2.a with a_2's field g. The best rotation may be
 * swapped for its opposite. Then the result with the largest c wins, subject to thresholds on e, f
 * and k.
 */
package app.annotation;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;

import com.instabug.library.annotation.recognition.e_2;
import com.instabug.library.annotation.recognition.g_2;

import java.util.ArrayList;
import java.util.Collections;

import app.util2.AppUtils;

public final class ShapeRecognizer {

    /**
     * Every branch of recognize sets shape, but angle and confidence keep their default 0 where a
     * branch leaves them unset, as confidence does for LINE and ARROW.
     */
    public static final class RecognitionResult {
        public e_2 shape;
        public float confidence;
        public int angle;
    }

    public static RecognitionResult recognize(final Path query) {
        e_2 kind = e_2.NONE;
        RecognitionResult result = new RecognitionResult();
        com.instabug.library.annotation.recognition.a_2 algoRecognizer = new com.instabug.library.annotation.recognition.a_2(query);
        g_2 ovalResult = algoRecognizer.b(e_2.OVAL);
        Path normalizedArrowPath = algoRecognizer.g;
        ArrayList results = new ArrayList();

        // The template runs left to right through the middle of the box, so angle is atan2(0, 28)
        // = 0 degrees and the head points come from pointOnCircle with 9 at 225 and 135 around the
        // end point.
        PointF start = new PointF(0, 14);
        PointF end = new PointF(28, 14);
        float angle = (float) Math.toDegrees(Math.atan2(end.y - start.y, end.x - start.x));
        PointF arrowHead1 = AppUtils.pointOnCircle(9, 225 + angle, end);
        PointF arrowHead2 = AppUtils.pointOnCircle(9, angle + 135, end);

        final Path p = new Path();
        p.moveTo(start.x, start.y);
        p.lineTo(end.x, end.y);
        p.moveTo(arrowHead1.x, arrowHead1.y);
        p.lineTo(end.x, end.y);
        p.lineTo(arrowHead2.x, arrowHead2.y);
        final int degree = 10;

        // Index i holds the template rotated by 10*i degrees about the box centre (14,14),
        // covering 0 to 350; the flip below relies on this mapping from index to angle.
        for (int i = 0; i < 36; i++) {
            Path rotatedPath = new Path(p);
            Matrix transformationMatrix = new Matrix();
            transformationMatrix.postRotate(i * degree, 14, 14);
            rotatedPath.transform(transformationMatrix);
            Path resizedQuery = PathNormalizer.normalize(rotatedPath);
            g_2 libResult = algoRecognizer.a(resizedQuery, normalizedArrowPath);
            // b is overwritten with the rotation in degrees, so the chosen result carries its
            // angle.
            libResult.b = degree * i;
            results.add(libResult);
        }

        // Picks the greatest result under g_2's natural ordering.
        g_2 arrowResult = (g_2) Collections.max(results);
        // The best rotation is kept when it lies within 20 degrees of horizontal (0 to 20, 160 to
        // 200, 340 to 360), or when it is above 180 with j not greater than h, or below 180 with j
        // greater than h; otherwise the opposite rotation replaces it.
        if ((arrowResult.b >= 0 && arrowResult.b <= 20) ||
                (arrowResult.b <= 360 && arrowResult.b >= 360 - 20) ||
                (arrowResult.b >= 180 - 20 && arrowResult.b <= 180 + 20) ||
                (arrowResult.b > 180 && ((arrowResult.j > arrowResult.h ? g_2.a_2.BOTTOM : g_2.a_2.TOP) == g_2.a_2.TOP)) ||
                (arrowResult.b < 180 && ((arrowResult.j > arrowResult.h ? g_2.a_2.BOTTOM : g_2.a_2.TOP) == g_2.a_2.BOTTOM))) {
        } else {
            // take the candidate pointing the opposite way
            if (arrowResult.b < 180) {
                // For example, b = 70 maps to index 25, the 250 degree rotation, and b = 250 maps
                // to index 7, the 70 degree rotation.
                arrowResult = (g_2) results.get((arrowResult.b + 180) / degree);
            } else {
                arrowResult = (g_2) results.get((arrowResult.b - 180) / degree);
            }
            for (g_2 candidate : (ArrayList<g_2>) results) {
                float difference = candidate.c;
            }
            results.size();
        }
        g_2 rectResult = algoRecognizer.b(e_2.RECT);

        // The arrow must strictly beat both other results; a rectangle that only ties the oval
        // loses to it.
        if (arrowResult.c > rectResult.c && arrowResult.c > ovalResult.c) {
            // An e or f above 0.5 rejects the shape as NONE; the rectangle and oval branches use
            // the same check.
            if (arrowResult.e > .5f || arrowResult.f > .5f) {
            result.shape = kind;
            } else {
                // A k of 100 or more also gives NONE.
                if (arrowResult.k < 100) {
                    // The shape is a LINE when h is within 10 of j and i is within 10 of g, and an
                    // ARROW otherwise.
                    if (Math.abs(arrowResult.h - arrowResult.j) < 10 &&	Math.abs(arrowResult.i - arrowResult.g) < 10) {
                        result.shape = e_2.LINE;
                    } else {
                        result.shape = e_2.ARROW;
                    }
                    result.angle = arrowResult.b;
                } else {
                result.shape = kind;
                }
            }
        } else if (rectResult.c > ovalResult.c) {
            if (rectResult.e > .5f || rectResult.f > .5f) {
            result.shape = kind;
        } else {
            result.shape = e_2.RECT;
            result.angle = rectResult.b;
            result.confidence = rectResult.d;
        }
        } else {
            if (ovalResult.e > .5f || ovalResult.f > .5f) {
            result.shape = kind;
        } else {
            result.shape = e_2.OVAL;
            result.angle = ovalResult.b;
            result.confidence = ovalResult.d;
        }
        }

        return result;
    }
}
