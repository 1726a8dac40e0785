/*
 * Pairs a JSON deserializer with a name-keyed FbJsonField table made from the
 * GroupCacheInitialSyncModel class.
 */
package com.facebook.groups.treehouse.groupsstore.protocol;

import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.ModelJsonDeserializer;

import java.util.Map;

/** Reads GroupCacheInitialSyncModel from JSON. */
public class GroupsCommonDataModels_GroupCacheInitialSyncModelDeserializer extends ModelJsonDeserializer {
  /**
   * Static final, so it is computed once when this class initializes and then shared by every use.
   */
  public static final Map<String, FbJsonField> fieldNameToJsonFieldMap = FbJsonField.forClass(GroupsCommonDataModels$GroupCacheInitialSyncModel.class);
}
