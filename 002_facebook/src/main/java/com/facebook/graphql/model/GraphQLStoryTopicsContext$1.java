package com.facebook.graphql.model;

import com.facebook.graphql.modelutil.ModelCreator;

/** Parcel creator of GraphQLStoryTopicsContext. */
public final class GraphQLStoryTopicsContext$1 extends ModelCreator<GraphQLStoryTopicsContext> {
}
