package com.instabug.library.annotation.recognition;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.annotation.PathNormalizer;
import app.annotation.ScoredPath;
import app.annotation.ShapeLists;

/**
 * Recognizes the shape of a hand drawn markup path by comparing it against
 * pre defined rectangle and oval models at different sizes and rotations.
 */
public final class ShapeRecognizer {

    public final Path normalizedPath;
    public int pixelCount, topPixelCount, bottomPixelCount, leftPixelCount, rightPixelCount;
    public float pathLength;
    public Paint paint;

    /**
     * Draws the normalized path in red on a 28x28 bitmap and counts its pixels overall and per
     * half, for extractFeatures to compare against.
     */
    public ShapeRecognizer(Path path) {

        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);

        // normalize model
        normalizedPath = PathNormalizer.normalize(path);

        pathLength = new PathMeasure(normalizedPath, false).getLength();

        int size = 28;
        int pathMargin = size / 2;

        // extract features
        Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        // The paint has no anti-alias flag, so stroke pixels come out exactly Color.RED and can be
        // matched by equality.
        paint.setColor(Color.RED);
        canvas.drawPath(normalizedPath, paint);
        int length = size * size;
        int[] pixels = new int[length];
        b.getPixels(pixels, 0, size, 0, 0, size, size);

        for (int i = 0; i < length; i++) {
            if (pixels[i] == Color.RED) {
                pixelCount++;
                // Pixels are row-major, so i < 28 * 14 = 392 means row 0 to 13 (top half) and i %
                // 28 < 14 means column 0 to 13 (left half). For example, i = 563 is row 20, column
                // 3: bottom and left.
                if (i < size * pathMargin) {
                    topPixelCount++;
                } else {
                    bottomPixelCount++;
                }
                if (i % size < pathMargin) {
                    leftPixelCount++;
                } else {
                    rightPixelCount++;
                }
            }
        }
    }

    /**
     * Draws both paths on a 28x28 bitmap and extracts their overlap features
     * into a {@link RecognitionResult}.
     *
     * @param inputPath the normalized, rotated shape model
     * @param lastModel the normalized path this recognizer was built from
     * @return a result object representing the output of the feature extraction process
     */
    public final RecognitionResult extractFeatures(Path inputPath, Path lastModel) {

        /*
         * normalized path will be mapped to 28x28 bounding box
         */
        final int PATH_SIZE = 28;

        // features extraction phase
        final Bitmap b = Bitmap.createBitmap(PATH_SIZE, PATH_SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        // The shape model is drawn in opaque black first and counted on its own, before the second
        // path changes the same pixels.
        paint.setColor(Color.BLACK);
        canvas.drawPath(inputPath, paint); // draw input path
        int[] pixels = new int[PATH_SIZE * PATH_SIZE];
        b.getPixels(pixels, 0, PATH_SIZE, 0, 0, PATH_SIZE, PATH_SIZE);

        // features extraction phase
        int modelPixelCount = 0;
        for (int j : pixels) {
            if (j == Color.BLACK)
                modelPixelCount++;
        }

        // Half-transparent white over black gives 0xFF808080 where both paths cover a pixel, and
        // 0x80FFFFFF where only this recognizer's path does. The loop below relies on these exact
        // values.
        paint.setColor(0x80FFFFFF);
        canvas.drawPath(lastModel, paint);  // draw model path
        int[] pixels2 = new int[PATH_SIZE * PATH_SIZE];
        b.getPixels(pixels2, 0, b.getWidth(), 0, 0, PATH_SIZE, PATH_SIZE);

        int overlapCount = 0;
        float hitCount = 0;
        float missCount = 0;
        for (int i = 0; i < PATH_SIZE * PATH_SIZE; i++) {
            // overlapping between input path and model
            if (pixels2[i] == 0xFF808080) {
                overlapCount++;
            }
            // count pixels covered only by the model
            else if (pixels2[i] == 0x80FFFFFF) {
                hitCount++;
            }
            // count pixels covered only by the input path
            else if (pixels2[i] == Color.BLACK) {
                missCount++;
            }
        }

        // If either path draws no pixels, these float divisions give NaN or Infinity rather than
        // throwing.
        float modelToInputRatio = hitCount / pixelCount;
        float overlapFactor = overlapCount / (float) modelPixelCount;
        float missFactor = missCount / (float) modelPixelCount;
        float rawMatch = overlapCount;
        RecognitionResult result = new RecognitionResult();
        // The score is the raw overlap count, and it alone decides ordering in
        // RecognitionResult.compareTo.
        result.score = (int) rawMatch;

        // This is the mean of three ratios. For example, with 100 model pixels, 60 overlap, 40
        // miss, 80 path pixels and 20 hits: (0.6 + 0.6 + 0.75) / 3 = 0.65.
        float similarity = (overlapFactor + (1 - missFactor + 1 - modelToInputRatio)) / 3.0F;
        result.similarity = similarity;
        result.missRatio = missFactor;
        result.hitRatio = modelToInputRatio;

        result.leftCount = leftPixelCount;
        result.topCount = topPixelCount;
        result.rightCount = rightPixelCount;
        result.bottomCount = bottomPixelCount;

        result.pathLength = pathLength;

        return result;
    }


    public final RecognitionResult recognize(ShapeKind kind) {

        ArrayList<RecognitionResult> resultList = new ArrayList<>();
        List<ScoredPath> models = null;
        RectF initialRect = new RectF(0, 0, 28, 28);

        // The model lists are shared statics that are filled once and reused. Only RECT and OVAL
        // get one; other kinds leave models null.
        if (kind == ShapeKind.RECT && (models = ShapeLists.candidates) == null) {
            models = ShapeLists.candidates = new ArrayList<>();
        } else if (kind == ShapeKind.OVAL && (models = ShapeLists.results) == null) {
            models = ShapeLists.results = new ArrayList<>();
        }

        // create the shape models, each one narrower than the previous
        if (models == null || models.isEmpty())
            for (int i = 0; i < 12; i++) {
                ScoredPath path = new ScoredPath();
                // Each step insets both sides by 1. The first model spans 1 to 27 and the twelfth
                // spans 12 to 16.
                initialRect.left += 1;
                initialRect.right -= 1;
                if (kind == ShapeKind.RECT) {
                    path.path.addRect(initialRect, Path.Direction.CW);
                    // models refers to this same list, so the comparison loop below sees the
                    // models added here.
                    ShapeLists.candidates.add(path);

                } else if (kind == ShapeKind.OVAL) {
                    path.path.addOval(initialRect, Path.Direction.CW);
                    ShapeLists.results.add(path);
                }
                // The offset is the relative inset, from 1/28 for the widest model to 12/28 for
                // the narrowest.
                path.score = initialRect.left / 28;
            }

        // compare the markup with each model
        if (models != null && !models.isEmpty())
            for (ScoredPath model : models) {
                // Rotations of 0 to 170 degrees about the box centre (14, 14) are enough, because
                // rectangles and ovals look the same after a 180 degree turn.
                for (int i = 0; i < 18; ++i) {
                    int angle = i * 10;
                    Path rotated = new Path(model.path);
                    Matrix matrix = new Matrix();
                    matrix.postRotate(angle, 14, 14);
                    rotated.transform(matrix);
                    Path normalized = PathNormalizer.normalize(rotated);
                    RecognitionResult result = extractFeatures(normalized, normalizedPath);
                    result.rotation = angle;
                    result.offset = model.score;
                    resultList.add(result);
                    if (kind == ShapeKind.OVAL && model.score == 0)
                        break;

                }
            }

        // For kinds without models the list is empty, and Collections.max throws
        // NoSuchElementException.
        RecognitionResult result = Collections.max(resultList);
        for (RecognitionResult v : resultList) ;

        resultList.size();

        return result;
    }
}
