/*
 * Holds the values for a new GeneratedGraphQLStoryAttachment in public mutable fields. An unset
 * field stays null, or false for the two booleans.
 */
package com.facebook.graphql.model;

import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.google.common.collect.ImmutableList;

/** Values for a new GeneratedGraphQLStoryAttachment. */
public final class GeneratedGraphQLStoryAttachment$Builder {
  public ImmutableList<GraphQLStoryActionLink> actionLinks;
  public String deduplicationKey;
  public GraphQLTextWithEntities description;
  public boolean isAlbumAttachment;
  public boolean isMediaLocal;
  public GraphQLMedia media;
  public String mediaReferenceToken;
  public ImmutableList<GraphQLAttachmentProperty> properties;
  public GraphQLTextWithEntities source;
  /**
   * A list of GraphQLStoryAttachmentStyle values, so one attachment can carry several styles at
   * once.
   */
  public ImmutableList<GraphQLStoryAttachmentStyle> styleList;
  public ImmutableList<GraphQLStoryAttachment> subattachments;
  public String subtitle;
  public GraphQLNode target;
  public String title;
  public String tracking;
  public String urlString;
}
