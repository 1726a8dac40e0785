package com.facebook.ipc.composer.model;

/** What the composer is opened to write. */
public enum ComposerType {
  STATUS,
  SHARE,
  EDIT,
  SELL,
  ALBUM_CREATION,
  RECOMMENDATION,
  LIFE_EVENT
}
