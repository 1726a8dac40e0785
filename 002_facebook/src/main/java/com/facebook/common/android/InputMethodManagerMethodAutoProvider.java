/*
 * Looks up the system InputMethodManager through the injector's application context.
 */
package com.facebook.common.android;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.facebook.inject.InjectorLike;

/** The system's InputMethodManager, for showing and hiding the keyboard. */
public final class InputMethodManagerMethodAutoProvider {
  /**
   * Private, so no instance can be made; the class only offers the static lookup.
   */
  private InputMethodManagerMethodAutoProvider() {
  }

  public static InputMethodManager getInstance(InjectorLike injector) {
    // The cast holds because the input-method service is an InputMethodManager.
    return (InputMethodManager) injector.getFbInjector().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
  }
}
