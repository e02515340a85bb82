/*
 * Adapter that shows one round thumbnail per integer in items, loading each one through Picasso as
 * a drawable resource id.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MagicItemAdapter extends BaseAdapter {
    public Context context;
    /**
     * mainLayout and thumbView are overwritten on every getView, so they hold only the views of
     * the most recently bound row.
     */
    public LinearLayout mainLayout;
    public CircleImageView thumbView;

    public ArrayList<Integer> items;

    public MagicItemAdapter(Context context, ArrayList<Integer> items) {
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
        // A recycled row is reused as it is. Only a new row is inflated, against the parent but
        // not attached to it.
        if (view == null) {
            LayoutInflater inflator = LayoutInflater.from(context);
            view = inflator.inflate(R.layout.__magic_item, parent, false);

        }
        mainLayout = view.findViewById(R.id.ll_main);
        thumbView = view.findViewById(R.id.img_editing);
        // The Integer is unboxed for Picasso, so a null entry would throw here.
        Picasso.with(context).load(items.get(i)).into(thumbView);

        System.gc();
        return view;
    }
}
