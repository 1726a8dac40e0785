/*
 * Holds, in a static map built by FbJsonField.forClass, the JSON fields of
 * FriendRequestsFetchMutableContactFieldsModel, keyed by field name.
 */
package com.facebook.friends.protocol;

import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.ModelJsonDeserializer;

import java.util.Map;

/** Reads FriendRequestsFetchMutableContactFieldsModel from JSON. */
public class FriendRequestsConsistencyGraphQLModels_FriendRequestsFetchMutableContactFieldsModelDeserializer extends ModelJsonDeserializer {
  /**
   * Built once, when the class loads.
   */
  public static final Map<String, FbJsonField> fieldNameToJsonFieldMap = FbJsonField.forClass(FriendRequestsConsistencyGraphQLModels$FriendRequestsFetchMutableContactFieldsModel.class);
}
