/*
 * Launcher screen: the Handler is bound to the main looper, so LaunchMainRunnable runs on the UI
 * thread 3000 ms after the layout is set.
 */
package com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.R;

import unnamed.LaunchMainRunnable;

/**
 * Launcher screen. Shows the app's art for 3000 ms, then LaunchMainRunnable opens the home screen
 * and closes this one.
 */
public class Activity_SplashScreen extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.__activity_splashscreen);
        new Handler().postDelayed(new LaunchMainRunnable(this), 3000);
    }
}
