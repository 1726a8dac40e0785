package com.facebook.composer.tasks;

/** The composer's background tasks; a new task replaces a running one of the same id. */
public enum ComposerTaskId {
  LOAD,
  FETCH,
  FETCH_PLACE,
  FETCH_APP_NAME,
  FETCH_ROBOTEXT,
  CHECK_IMPLICIT_LOCATION,
  FETCH_NEARBY_REGIONS
}
