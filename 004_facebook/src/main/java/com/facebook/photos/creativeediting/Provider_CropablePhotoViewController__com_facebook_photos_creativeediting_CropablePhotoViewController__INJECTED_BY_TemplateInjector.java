/*
 * Serves CropablePhotoViewController to the injector through get(), which calls
 * CropablePhotoViewController.create() each time; nothing is cached and the constructor's injector
 * is not stored.
 */
package com.facebook.photos.creativeediting;

import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/** Provides a new CropablePhotoViewController on each get(). */
public class Provider_CropablePhotoViewController__com_facebook_photos_creativeediting_CropablePhotoViewController__INJECTED_BY_TemplateInjector implements Provider<CropablePhotoViewController> {
  Provider_CropablePhotoViewController__com_facebook_photos_creativeediting_CropablePhotoViewController__INJECTED_BY_TemplateInjector(InjectorLike injector) {
  }

  @Override
  public CropablePhotoViewController get() {
    return CropablePhotoViewController.create();
  }
}
