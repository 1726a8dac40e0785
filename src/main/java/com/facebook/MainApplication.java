package com.facebook;

import android.app.Application;

import com.facebook.inject.FbInjector;

/**
 * The app's Application: the process-wide start.
 */
public class MainApplication extends Application {
  @Override
  public void onCreate() {
    super.onCreate();
    new FbInjector(this);
  }
}
