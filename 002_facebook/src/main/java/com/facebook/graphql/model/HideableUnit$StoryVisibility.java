package com.facebook.graphql.model;

/** Whether a feed unit is shown or hidden. */
public enum HideableUnit$StoryVisibility {
  VISIBLE,
  HIDDEN
}
