/*
 * Wraps a Drawable as a Sticker sized by the drawable's intrinsic size and draws it through the
 * sticker's own matrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Sticker showing a drawable at its intrinsic size.
 */
public class DrawableLayer extends Sticker {
    public final Drawable drawable;

    public DrawableLayer(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void draw(Canvas canvas) {
        // save and restore keep the sticker's matrix from carrying over to later drawing on the
        // same canvas.
        canvas.save();
        canvas.concat(getMatrix());
        // Bounds are set again on every draw so the drawable fills its intrinsic size in sticker
        // space; a drawable without an intrinsic size reports -1.
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public Drawable getBackground() {
        return drawable;
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }
}
