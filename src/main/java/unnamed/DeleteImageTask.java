/*
 * Deletes one image from the device media store by its file path, then removes it from the
 * adapter's shared list and updates the creations screen. It queries the store for the row whose
 * DATA column equals the path, deletes that row by its id, removes the list entry at the stored
 * position and redraws the grid. It then passes the new count to the activity and shows the
 * no-image text once the list is empty.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_MyCreation;

public class DeleteImageTask implements Runnable {
    public final CreationAdapter adapter;
    public final String path;
    /**
     * Must still point at this path when run executes, because the list entry is removed by index,
     * not by value.
     */
    public final int position;

    public DeleteImageTask(CreationAdapter adapter, String path, int position) {
        this.adapter = adapter;
        this.path = path;
        this.position = position;
    }

    @Override
    public void run() {
        String[] projection = new String[]{ MediaStore.Images.Media._ID };
        String[] selectionArgs = new String[]{ path };
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = adapter.activity.getContentResolver();
        // The path is passed as a bound selection argument rather than written into the SQL text,
        // so quotes in a path need no escaping.
        Cursor c = contentResolver.query( images, projection, MediaStore.Images.Media.DATA + " = ?", selectionArgs, null);

        try {
            // When no media row matches the path, nothing is deleted from the store and the list
            // and grid stay as they were.
            if (c.moveToFirst()) {
                long id = c.getLong(c.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                contentResolver.delete(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), null, null);
                adapter.paths.remove(position);
                adapter.notifyDataSetChanged();
                ((Activity_MyCreation) adapter.activity).updateDeleteVisibility(adapter.paths.size());

                if (adapter.paths.size() == 0) {
                    ((Activity_MyCreation) adapter.activity).showNoImageText();
                }
            }
        } finally {
            // Runs even if the delete or the activity calls throw, so the cursor is always closed.
            c.close();
        }
    }
}
