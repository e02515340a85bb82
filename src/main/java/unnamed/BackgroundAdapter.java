/*
 * Shows one image per asset path in a list widget, decoding each file from the app's assets as its
 * row is drawn. getCount and getItem read the paths list handed to the constructor, so changes to
 * that list show only once the widget redraws. getView reuses a passed-in row view when there is
 * one, inflating a new row only when it is null, and fills its image from the asset at that
 * position.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class BackgroundAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<String> paths;

    public BackgroundAdapter(ArrayList<String> paths, Context context) {
        this.paths = paths;
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.paths.size();
    }

    @Override
    public Object getItem(int i) {
        return this.paths.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so an item's id changes when entries before it are removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh holder is built on every call and never attached to the row, so it only carries
        // the image lookup for this one call.
        BackgroundViewHolder backgroundViewHolder = new BackgroundViewHolder(this);
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.__bg_adapter, null);
        }
        backgroundViewHolder.image = view.findViewById(R.id.cvTextureItem);
        // Decodes the whole asset on the calling thread each time, closing the stream after; if
        // opening fails, it is logged and a reused view keeps its old image.
        try (InputStream stream = this.context.getAssets().open(this.paths.get(i))) {
            backgroundViewHolder.image.setImageBitmap(BitmapFactory.decodeStream(stream));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Holds the row's image view together with the adapter that built it.
     */
    public class BackgroundViewHolder {
        public ImageView image;
        public final BackgroundAdapter adapter;

        public BackgroundViewHolder(BackgroundAdapter backgroundAdapter) {
            this.adapter = backgroundAdapter;
        }
    }
}
