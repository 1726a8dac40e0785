/*
 * Holds the fields of an action link that opens a link, each bound by @JsonProperty to its JSON
 * key so Jackson fills it when reading. The fields are package-private, which lets the builder in
 * this package set them directly.
 */
package com.facebook.graphql.model;

import com.facebook.graphql.enums.GraphQLCallToActionStyle;
import com.facebook.graphql.enums.GraphQLCallToActionType;
import com.facebook.graphql.enums.GraphQLStoryActionLinkDestinationType;
import com.facebook.graphql.modelutil.BaseGraphQLModel;
import com.fasterxml.jackson.annotation.JsonProperty;

/** The typed view of an action link that opens a link (type 491), made by its $Builder. */
public class GraphQLLinkOpenActionLink extends BaseGraphQLModel {
  @JsonProperty("destination_type")
  GraphQLStoryActionLinkDestinationType destinationType;
  @JsonProperty("link_description")
  String linkDescription;
  @JsonProperty("link_display")
  String linkDisplay;
  @JsonProperty("link_icon_image")
  GraphQLImage linkIconImage;
  @JsonProperty("link_style")
  GraphQLCallToActionStyle linkStyle;
  @JsonProperty("link_title")
  String linkTitle;
  @JsonProperty("link_type")
  GraphQLCallToActionType linkType;
  @JsonProperty("link_video_endscreen_icon")
  GraphQLImage linkVideoEndscreenIcon;
  @JsonProperty("sponsorship")
  GraphQLSponsorshipData sponsorship;
  @JsonProperty("title")
  String title;
  /**
   * The JSON key is "url" although the field is urlString, so renaming either side breaks the
   * binding.
   */
  @JsonProperty("url")
  String urlString;
}
