/*
 * Shows a long-duration Toast with a ToastBuilder's text, using the application context so no
 * activity is needed; getInstance builds a new one on each call.
 */
package com.facebook.ui.toaster;

import android.content.Context;
import android.widget.Toast;

import com.facebook.inject.InjectorLike;

/** Shows toasts. */
public class Toaster {
  private final Context context;

  Toaster(Context context) {
    this.context = context;
  }

  public static Toaster getInstance(InjectorLike injector) {
    return new Toaster(injector.getFbInjector().getApplicationContext());
  }

  public void show(ToastBuilder toast) {
    Toast.makeText(context, toast.text, Toast.LENGTH_LONG).show();
  }
}
