/*
 * Holds the photo to put in a new PhotoForLauncherShortcutModel.
 */
package com.facebook.groups.treehouse.groupsstore.protocol;

/** Values for a new PhotoForLauncherShortcutModel. */
public final class GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel$Builder {
  /**
   * Stays null unless the caller assigns it.
   */
  public GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel$PhotoModel photo;
}
