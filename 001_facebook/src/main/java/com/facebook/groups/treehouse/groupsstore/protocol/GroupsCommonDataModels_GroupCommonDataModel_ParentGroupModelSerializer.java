package com.facebook.groups.treehouse.groupsstore.protocol;

import com.facebook.common.json.ModelJsonSerializer;

/** Writes ParentGroupModel as JSON. */
public class GroupsCommonDataModels_GroupCommonDataModel_ParentGroupModelSerializer extends ModelJsonSerializer {
}
