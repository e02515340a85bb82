package unnamed;

import android.content.Context;

import com.squareup.picasso.Picasso;

/**
 * Loads drawable resources into image views off the UI thread, through Picasso.
 */
public class ImageLoader {
    public static Picasso with(Context context) {
        return Picasso.with(context);
    }
}
