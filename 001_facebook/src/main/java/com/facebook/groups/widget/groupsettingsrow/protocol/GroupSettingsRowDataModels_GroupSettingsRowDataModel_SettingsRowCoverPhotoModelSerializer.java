package com.facebook.groups.widget.groupsettingsrow.protocol;

import com.facebook.common.json.ModelJsonSerializer;

/** Writes SettingsRowCoverPhotoModel as JSON. */
public class GroupSettingsRowDataModels_GroupSettingsRowDataModel_SettingsRowCoverPhotoModelSerializer extends ModelJsonSerializer {
}
