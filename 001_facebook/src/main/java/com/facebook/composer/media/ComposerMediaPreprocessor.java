package com.facebook.composer.media;

/** Prepares attached media for upload; media join with attachments (issue 16). */
public class ComposerMediaPreprocessor {
  /** Stops preparing the media; none is prepared before attachments join. */
  public void cancelPreprocessing() {
  }
}
