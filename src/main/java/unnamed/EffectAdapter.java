/*
 * List adapter for a strip of effect thumbnails, one per entry in items. Each row shows the same
 * base icon, then the ThumbEffects preview for its position, and a border that marks the row equal
 * to selectedPosition. Callers change the highlight through setSelectedPosition and must refresh
 * the list themselves, since the setter does not notify observers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class EffectAdapter extends BaseAdapter {

    public Activity activity;
    public ArrayList<Integer> items = new ArrayList<>();
    /**
     * Position whose thumbnail gets the primary colour border. It starts at 0, so the first row is
     * highlighted until it is set.
     */
    public int selectedPosition;
    public static LayoutInflater inflater = null;
    public int screenWidth;

    /**
     * Returns the value it stores, so a caller can set the position and use it in one expression.
     */
    public int setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        return selectedPosition;
    }

    public EffectAdapter(Activity activity, ArrayList<Integer> items) {
        this.activity = activity;
        this.items = items;
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Returns the position itself, not the Integer held in items.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        public CircleImageView thumb;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        ViewHolder holder;
        // Only a new row is inflated, and its thumbnail is cached in a ViewHolder tag. A recycled
        // row reads the thumbnail back from the tag.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.__effect_adapter, viewGroup, false);
            holder = new ViewHolder();
            holder.thumb = view.findViewById(R.id.effect_thumb);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The icon and border are set on every bind, because a recycled row still carries the
        // values from its previous position.
        holder.thumb.setImageResource(R.drawable.filter_icon);
        if (selectedPosition == i) {
            holder.thumb.setBorderColor(activity.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.thumb.setBorderColor(Color.WHITE);
        }
        // Each position shows its own effect preview on the thumbnail.
        if (i == 0) {
            ThumbEffects.applyEffect0(holder.thumb);
        } else if (i == 1) {
            ThumbEffects.applyEffect1(holder.thumb);
        } else if (i == 2) {
            ThumbEffects.applyEffect2(holder.thumb);
        } else if (i == 3) {
            ThumbEffects.applyEffect3(holder.thumb);
        } else if (i == 4) {
            ThumbEffects.applyEffect4(holder.thumb);
        } else if (i == 5) {
            ThumbEffects.applyEffect5(holder.thumb);
        } else if (i == 6) {
            ThumbEffects.applyEffect6(holder.thumb);
        } else if (i == 7) {
            ThumbEffects.applyEffect7(holder.thumb);
        } else if (i == 8) {
            ThumbEffects.applyEffect8(holder.thumb);
        } else if (i == 9) {
             ThumbEffects.applyEffect9(holder.thumb);
        } else if (i == 10) {
             ThumbEffects.applyEffect10(holder.thumb);
        } else if (i == 11) {
             ThumbEffects.applyEffect11(holder.thumb);
        } else if (i == 12) {
             ThumbEffects.applyEffect12(holder.thumb);
        } else if (i == 13) {
             ThumbEffects.applyEffect13(holder.thumb);
        } else if (i == 14) {
             ThumbEffects.applyEffect14(holder.thumb);
        } else if (i == 15) {
             ThumbEffects.applyEffect15(holder.thumb);
        } else if (i == 16) {
             ThumbEffects.applyEffect16(holder.thumb);
        } else if (i == 17) {
             ThumbEffects.applyEffect17(holder.thumb);
        } else if (i == 18) {
             // Position 18 is the last one with an effect. Any later position keeps the plain base
             // icon.
             ThumbEffects.applyEffect18(holder.thumb);
        }

        System.gc();
        return view;
    }
}
