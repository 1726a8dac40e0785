package com.facebook.groups.widget.groupsettingsrow.protocol;

/** A group settings row: the group's subscription data and its cover photo. */
public interface GroupSettingsRowDataInterfaces$GroupSettingsRowData extends GroupSettingsRowDataInterfaces$GroupSubscriptionData {
  GroupSettingsRowDataInterfaces$GroupSettingsRowData$SettingsRowCoverPhoto settingsRowCoverPhoto();
}
