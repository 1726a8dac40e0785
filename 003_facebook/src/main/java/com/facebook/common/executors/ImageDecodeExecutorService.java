package com.facebook.common.executors;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Marks the executor that decodes images. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ImageDecodeExecutorService {
}
