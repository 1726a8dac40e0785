/*
 * Pairs a JSON deserializer with a name-keyed FbJsonField table made from the ImageModel class
 * inside the launcher-shortcut PhotoModel.
 */
package com.facebook.groups.treehouse.groupsstore.protocol;

import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.ModelJsonDeserializer;

import java.util.Map;

/** Reads ImageModel from JSON. */
public class GroupsCommonDataModels_GroupCommonDataModel_PhotoForLauncherShortcutModel_PhotoModel_ImageModelDeserializer extends ModelJsonDeserializer {
  /**
   * Static final, so it is computed once when this class initializes and then shared by every use.
   */
  public static final Map<String, FbJsonField> fieldNameToJsonFieldMap = FbJsonField.forClass(GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel$PhotoModel$ImageModel.class);
}
