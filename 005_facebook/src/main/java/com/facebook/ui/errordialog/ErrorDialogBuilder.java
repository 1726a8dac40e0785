/*
 * Tracks the currently resumed activity through the application's lifecycle callbacks, so show can
 * open an AlertDialog with the set title and message over it. When no activity is resumed, show
 * does nothing.
 */
package com.facebook.ui.errordialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Bundle;

/** Shows an error dialog over the activity that is in front. */
public class ErrorDialogBuilder implements Application.ActivityLifecycleCallbacks {
  private Activity resumed;
  private int title;
  private String message;

  /**
   * Registers in the constructor, so only activities resumed after construction are seen.
   */
  public ErrorDialogBuilder(Application application) {
    application.registerActivityLifecycleCallbacks(this);
  }

  public ErrorDialogBuilder setTitle(int title) {
    this.title = title;
    return this;
  }

  public ErrorDialogBuilder setMessage(String message) {
    this.message = message;
    return this;
  }

  public void show() {
    if (resumed != null) {
      new AlertDialog.Builder(resumed).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }
  }

  @Override
  public void onActivityResumed(Activity activity) {
    resumed = activity;
  }

  @Override
  public void onActivityPaused(Activity activity) {
    // Clears only when the tracked activity pauses; a late pause from another activity leaves the
    // newer one in place.
    resumed = resumed == activity ? null : resumed;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
  }

  @Override
  public void onActivityStarted(Activity activity) {
  }

  @Override
  public void onActivityStopped(Activity activity) {
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
  }
}
