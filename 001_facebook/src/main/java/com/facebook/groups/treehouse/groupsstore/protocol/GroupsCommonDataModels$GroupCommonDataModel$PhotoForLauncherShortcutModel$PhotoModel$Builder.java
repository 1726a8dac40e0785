/*
 * Public fields holding a photo's id and image for a new PhotoModel.
 */
package com.facebook.groups.treehouse.groupsstore.protocol;

/** Values for a new PhotoModel. */
public final class GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel$PhotoModel$Builder {
  public String id;
  /**
   * Nested model whose builder holds the image uri.
   */
  public GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel$PhotoModel$ImageModel image;
}
