package com.facebook;

import android.app.Application;

/**
 * The app's Application: the process-wide start.
 */
public class MainApplication extends Application {
}
