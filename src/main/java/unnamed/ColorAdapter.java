/*
 * Shows a list of round color swatches, one per integer color in the shared list, painting each
 * swatch's background with its color. The row whose position equals selectedIndex gets a
 * primary-color border and every other row gets a white one. selectedIndex is read only inside
 * getView, so a new selection shows only when rows are redrawn.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ColorAdapter extends BaseAdapter {
   /**
    * Overwritten on every getView, so it holds only the swatch of the row drawn last.
    */
   public CircleImageView swatch;
   /**
    * Starts at 0, so the first swatch has the highlighted border until another index is set.
    */
   public int selectedIndex;
   public Context context;
   public ArrayList<Integer> colors;
   public LayoutInflater inflater;


    public ColorAdapter(Context context, ArrayList<Integer> objects) {
        this.context = context;
        this.colors = objects;
        // Looked up once here and reused by every getView call.
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.colors.size();
    }

    @Override
    public Object getItem(int i) {
        return this.colors.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = this.inflater.inflate(R.layout.__color_adapter, null);
        }
        this.swatch = view.findViewById(R.id.img_theme);
        // Unboxing a null entry here would throw NullPointerException, so the list must hold only
        // non-null colors.
        int color = this.colors.get(i);
        this.swatch.setBackgroundColor(color);
        if (this.selectedIndex == i) {
            this.swatch.setBorderColor(this.context.getResources().getColor(R.color.colorPrimary));
        } else {
            // Rows other than selectedIndex get an opaque white border.
            this.swatch.setBorderColor(Color.WHITE);
        }
        return view;
    }
}
