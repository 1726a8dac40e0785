package com.facebook.graphql.enums;

/** A GraphQL enum; a name it lacks reads as UNSET_OR_UNRECOGNIZED_ENUM_VALUE. */
public enum GraphQLStoryActionLinkDestinationType {
  LINK, APP, MESSENGER, UNSET_OR_UNRECOGNIZED_ENUM_VALUE
}
