/*
 * Builds a GraphQLLinkOpenActionLink by writing each setter's value straight into one instance
 * made with the builder. build() returns that same instance, not a copy. So setters called after
 * build() still change the returned link, and repeated build() calls return one shared object.
 */
package com.facebook.graphql.model;

import com.facebook.graphql.enums.GraphQLCallToActionStyle;
import com.facebook.graphql.enums.GraphQLCallToActionType;
import com.facebook.graphql.enums.GraphQLStoryActionLinkDestinationType;

/** Builds a GraphQLLinkOpenActionLink. */
public class GraphQLLinkOpenActionLink$Builder {
  /**
   * Made once per builder and filled in place by every setter; this is the exact object build()
   * hands out.
   */
  private final GraphQLLinkOpenActionLink link = new GraphQLLinkOpenActionLink();

  public void setDestinationType(GraphQLStoryActionLinkDestinationType destinationType) {
    link.destinationType = destinationType;
  }

  public void setLinkDescription(String linkDescription) {
    link.linkDescription = linkDescription;
  }

  public void setLinkDisplay(String linkDisplay) {
    link.linkDisplay = linkDisplay;
  }

  public void setLinkIconImage(GraphQLImage linkIconImage) {
    link.linkIconImage = linkIconImage;
  }

  public void setLinkStyle(GraphQLCallToActionStyle linkStyle) {
    link.linkStyle = linkStyle;
  }

  public void setLinkTitle(String linkTitle) {
    link.linkTitle = linkTitle;
  }

  public void setLinkType(GraphQLCallToActionType linkType) {
    link.linkType = linkType;
  }

  public void setLinkVideoEndscreenIcon(GraphQLImage linkVideoEndscreenIcon) {
    link.linkVideoEndscreenIcon = linkVideoEndscreenIcon;
  }

  public void setSponsorship(GraphQLSponsorshipData sponsorship) {
    link.sponsorship = sponsorship;
  }

  public void setTitle(String title) {
    link.title = title;
  }

  public void setUrlString(String urlString) {
    link.urlString = urlString;
  }

  /**
   * Does no validation: a field whose setter was never called stays null, and calling build()
   * twice yields the same link.
   */
  public GraphQLLinkOpenActionLink build() {
    return link;
  }
}
