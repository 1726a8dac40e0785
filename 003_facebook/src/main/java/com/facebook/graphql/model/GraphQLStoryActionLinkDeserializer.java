/*
 * Deserializes GraphQLStoryActionLink; its only own member is a static field table.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.ModelJsonDeserializer;

import java.util.Map;

/** Reads GraphQLStoryActionLink from JSON. */
public class GraphQLStoryActionLinkDeserializer extends ModelJsonDeserializer {
  /**
   * Computed once, at class load, by FbJsonField.forClass and shared by every instance.
   */
  public static final Map<String, FbJsonField> fieldNameToJsonFieldMap = FbJsonField.forClass(GraphQLStoryActionLink.class);
}
