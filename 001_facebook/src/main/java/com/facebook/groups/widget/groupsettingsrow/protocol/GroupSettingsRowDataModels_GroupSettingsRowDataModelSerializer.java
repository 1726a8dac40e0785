package com.facebook.groups.widget.groupsettingsrow.protocol;

import com.facebook.common.json.ModelJsonSerializer;

/** Writes GroupSettingsRowDataModel as JSON. */
public class GroupSettingsRowDataModels_GroupSettingsRowDataModelSerializer extends ModelJsonSerializer {
}
