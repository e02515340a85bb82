/*
 * Stand-in for the GifView of the gif-progress-bar library, which no reachable registry serves: it
 * shows the image resource that it is given, without animating it.
 */
package lal.adhish.gifprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifView extends ImageView {
    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
