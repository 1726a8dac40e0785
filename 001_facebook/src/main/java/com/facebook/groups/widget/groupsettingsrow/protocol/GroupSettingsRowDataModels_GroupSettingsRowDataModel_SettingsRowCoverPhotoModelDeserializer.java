/*
 * Extends ModelJsonDeserializer and adds only one member: a public map from field name to
 * FbJsonField for the cover-photo model.
 */
package com.facebook.groups.widget.groupsettingsrow.protocol;

import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.ModelJsonDeserializer;

import java.util.Map;

/** Reads SettingsRowCoverPhotoModel from JSON. */
public class GroupSettingsRowDataModels_GroupSettingsRowDataModel_SettingsRowCoverPhotoModelDeserializer extends ModelJsonDeserializer {
  /**
   * Built once by FbJsonField.forClass when the class is initialized, from the cover-photo model
   * class and not from any instance.
   */
  public static final Map<String, FbJsonField> fieldNameToJsonFieldMap = FbJsonField.forClass(GroupSettingsRowDataModels$GroupSettingsRowDataModel$SettingsRowCoverPhotoModel.class);
}
