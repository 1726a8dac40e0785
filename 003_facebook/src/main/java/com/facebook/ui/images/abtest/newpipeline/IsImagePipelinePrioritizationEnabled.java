package com.facebook.ui.images.abtest.newpipeline;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Marks the flag that tells whether image requests get priorities. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface IsImagePipelinePrioritizationEnabled {
}
