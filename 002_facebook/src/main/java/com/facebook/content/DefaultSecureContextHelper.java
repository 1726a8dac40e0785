package com.facebook.content;

import com.facebook.inject.InjectorLike;

/** The app's SecureContextHelper, one for the app. */
public class DefaultSecureContextHelper implements SecureContextHelper {
  public static DefaultSecureContextHelper getInstance(InjectorLike injector) {
    return injector.getFbInjector().getSingleton(DefaultSecureContextHelper.class, DefaultSecureContextHelper::new);
  }
}
