package com.facebook.graphql.model;

import com.facebook.graphql.modelutil.ModelCreator;

/** Parcel creator of GraphQLStorySetItem. */
public final class GraphQLStorySetItem$1 extends ModelCreator<GraphQLStorySetItem> {
}
