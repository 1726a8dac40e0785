package com.facebook.groups.widget.groupsettingsrow.protocol;

import com.facebook.common.json.ModelJsonSerializer;

/** Writes GroupSubscriptionDataModel as JSON. */
public class GroupSettingsRowDataModels_GroupSubscriptionDataModelSerializer extends ModelJsonSerializer {
}
