package com.facebook.common.executors;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Marks the executor that runs on the main thread. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ForUiThread {
}
