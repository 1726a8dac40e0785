/*
 * Exposes a table of FbJsonField entries for GraphQLStreetAddress, keyed by JSON field name.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.ModelJsonDeserializer;

import java.util.Map;

/** Reads GraphQLStreetAddress from JSON. */
public class GraphQLStreetAddressDeserializer extends ModelJsonDeserializer {
  /**
   * Built once, when this class is initialised.
   */
  public static final Map<String, FbJsonField> fieldNameToJsonFieldMap = FbJsonField.forClass(GraphQLStreetAddress.class);
}
