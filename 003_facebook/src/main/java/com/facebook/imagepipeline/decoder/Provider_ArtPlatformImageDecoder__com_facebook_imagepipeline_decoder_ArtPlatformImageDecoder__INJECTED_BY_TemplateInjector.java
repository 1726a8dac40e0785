/*
 * Serves as both Lazy and Provider for ArtPlatformImageDecoder, delegating each get() to
 * ArtPlatformImageDecoder.getInstance with the stored injector.
 */
package com.facebook.imagepipeline.decoder;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Provider;

/** Lazy and Provider for the ArtPlatformImageDecoder singleton, built on the first get(). */
public class Provider_ArtPlatformImageDecoder__com_facebook_imagepipeline_decoder_ArtPlatformImageDecoder__INJECTED_BY_TemplateInjector implements Lazy<ArtPlatformImageDecoder>, Provider<ArtPlatformImageDecoder> {
  private final InjectorLike injector;

  Provider_ArtPlatformImageDecoder__com_facebook_imagepipeline_decoder_ArtPlatformImageDecoder__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
  }

  @Override
  public ArtPlatformImageDecoder get() {
    // Nothing is cached here; each get() calls getInstance again, so whether one object is shared
    // depends on getInstance.
    return ArtPlatformImageDecoder.getInstance(injector);
  }
}
