/*
 * Public static fields that one screen writes and another reads later. Nothing here clears them,
 * so each value lasts until it is overwritten or the process ends, and any bitmap held here stays
 * in memory for that long.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Static hand-off state between the screens.
 */
public class AppState {
    /**
     * The feathered cut-out that the editor shows over its background.
     */
    public static Bitmap editBitmap;
    /**
     * The composed image that the editor saved, shown by the save screen.
     */
    public static Bitmap savedBitmap;
    public static String savedImagePath;
    public static String savedFilePath;
    /**
     * The file:// Uri of the last save. Empty until something is saved, so parsing it never fails.
     */
    public static String savedImageUri = "";
    /**
     * 100 while the editor waits for the crop screen, 0 once the crop is back.
     */
    public static int cropMode;
    /**
     * The sticker set that the sticker dialog shows: 100..1000, one for each of the ten category
     * buttons.
     */
    public static int stickerCategory;
}
