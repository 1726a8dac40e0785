package com.facebook.feed.rows.links;

import android.view.View;

import com.facebook.R;
import com.facebook.feed.rows.plugins.leadgen.LeadGenUtil;
import com.facebook.graphql.model.GraphQLStoryAttachment;

/**
 * Opens a lead-gen attachment's links: the privacy text opens the form's privacy policy, any other
 * text (the follow-up action) the action link's URL.
 */
public class LeadGenLinkHandler {
  private final GraphQLStoryAttachment attachment;

  LeadGenLinkHandler(GraphQLStoryAttachment attachment) {
    this.attachment = attachment;
  }

  public void handleClick(View view) {
    String url = view.getId() == R.id.privacy_setting ? LeadGenUtil.getPolicyUrl(attachment) : LeadGenUtil.getUrl(attachment);
    AttachmentLinkBinderFactory.open(view, url);
  }
}
