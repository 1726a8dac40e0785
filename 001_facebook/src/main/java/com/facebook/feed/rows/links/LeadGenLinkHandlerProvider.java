package com.facebook.feed.rows.links;

import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.AbstractAssistedProvider;

/** Gives the link handler of a lead-gen attachment. */
public class LeadGenLinkHandlerProvider extends AbstractAssistedProvider<LeadGenLinkHandler> {
  public LeadGenLinkHandler get(GraphQLStoryAttachment attachment) {
    return new LeadGenLinkHandler(attachment);
  }
}
