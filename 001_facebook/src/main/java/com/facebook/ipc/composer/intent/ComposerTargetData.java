package com.facebook.ipc.composer.intent;

/** Where the post goes: the id of the profile whose timeline gets it, 0 for the viewer's own. */
public class ComposerTargetData {
  public final long targetId;

  public ComposerTargetData(long targetId) {
    this.targetId = targetId;
  }
}
