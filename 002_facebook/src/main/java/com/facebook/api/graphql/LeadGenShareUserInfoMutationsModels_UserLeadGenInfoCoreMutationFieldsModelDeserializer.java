/*
 * A ModelJsonDeserializer for UserLeadGenInfoCoreMutationFieldsModel. Its public map from field
 * names to FbJsonField entries is built from that model class by FbJsonField.forClass, once, when
 * this class is initialized.
 */
package com.facebook.api.graphql;

import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.ModelJsonDeserializer;

import java.util.Map;

/** Reads UserLeadGenInfoCoreMutationFieldsModel from JSON. */
public class LeadGenShareUserInfoMutationsModels_UserLeadGenInfoCoreMutationFieldsModelDeserializer extends ModelJsonDeserializer {
  public static final Map<String, FbJsonField> fieldNameToJsonFieldMap = FbJsonField.forClass(LeadGenShareUserInfoMutationsModels$UserLeadGenInfoCoreMutationFieldsModel.class);
}
