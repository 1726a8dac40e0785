package com.facebook.graphql.model;

import com.facebook.common.json.ModelJsonSerializer;

/** Writes GraphQLStoryTopicsContext as JSON. */
public class GraphQLStoryTopicsContextSerializer extends ModelJsonSerializer {
}
