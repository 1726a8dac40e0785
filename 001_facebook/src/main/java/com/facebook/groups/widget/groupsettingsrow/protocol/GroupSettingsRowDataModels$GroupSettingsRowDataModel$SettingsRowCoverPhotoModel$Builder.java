/*
 * Holds the photo for a new SettingsRowCoverPhotoModel; it stays null unless assigned.
 */
package com.facebook.groups.widget.groupsettingsrow.protocol;

/** Values for a new SettingsRowCoverPhotoModel. */
public final class GroupSettingsRowDataModels$GroupSettingsRowDataModel$SettingsRowCoverPhotoModel$Builder {
  public GroupSettingsRowDataModels$GroupSettingsRowDataModel$SettingsRowCoverPhotoModel$PhotoModel photo;
}
