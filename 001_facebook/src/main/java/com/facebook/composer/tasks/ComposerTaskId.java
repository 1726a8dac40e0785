package com.facebook.composer.tasks;

/** The composer's tasks, one running per id. */
public enum ComposerTaskId {
  LOAD,
  FETCH,
  FETCH_PLACE,
  FETCH_APP_NAME,
  FETCH_ROBOTEXT,
  CHECK_IMPLICIT_LOCATION,
  FETCH_NEARBY_REGIONS
}
