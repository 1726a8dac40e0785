/*
 * Holds the image for a new cover PhotoModel; unlike the groupsstore PhotoModel builder it has no
 * id.
 */
package com.facebook.groups.widget.groupsettingsrow.protocol;

/** Values for a new PhotoModel. */
public final class GroupSettingsRowDataModels$GroupSettingsRowDataModel$SettingsRowCoverPhotoModel$PhotoModel$Builder {
  public GroupSettingsRowDataModels$GroupSettingsRowDataModel$SettingsRowCoverPhotoModel$PhotoModel$ImageModel image;
}
