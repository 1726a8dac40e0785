package com.facebook.groups.widget.groupsettingsrow.protocol;

import com.facebook.common.json.ModelJsonSerializer;

/** Writes PhotoModel as JSON. */
public class GroupSettingsRowDataModels_GroupSettingsRowDataModel_SettingsRowCoverPhotoModel_PhotoModelSerializer extends ModelJsonSerializer {
}
