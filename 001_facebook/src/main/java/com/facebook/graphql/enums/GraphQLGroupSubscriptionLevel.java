package com.facebook.graphql.enums;

import com.facebook.common.json.AutoGenJsonHelper;

import javax.annotation.Nullable;

/** A GraphQL enum; a name it lacks reads as UNSET_OR_UNRECOGNIZED_ENUM_VALUE. */
public enum GraphQLGroupSubscriptionLevel {
  ALL_POSTS, HIGHLIGHTS, FRIEND_POSTS, OFF, UNSET_OR_UNRECOGNIZED_ENUM_VALUE;

  public static GraphQLGroupSubscriptionLevel fromString(@Nullable String name) {
    return AutoGenJsonHelper.enumValueOf(GraphQLGroupSubscriptionLevel.class, name);
  }
}
