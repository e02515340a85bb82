package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the system media provider (MediaStore images), which Robolectric lacks. Registered
 * by the runs that play the host, never by the app's manifest. Each file in a folder directly under
 * external storage is an image row: the folder is its bucket, and its id is a hash of its path.
 * Answers queries with a selection "column = ?" and deletes by _ID.
 */
public class MediaProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        // Only the column before the first space and selectionArgs[0] are used, as a string match,
        // and sortOrder and the uri are ignored; the system provider runs the full SQL selection
        // and ordering.
        String column = selection.substring(0, selection.indexOf(' '));
        for (File file : images()) {
            Map<String, Object> values = Map.of(MediaStore.MediaColumns._ID, id(file),
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME, file.getParentFile().getName(),
                    MediaStore.MediaColumns.DISPLAY_NAME, file.getName(), MediaStore.MediaColumns.DATA, file.getPath());
            if (selectionArgs[0].equals(String.valueOf(values.get(column)))) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < row.length; i++) {
                    row[i] = values.get(projection[i]);
                }
                cursor.addRow(row);
            }
        }
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        for (File file : images()) {
            if (id(file) == ContentUris.parseId(uri)) {
                return file.delete() ? 1 : 0;
            }
        }
        return 0;
    }

    static long id(File file) {
        return file.getPath().hashCode() & 0xffffffffL;
    }

    static List<File> images() {
        List<File> images = new ArrayList<>();
        File[] folders = Environment.getExternalStorageDirectory().listFiles(File::isDirectory);
        for (File folder : folders == null ? new File[0] : folders) {
            for (File file : folder.listFiles(File::isFile)) {
                images.add(file);
            }
        }
        images.sort(null);
        return images;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Nothing is inserted here; the system provider adds a row and returns its URI.
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
