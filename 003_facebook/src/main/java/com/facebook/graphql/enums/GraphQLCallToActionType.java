package com.facebook.graphql.enums;

/** A GraphQL enum; a name it lacks reads as UNSET_OR_UNRECOGNIZED_ENUM_VALUE. */
public enum GraphQLCallToActionType {
  LEARN_MORE, SIGN_UP, SHOP_NOW, SUBSCRIBE, UNSET_OR_UNRECOGNIZED_ENUM_VALUE
}
