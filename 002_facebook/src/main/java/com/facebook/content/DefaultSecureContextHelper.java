/*
 * The injector's singleton store holds one shared instance, built on first request. It starts each
 * activity from the given fragment, so that fragment's onActivityResult receives the result.
 */
package com.facebook.content;

import android.app.Fragment;
import android.content.Intent;

import com.facebook.inject.InjectorLike;

/** The app's SecureContextHelper, one for the app. */
public class DefaultSecureContextHelper implements SecureContextHelper {
  public static DefaultSecureContextHelper getInstance(InjectorLike injector) {
    return injector.getFbInjector().getSingleton(DefaultSecureContextHelper.class, DefaultSecureContextHelper::new);
  }

  @Override
  public void startActivityForResult(Intent intent, int requestCode, Fragment fragment) {
    fragment.startActivityForResult(intent, requestCode);
  }
}
