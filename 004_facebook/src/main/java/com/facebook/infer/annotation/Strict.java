package com.facebook.infer.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a method that static analysis checks strictly for null dereferences; value says why. */
@Retention(RetentionPolicy.CLASS)
public @interface Strict {
  String value();
}
