package com.facebook.graphql.model;

import com.facebook.common.json.ModelJsonSerializer;

/** Writes GraphQLStorySetItem as JSON. */
public class GraphQLStorySetItemSerializer extends ModelJsonSerializer {
}
