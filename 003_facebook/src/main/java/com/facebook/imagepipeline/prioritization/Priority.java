package com.facebook.imagepipeline.prioritization;

/** How urgently a request's image is needed. */
public enum Priority {
  HIGH,
  MEDIUM,
  LOW
}
