package com.facebook.common.json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a model that is read from JSON by its @JsonProperty fields. */
@Retention(RetentionPolicy.RUNTIME)
public @interface AutoGenJsonDeserializer {
}
