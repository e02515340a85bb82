/*
 * Collects an AnimatedPoint at each accepted touch and draws all of them on every onDraw, in the
 * order they were added. The static fields are shared by every instance, and is_touch decides
 * whether touches are taken at all.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;

import java.util.ArrayList;

/**
 * Transparent overlay of the art tab: while touch is on, each touch point gets an AnimatedPoint,
 * which draws the chosen frame set's bitmaps there. With touch off, touches pass through.
 */
public class FrameState extends View {

    public static int frame1_position;
    public static int frame5ResourceId;
    /** Frame (0 to 3) that the next AnimatedPoint draws; shared by all points. */
    public static int frameIndex;

    /** "true" while the art tab is open; the overlay is made from the art list, so it starts on. */
    public String is_touch = "true";
    public final ArrayList<AnimatedPoint> points = new ArrayList<>();

    public FrameState(Activity_EditImage activity) {
        super(activity);
    }

    public void setIs_touch(String is_touch) {
        this.is_touch = is_touch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the exact string "true" turns touch on; "false", any other text or null returns
        // false, so the event goes on to the views below.
        if (!"true".equals(is_touch)) {
            return false;
        }
        // Every event adds a point, moves and lifts included, so a drag leaves one point per event
        // and the list is never emptied here.
        points.add(new AnimatedPoint(event.getX(), event.getY()));
        invalidate();
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        for (AnimatedPoint point : points) {
            point.drawFrame(canvas);
        }
    }
}
