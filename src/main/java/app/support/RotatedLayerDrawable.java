/*
 * Draws its layers turned 180 degrees about the centre of another drawable's bounds, so the pivot
 * follows sizeSource rather than this drawable's own bounds.
 */
package app.support;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public final class RotatedLayerDrawable extends LayerDrawable {

    public final float rotationDegrees = 180f;
    public final Drawable sizeSource;

    public RotatedLayerDrawable(Drawable[] layers, Drawable sizeSource) {
        super(layers);
        this.sizeSource = sizeSource;
    }

    @Override
    public void draw(Canvas canvas) {
        // save and restore keep the rotation from affecting later drawing on the same canvas.
        canvas.save();
        canvas.rotate(rotationDegrees,
                sizeSource.getBounds().width() / 2f,
                sizeSource.getBounds().height() / 2f);
        super.draw(canvas);
        canvas.restore();
    }
}
