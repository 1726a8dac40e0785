/*
 * Holds the values for a new GeneratedGraphQLStoryActionLink in public mutable fields. Nothing
 * here checks or copies them, and a field left unset stays null.
 */
package com.facebook.graphql.model;

import com.facebook.graphql.enums.GraphQLCallToActionStyle;
import com.facebook.graphql.enums.GraphQLCallToActionType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLStoryActionLinkDestinationType;

/** Values for a new GeneratedGraphQLStoryActionLink. */
public final class GeneratedGraphQLStoryActionLink$Builder {
  public String captionWhenNotShared;
  public GraphQLComposerPromptPrefill composerPrefill;
  public String confirmationButtonText;
  public GraphQLCoupon coupon;
  public GraphQLStoryActionLinkDestinationType destinationType;
  public String followUpActionText;
  /**
   * A primitive, so an unset value reads as false rather than null, and the builder cannot tell
   * "not given" from false.
   */
  public boolean hasSharedInfo;
  public GraphQLNode item;
  public GraphQLLeadGenData leadGenData;
  public String linkDescription;
  public String linkDisplay;
  public GraphQLImage linkIconImage;
  public GraphQLCallToActionStyle linkStyle;
  public String linkTitle;
  public GraphQLCallToActionType linkType;
  public GraphQLImage linkVideoEndscreenIcon;
  public GraphQLPage page;
  public String primaryButtonText;
  public String privacySettingDescription;
  public String saveContext;
  public String secureSharingText;
  public String sendDescription;
  public String sentText;
  public GraphQLSponsorshipData sponsorship;
  public String title;
  public GraphQLTopic topic;
  public String unsubscribeDescription;
  public String urlString;
  /**
   * The only field typed by GraphQLObjectType; like the object fields above it has no default and
   * stays null until set.
   */
  public GraphQLObjectType objectType;
}
