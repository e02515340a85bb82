/*
 * Abstract layer for the sticker view. Subclasses supply the drawing, size and background, and the
 * shared matrix maps their local box onto the view for corner and hit tests.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

/**
 * A layer on the sticker view: content of getWidth x getHeight placed on the view by its matrix.
 */
public abstract class Sticker {
    public final Matrix matrix = new Matrix();

    public abstract void draw(Canvas canvas);

    public abstract Drawable getBackground();

    public abstract int getWidth();

    public abstract int getHeight();

    public Matrix getMatrix() {
        return matrix;
    }

    /**
     * Corners left-top, right-top, left-bottom, right-bottom (x, y pairs) in view coordinates.
     */
    public float[] getCorners() {
        // Example: a 100x50 sticker translated by (10,20) gives (10,20), (110,20), (10,70),
        // (110,70).
        float[] points = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    public boolean contains(float x, float y) {
        // The touch is mapped back into local space. Edges count as inside, so for that sticker
        // the touch (60,45) becomes (50,25) and hits.
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= getWidth() && point[1] <= getHeight();
    }
}
