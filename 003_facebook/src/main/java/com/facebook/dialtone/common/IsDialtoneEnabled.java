package com.facebook.dialtone.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Marks the flag that tells whether dialtone (the data-saving mode) is on. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface IsDialtoneEnabled {
}
