/*
 * Returns the app-wide ErrorDialogBuilder, created from the application context on the first
 * request and kept in the root injector's singleton store.
 */
package com.facebook.groups.treehouse.app;

import android.app.Application;

import com.facebook.inject.InjectorLike;
import com.facebook.ui.errordialog.ErrorDialogBuilder;

/** Supplies the app's error dialog builder. */
public class ErrorDialogBuilderMethodAutoProvider {
  public static ErrorDialogBuilder getInstance(InjectorLike injector) {
    return injector.getFbInjector().getSingleton(ErrorDialogBuilder.class,
        () -> new ErrorDialogBuilder((Application) injector.getFbInjector().getApplicationContext()));
  }
}
