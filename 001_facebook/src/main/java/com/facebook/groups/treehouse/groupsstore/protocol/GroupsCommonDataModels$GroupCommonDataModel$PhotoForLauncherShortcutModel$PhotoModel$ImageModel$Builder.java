package com.facebook.groups.treehouse.groupsstore.protocol;

/** Values for a new ImageModel. */
public final class GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel$PhotoModel$ImageModel$Builder {
  public String uri;
}
