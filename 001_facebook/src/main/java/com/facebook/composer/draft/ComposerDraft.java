/*
 * Holds one saved draft in three final fields. Jackson builds it from JSON through the annotated
 * constructor, whose property names must match the keys written when the draft is saved.
 */
package com.facebook.composer.draft;

import com.facebook.ipc.composer.model.ComposerType;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/** A post kept on the device to be finished later. */
public class ComposerDraft {
  public final String sessionId;
  public final ComposerType composerType;
  public final String text;

  @JsonCreator
  public ComposerDraft(@JsonProperty("sessionId") String sessionId, @JsonProperty("composerType") ComposerType composerType, @JsonProperty("text") String text) {
    this.sessionId = sessionId;
    this.composerType = composerType;
    this.text = text;
  }
}
