package com.facebook.graphql.enums;

/** A GraphQL enum; a name it lacks reads as UNSET_OR_UNRECOGNIZED_ENUM_VALUE. */
public enum GraphQLStorySaveNuxType {
  SAVE_NUX, SAVE_ALL_NUX, UNSET_OR_UNRECOGNIZED_ENUM_VALUE
}
