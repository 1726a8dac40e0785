package com.facebook.composer.tagging;

/** Counts the people tagged in the post; people are tagged with mentions and tags (issue 15). */
public class ComposerTagStore {
  private int tagCount;

  public int getTagCount() {
    return tagCount;
  }
}
