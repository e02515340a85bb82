/*
 * Runnable that switches from the given splash screen activity to the main activity when run.
 */
package unnamed;

import android.content.Intent;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_Main;
import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities.Activity_SplashScreen;

public class LaunchMainRunnable implements Runnable {
    public final Activity_SplashScreen splashScreen;

    public LaunchMainRunnable(Activity_SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void run() {
        // Leave the splash screen and open the main activity
        Intent i = new Intent(splashScreen.getApplicationContext(), Activity_Main.class);
        splashScreen.startActivity(i);
        // Finishing removes the splash screen from the back stack, so Back from the main activity
        // won't return to it.
        splashScreen.finish();
    }
}
