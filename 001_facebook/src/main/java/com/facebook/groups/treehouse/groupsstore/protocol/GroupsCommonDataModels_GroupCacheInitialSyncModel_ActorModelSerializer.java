package com.facebook.groups.treehouse.groupsstore.protocol;

import com.facebook.common.json.ModelJsonSerializer;

/** Writes ActorModel as JSON. */
public class GroupsCommonDataModels_GroupCacheInitialSyncModel_ActorModelSerializer extends ModelJsonSerializer {
}
