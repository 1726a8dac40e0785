package com.facebook.ui.images.abtest.newpipeline;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Marks the flag that tells whether animated WebP images are decoded as WebP images rather than frames. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface IsNewWepImagesEnabled {
}
