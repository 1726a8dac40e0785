package com.facebook.graphql.enums;

/** A GraphQL enum; a name it lacks reads as UNSET_OR_UNRECOGNIZED_ENUM_VALUE. */
public enum GraphQLStoryAttachmentStyle {
  SHARE, PHOTO, VIDEO, ALBUM, ANIMATED_IMAGE_SHARE, LEAD_GEN, UNSET_OR_UNRECOGNIZED_ENUM_VALUE
}
