package com.facebook.graphql.model;

import com.facebook.common.json.ModelJsonSerializer;

/** Writes GraphQLStreetAddress as JSON. */
public class GraphQLStreetAddressSerializer extends ModelJsonSerializer {
}
