package com.facebook.groups.treehouse.groupsstore.protocol;

import com.facebook.common.json.ModelJsonSerializer;

/** Writes GroupsModel as JSON. */
public class GroupsCommonDataModels_GroupCacheInitialSyncModel_ActorModel_GroupsModelSerializer extends ModelJsonSerializer {
}
