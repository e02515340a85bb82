/*
 * Robolectric test that boots the app and checks that exactly one activity is resumed and that it
 * is Activity_Main.
 */
package com.Soltenia.Developer.photoeditor.AirForcePhotoEditor;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collection;

/**
 * Starts the app from its launcher activity, as a device does, and lets the splash hand over.
 * Prints the resumed activity and writes a picture of its window to target/shots/start.png.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {

    @Test
    public void start() throws Exception {
        Host.launch();
        // Read after launch returns, this lists every activity in the RESUMED stage at that
        // moment.
        Collection<Activity> resumed = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED);
        for (Activity activity : resumed) {
            System.out.println("Resumed: " + activity.getClass().getName());
        }
        Host.shot("start");
        // The checks come after the printout and the screenshot, so both exist even when the count
        // or the class is wrong.
        assertEquals(1, resumed.size());
        assertEquals(Activity_Main.class, resumed.iterator().next().getClass());
    }
}
