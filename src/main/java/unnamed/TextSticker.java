/*
 * Draws a block of text on a background drawable as a sticker whose size is the drawable's
 * intrinsic size. Callers set text and style through chaining setters, then call fitToBounds,
 * which shrinks the pixel size until the text fits textBounds, ellipsizes it if even the floor
 * size overflows, and builds the StaticLayout. draw applies the sticker matrix separately to the
 * background and to that layout, so fitToBounds must have run before the first draw.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.core.content.ContextCompat;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.R;

public class TextSticker extends Sticker {
    public final Context context;
    public Drawable background;
    /**
     * Both rectangles start as the full background size; draw checks textBounds' width to choose
     * how the text is placed.
     */
    public final Rect backgroundBounds;
    public final Rect textBounds;
    /**
     * Built only by fitToBounds and read by draw.
     */
    public StaticLayout layout;
    public final TextPaint paint;
    /**
     * Both sizes are in pixels; the constructor and setTextSize convert from sp.
     */
    public float minTextSize;
    public float textSize;
    public Layout.Alignment alignment;
    public String text;
    public float lineSpacingMultiplier = 1.0f;
    public float lineSpacingExtra = 0.0f;

    public TextSticker(Context context) {
        this(context, null);
    }

    public TextSticker(Context context, Drawable drawable) {
        this.context = context;
        this.background = drawable;
        // The background must be set before the bounds below, because getWidth and getHeight read
        // its intrinsic size.
        if (this.background == null) {
            this.background = ContextCompat.getDrawable(context, R.drawable.xml_sticker_background);
        }
        this.paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.backgroundBounds = new Rect(0, 0, getWidth(), getHeight());
        this.textBounds = new Rect(0, 0, getWidth(), getHeight());
        // With a scaledDensity of 2, for example, the floor is 12 px and the starting size 64 px.
        this.minTextSize = spToPx(6.0f);
        this.textSize = spToPx(32.0f);
        this.alignment = Layout.Alignment.ALIGN_CENTER;
        this.paint.setTextSize(this.textSize);
    }

    @Override
    public void draw(Canvas canvas) {
        Matrix matrix = getMatrix();
        canvas.save();
        canvas.concat(matrix);
        if (this.background != null) {
            this.background.setBounds(this.backgroundBounds);
            this.background.draw(canvas);
        }
        // The background gets its own save and restore, so the text pass starts again from the
        // untouched canvas before applying the matrix.
        canvas.restore();
        canvas.save();
        canvas.concat(matrix);
        // At full width the text starts at x 0 and is centered in the sticker's height; otherwise
        // it starts at textBounds' corner and is centered in that rectangle's height. Example:
        // height 200 and layout height 80 give a shift of 100 - 40 = 60, using integer division.
        if (this.textBounds.width() == getWidth()) {
            canvas.translate(0.0f, (getHeight() / 2) - (this.layout.getHeight() / 2));
        } else {
            canvas.translate(this.textBounds.left, this.textBounds.top + ((this.textBounds.height() / 2) - (this.layout.getHeight() / 2)));
        }
        this.layout.draw(canvas);
        canvas.restore();
    }

    public TextSticker setTextSize(float size) {
        // size is in sp; the paint's pixel value is stored back so fitToBounds starts its search
        // from it.
        this.paint.setTextSize(spToPx(size));
        this.textSize = this.paint.getTextSize();
        return this;
    }

    public TextSticker setTypeface(Typeface typeface) {
        this.paint.setTypeface(typeface);
        return this;
    }

    public TextSticker setTextColor(int color) {
        this.paint.setColor(color);
        return this;
    }

    public TextSticker setAlignment(Layout.Alignment alignment) {
        // Read only when fitToBounds builds the layout.
        this.alignment = alignment;
        return this;
    }

    public TextSticker setText(String text) {
        // The drawn text changes only after fitToBounds rebuilds the layout.
        this.text = text;
        return this;
    }

    public String getText() {
        return this.text;
    }

    @Override
    public Drawable getBackground() {
        return this.background;
    }

    @Override
    public int getHeight() {
        // Width and height come straight from the background, so a larger drawable gives a larger
        // sticker.
        return this.background.getIntrinsicHeight();
    }

    @Override
    public int getWidth() {
        return this.background.getIntrinsicWidth();
    }

    // Shrinks the text until it fits the bounds; at the minimum size the last visible line is ellipsized.
    public TextSticker fitToBounds() {
        int height = this.textBounds.height();
        int width = this.textBounds.width();
        CharSequence text = getText();
        // Empty or null text, empty bounds or a non-positive size leave everything unchanged,
        // including any old layout.
        if (!(text == null || text.length() <= 0 || height <= 0 || width <= 0)) {
            float f = this.textSize;
            if (!(f <= 0.0f)) {
                float size = f;
                int textHeight = measureHeight(text, width, f);
                // Example: from 64 px with a 12 px floor it tries 62, 60 and so on until the text
                // fits; max clamps the last step so the size never drops below the floor.
                while (textHeight > height && size > this.minTextSize) {
                    size = Math.max(size - 2.0f, this.minTextSize);
                    textHeight = measureHeight(text, width, size);
                }
                // Truncation is tried only when even the floor size still overflows.
                if (size == this.minTextSize && textHeight > height) {
                    TextPaint textPaint = new TextPaint(this.paint);
                    textPaint.setTextSize(size);
                    StaticLayout staticLayout = new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, this.lineSpacingMultiplier, this.lineSpacingExtra, false);
                    if (staticLayout.getLineCount() > 0) {
                        // getLineForVertical(height) is the line at the bottom edge; stepping back
                        // one keeps the lines above it, and a result of -1 skips the ellipsis.
                        int lastLine = staticLayout.getLineForVertical(height) - 1;
                        if (lastLine >= 0) {
                            int lineStart = staticLayout.getLineStart(lastLine);
                            int lineEnd = staticLayout.getLineEnd(lastLine);
                            f = staticLayout.getLineWidth(lastLine);
                            // The ellipsis width is reserved so the added character still fits the
                            // line.
                            float ellipsisWidth = textPaint.measureText("\u2026");
                            int i = lineEnd;
                            // Drops characters from the end of that line until the line plus the
                            // ellipsis fits the width, or the line is empty.
                            while (width < f + ellipsisWidth && i > lineStart) {
                                i--;
                                f = textPaint.measureText(text.subSequence(lineStart, i).toString());
                            }
                            // Text after position i, including all later lines, is dropped, and
                            // this.text now holds the shortened copy.
                            setText(text.subSequence(0, i) + "\u2026");
                        }
                    }
                }
                // measureHeight changed the paint during the search, so the chosen size is set
                // again here.
                this.paint.setTextSize(size);
                // Uses this.text, which may be the ellipsized copy, and the caller's alignment;
                // measuring used ALIGN_NORMAL, which does not change where lines break.
                this.layout = new StaticLayout(this.text, this.paint, this.textBounds.width(), this.alignment, this.lineSpacingMultiplier, this.lineSpacingExtra, true);
            }
        }
        return this;
    }

    /**
     * Leaves the paint at the given size, so callers must set the final size afterwards, as
     * fitToBounds does.
     */
    public int measureHeight(CharSequence text, int width, float size) {
        this.paint.setTextSize(size);
        return new StaticLayout(text, this.paint, width, Layout.Alignment.ALIGN_NORMAL, this.lineSpacingMultiplier, this.lineSpacingExtra, true).getHeight();
    }

    public final float spToPx(float sp) {
        // scaledDensity includes the user's font scale, so text grows with the system font
        // setting.
        return sp * this.context.getResources().getDisplayMetrics().scaledDensity;
    }
}
