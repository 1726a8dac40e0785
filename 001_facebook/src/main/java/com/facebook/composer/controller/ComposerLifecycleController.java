package com.facebook.composer.controller;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Takes the keyboard down when the composer is paused, so it does not stay over the next screen. */
public class ComposerLifecycleController implements ComposerController, ComposerLifecycleNotifier.Listener {
  private final View layoutDelegate;

  ComposerLifecycleController(ComposerLifecycleNotifier lifecycleNotifier, View layoutDelegate) {
    this.layoutDelegate = layoutDelegate;
    lifecycleNotifier.addListener(this);
  }

  @Override
  public void onPause() {
    ((InputMethodManager) layoutDelegate.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(layoutDelegate.getWindowToken(), 0);
  }

  /** Makes the lifecycle controller for a composer. */
  public static class Factory {
    public ComposerLifecycleController create(ComposerLifecycleNotifier lifecycleNotifier, View layoutDelegate) {
      return new ComposerLifecycleController(lifecycleNotifier, layoutDelegate);
    }
  }
}
