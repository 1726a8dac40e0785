package com.facebook.graphql.enums;

/** A GraphQL enum; a name it lacks reads as UNSET_OR_UNRECOGNIZED_ENUM_VALUE. */
public enum GraphQLCallToActionStyle {
  BUTTON_WITH_TEXT_ONLY, BUTTON_WITH_ICON, UNSET_OR_UNRECOGNIZED_ENUM_VALUE
}
