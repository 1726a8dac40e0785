package com.facebook.proguard.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Keeps the annotated code through shrinking. */
@Retention(RetentionPolicy.CLASS)
public @interface DoNotStrip {
}
