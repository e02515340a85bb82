/*
 * Runs the app's activities under Robolectric as the system would, through a back stack kept in
 * two static deques. stack holds the activity controllers, and requests holds the intent each one
 * was started for result with. launch must come first in every test, because it empties both
 * deques, mounts external storage and registers the media provider. start pushes onto both deques,
 * and start and settle always pop both together, so the two stay the same size. Every public step
 * ends by idling the main looper, and idle and top call settle, so a finished activity is closed
 * and its result handed down before a test looks at the top.
 */
package com.Soltenia.Developer.photoeditor.AirForcePhotoEditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EditImage;
import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_EraserImage;
import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_FeatherImage;
import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_Main;
import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_SplashScreen;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import mediastore.MediaProvider;

/**
 * Plays the host's part for the tests and the start runner: the system that starts the app from
 * its launcher, opens the activities that it asks for, keeps them on a back stack, hands results
 * back, answers for the gallery, and serves the media provider. It does nothing that the app does.
 */
public final class Host {
    /**
     * The back stack with the newest activity at the head: push, peek and pop all work on the
     * first element.
     */
    private static final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * For each entry of stack, in step with it: the intent it was started for result with, or an
     * empty Intent with no component when no result is owed.
     */
    private static final Deque<Intent> requests = new ArrayDeque<>();

    private Host() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Starts the launcher activity, lets the splash run out and returns the home screen.
     */
    public static Activity_Main launch() {
        // Both deques are static and outlive a test, so they are emptied before the first activity
        // starts.
        stack.clear();
        requests.clear();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // Fails the test unless the manifest's launcher entry is the splash screen.
        assertEquals(Activity_SplashScreen.class.getName(), launcher.getComponent().getClassName());
        start(Activity_SplashScreen.class, launcher, null);
        // Letting 3000 ms pass runs the splash screen's delayed start of the home screen. settle
        // keeps the splash because it is the only entry, and start drops it if it is finishing.
        idle(3000);
        return follow(Activity_Main.class);
    }

    /**
     * Runs the main looper's tasks that are due within the next ms milliseconds.
     */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        settle();
    }

    /**
     * Taps the view with this id on the top activity, as a user does, and lets the UI run.
     */
    public static void click(int id) {
        View view = top().findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + app().getResources().getResourceName(id) + " on " + top());
        }
        view.performClick();
        // The 100 ms let work that the click posted to the looper run before the test checks
        // anything.
        idle(100);
    }

    public static Activity top() {
        // Settling first means the returned activity has not already finished. On an empty stack
        // peek gives null, so launch must have run.
        settle();
        return stack.peek().get();
    }

    /**
     * Opens the activity that the app asked for last, which must be of class cls.
     */
    public static <T extends Activity> T follow(Class<T> cls) {
        // Takes the intent off the application's record of started activities, so each start is
        // followed once and the next call sees the next start.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("nothing was started; top is " + top());
        }
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        Intent forResult = null;
        // If the top activity started this same intent for result, that record is consumed too and
        // the intent is kept so settle can deliver the result later. filterEquals compares action,
        // data, type, class, package and categories, but not extras.
        ShadowActivity.IntentForResult pending = shadowOf(stack.peek().get()).peekNextStartedActivityForResult();
        if (pending != null && pending.intent.filterEquals(intent)) {
            shadowOf(stack.peek().get()).getNextStartedActivityForResult();
            forResult = intent;
        }
        return start(cls, intent, forResult);
    }

    /**
     * Answers the top activity's request to another app (the gallery, the camera, a share target)
     * with this result, and returns the request.
     */
    public static Intent answer(int resultCode, Intent data) {
        // Consumes the request. receiveResult on the top activity's shadow then calls its
        // onActivityResult with resultCode and data.
        Intent request = shadowOf(app()).getNextStartedActivity();
        if (request == null) {
            throw new AssertionError("no request to answer on " + top());
        }
        shadowOf(top()).receiveResult(request, resultCode, data);
        idle(100);
        return request;
    }

    /**
     * The gallery's answer: a picture file made for the run, handed over as its Uri.
     */
    public static Intent picture(Bitmap bitmap, String name) throws IOException {
        File file = new File(app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent().setData(Uri.fromFile(file));
    }

    /**
     * From the launcher to the eraser with this picture, picked from the gallery with the
     * permissions granted.
     */
    public static Activity_EraserImage pickPhoto(Bitmap bitmap) throws IOException {
        // Granting before launch lets the gallery tap start the picker at once instead of a
        // permission request.
        shadowOf(app()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        launch();
        click(R.id.gallary);
        answer(Activity.RESULT_OK, picture(bitmap, "picked.png"));
        return follow(Activity_EraserImage.class);
    }

    /**
     * From the launcher through the eraser (done) and the feather screen (save) to the editor.
     */
    public static Activity_EditImage openEditor(Bitmap bitmap) throws IOException {
        pickPhoto(bitmap);
        click(R.id.btn_done);
        follow(Activity_FeatherImage.class);
        click(R.id.save_image_btn);
        return follow(Activity_EditImage.class);
    }

    /**
     * Writes a PNG of the top activity's window to target/shots/name.png and returns it.
     */
    public static Bitmap shot(String name) throws IOException {
        View decor = top().getWindow().getDecorView();
        // createBitmap rejects a width or height of zero, so the window must have been laid out.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/shots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return bitmap;
    }

    public static File externalStorage() {
        return Environment.getExternalStorageDirectory();
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent, Intent forResult) {
        // A top that is finishing, such as one that finished right after starting the next, is
        // destroyed and dropped with its requests entry, and its result goes to no one. Otherwise
        // the top is paused and stopped as it goes behind the new activity.
        if (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            stack.pop().pause().stop().destroy();
            requests.pop();
        } else if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        stack.push(controller);
        // The empty Intent's null component tells settle that no result is owed.
        requests.push(forResult == null ? new Intent() : forResult);
        return controller.get();
    }

    /**
     * Closes finished activities and resumes the one below, handing it the result it asked for.
     */
    private static void settle() {
        // The bottom entry is never closed here, so a lone finishing activity stays until start
        // replaces it.
        while (stack.size() > 1 && stack.peek().get().isFinishing()) {
            ActivityController<? extends Activity> done = stack.pop();
            Intent forResult = requests.pop();
            // The shadow is taken before destroy so the result code and intent that the finished
            // activity set can still be read.
            ShadowActivity finished = shadowOf(done.get());
            done.pause().stop().destroy();
            ActivityController<? extends Activity> below = stack.peek();
            below.restart();
            // Only an intent that follow kept for result has a component. onActivityResult then
            // runs after restart and before resume, as on a device.
            if (forResult.getComponent() != null) {
                shadowOf(below.get()).receiveResult(forResult, finished.getResultCode(), finished.getResultIntent());
            }
            below.resume();
        }
    }
}
