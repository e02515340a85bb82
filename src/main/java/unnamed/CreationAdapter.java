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

/**
 * Lists saved images by path; each row shows the image and a date and time taken from the file
 * name.
 */
public class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.CreationViewHolder> {
    public Activity activity;
    public ArrayList<String> paths;

    public CreationAdapter(Activity activity, ArrayList<String> arrayList) {
        this.activity = activity;
        this.paths = arrayList;
    }

    @Override
    public CreationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent for layout params but not attached; RecyclerView attaches
        // it.
        return new CreationViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.__adapter_album, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final CreationViewHolder creationViewHolder, final int i) {
        // The same path serves both as the image URI and as the source of the timestamp.
        final Uri parse = Uri.parse(this.paths.get(i).toString());
        creationViewHolder.image.setImageURI(parse);
        String str = this.paths.get(i).toString();
        // File names are expected as yyyyMMdd_HHmmss.<ext>
        String[] split = str.substring(str.lastIndexOf("/") + 1, str.lastIndexOf("."))
                .split("_");
        Date time = null;

        Date parse2;
        try {
            // split[1] is the HHmmss part after the underscore; a name without one has no time.
            parse2 = new SimpleDateFormat("HHmmss", Locale.ENGLISH).parse(split.length > 1 ? split[1] : "");
        } catch (ParseException e) {
            e.printStackTrace();
            parse2 = null;
        }

        // Shows 12-hour time with an AM/PM marker in the default locale, e.g. 134501 becomes 01:45
        // PM. A part that does not parse shows as empty.
        String format = parse2 == null ? "" : new SimpleDateFormat("hh:mm a").format(parse2);

        String format2;
        try {
            time = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).parse(split[0]);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reorders the yyyyMMdd part into day/month/year for display.
        format2 = time == null ? "" : new SimpleDateFormat("dd/MM/yyyy").format(time);
        final String format3 = format2 + " " + format;
        creationViewHolder.dateText.setText(format2 + " " + format);
        // The listeners capture i and the parsed URI as they were at bind time.
        creationViewHolder.image.setOnClickListener(new CreationPreviewClickListener(this, i, parse, format3, str));
        creationViewHolder.shareButton.setOnClickListener(new CreationShareClickListener(this, parse));
        creationViewHolder.deleteButton.setOnClickListener(new CreationDeleteClickListener(this, parse, i));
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

    public void deleteAfterDelay(String str, int position) {
        // The task runs 100 ms later on this thread's looper, removing the position given here.
        new Handler().postDelayed(new DeleteImageTask(this, str, position), 100);
    }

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
