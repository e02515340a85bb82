/*
 * Adapter that reuses recycled rows and loads each item's image into the row's ImageView through
 * Picasso.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Adapter that shows one sticker image per item. Each item is a resource id handed to Picasso.
 */
public class StickerItemAdapter extends BaseAdapter {
    public Context context;

    /**
     * Overwritten on every getView, so it holds only the ImageView of the most recently bound row.
     */
    public ImageView imageView;
    public ArrayList<Integer> items;

    public StickerItemAdapter(Context context, ArrayList<Integer> items) {
        this.context = context;
        this.items = items;
    }
    @Override
    public int getCount() {
        return items.size();
    }
    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(int i, View view, ViewGroup parent) {
        // The inflater is fetched on every call, including for recycled rows that never use it.
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (view == null) {
            // With a null root, the layout's own root layout_ attributes are ignored and the
            // parent list supplies default ones.
            view = layoutInflater.inflate(R.layout.__sticker_item1, null);
        }
        imageView = view.findViewById(R.id.img_editing);
        Picasso.with(context).load(items.get(i)).into(imageView);

        System.gc();
        return view;
    }
}
