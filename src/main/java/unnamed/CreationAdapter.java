/*
 * Binds a grid of saved images from a list of path strings, showing each image, a caption with a
 * date and time taken from its file name, and preview, share and delete buttons. The paths list is
 * shared with DeleteImageTask, which removes entries from it and redraws the grid.
 * deleteAfterDelay schedules that task, and refresh redraws after other changes to the list. Each
 * click listener is built with this adapter and the position and Uri bound for that row.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.CreationViewHolder> {
    public Activity activity;
    public ArrayList<String> paths;

    public CreationAdapter(Activity activity, ArrayList<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public CreationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CreationViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.__adapter_album, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final CreationViewHolder creationViewHolder, final int i) {
        final Uri uri = Uri.parse(this.paths.get(i));
        creationViewHolder.image.setImageURI(uri);
        // Each path must have a dot after its last slash, or the substring below throws
        // StringIndexOutOfBoundsException. A path with no slash at all starts the name at index 0,
        // because lastIndexOf returns -1.
        String path = this.paths.get(i);
        // File names are expected as yyyyMMdd_HHmmss.<ext>
        String[] parts = path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."))
                .split("_");
        // Stays null when the date part fails to parse, which makes the date text empty.
        Date date = null;

        Date time;
        try {
            // parts[1] is the HHmmss part after the underscore; a name without one has no time.
            time = new SimpleDateFormat("HHmmss", Locale.ENGLISH).parse(parts.length > 1 ? parts[1] : "");
        } catch (ParseException e) {
            e.printStackTrace();
            time = null;
        }

        // Shows 12-hour time with an AM/PM marker in the default locale, e.g. 134501 becomes 01:45
        // PM. A part that does not parse shows as empty.
        String timeText = time == null ? "" : new SimpleDateFormat("hh:mm a").format(time);

        String dateText;
        try {
            // SimpleDateFormat is lenient by default, so out-of-range digits roll over into a
            // later date instead of failing.
            date = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).parse(parts[0]);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Day, month and year are joined with slashes, using the default locale.
        dateText = date == null ? "" : new SimpleDateFormat("dd/MM/yyyy").format(date);
        // If both parts fail to parse, the caption is a single space.
        final String dateTitle = dateText + " " + timeText;
        creationViewHolder.dateText.setText(dateText + " " + timeText);
        // Every listener keeps the position it was bound with. DeleteImageTask calls
        // notifyDataSetChanged after each removal, so rows are rebound with their new positions.
        creationViewHolder.image.setOnClickListener(new CreationPreviewClickListener(this, i, uri, dateTitle, path));
        creationViewHolder.shareButton.setOnClickListener(new CreationShareClickListener(this, uri));
        creationViewHolder.deleteButton.setOnClickListener(new CreationDeleteClickListener(this, uri, i));
    }

    @Override
    public int getItemCount() {
        return this.paths.size();
    }

    /**
     * Redraws the grid after the shared list changed.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * new Handler() attaches to the calling thread's Looper, so this must be called from a thread
     * that has one. The delete runs about 100 ms later on that same thread, with the position as
     * it was at call time.
     */
    public void deleteAfterDelay(String path, int position) {
        new Handler().postDelayed(new DeleteImageTask(this, path, position), 100);
    }

    /**
     * Finds its four child views once when the holder is built, so binding a row needs no further
     * lookups.
     */
    public class CreationViewHolder extends RecyclerView.ViewHolder {
        public ImageView deleteButton;
        public TextView dateText;
        public ImageView image;
        public ImageView shareButton;

        public CreationViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.imageView);
            deleteButton = view.findViewById(R.id.imgDelete);
            shareButton = view.findViewById(R.id.imgShare);
            dateText = view.findViewById(R.id.textView);
        }
    }
}
