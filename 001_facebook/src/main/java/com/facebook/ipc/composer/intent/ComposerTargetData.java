package com.facebook.ipc.composer.intent;

import com.facebook.ipc.composer.model.TargetType;

/** Where the post goes: the id of the profile whose timeline gets it, 0 for the viewer's own. */
public class ComposerTargetData {
  public final long targetId;
  public final TargetType targetType;
  public final boolean actsAsTarget = false;

  public ComposerTargetData(long targetId) {
    this.targetId = targetId;
    this.targetType = targetId == 0 ? TargetType.UNDIRECTED : TargetType.USER;
  }

  public boolean hasTarget() {
    return targetId != 0;
  }
}
