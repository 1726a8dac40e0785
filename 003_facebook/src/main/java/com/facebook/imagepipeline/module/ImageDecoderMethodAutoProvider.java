package com.facebook.imagepipeline.module;

import com.facebook.imagepipeline.decoder.ArtPlatformImageDecoder;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.inject.InjectorLike;

/** Supplies the image decoder, on the platform decoder of Android 21 and above (the app's minimum). */
public class ImageDecoderMethodAutoProvider {
  public static ImageDecoder getInstance(InjectorLike injector) {
    return injector.getFbInjector().getSingleton(ImageDecoder.class, () -> new ImageDecoder(ArtPlatformImageDecoder.getInstance(injector)));
  }
}
