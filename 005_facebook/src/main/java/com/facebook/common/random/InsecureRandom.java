package com.facebook.common.random;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Marks a Random that need not be cryptographically strong. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface InsecureRandom {
}
