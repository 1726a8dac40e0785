/*
 * Collects a flyout page's arguments into one Bundle under fixed keys, with each setter returning
 * the builder so calls can be chained. build hands back that same Bundle rather than a copy, so
 * setters called after build still change it.
 */
package com.facebook.ufiservices.flyout;

import android.os.Bundle;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.ipc.feed.ProfileListParamType;

/** The arguments of a flyout page. */
public class UFIParamsBuilder {
  private final Bundle arguments = new Bundle();

  public UFIParamsBuilder setFeedbackId(String feedbackId) {
    arguments.putString("feedbackId", feedbackId);
    return this;
  }

  public UFIParamsBuilder setProfileListParamType(ProfileListParamType type) {
    arguments.putSerializable("profileListParamType", type);
    return this;
  }

  public UFIParamsBuilder setShowKeyboard(boolean showKeyboard) {
    arguments.putBoolean("showKeyboard", showKeyboard);
    return this;
  }

  public UFIParamsBuilder setAnalyticsTag(AnalyticsTag analyticsTag) {
    // A null tag throws NullPointerException here; the reply page turns this string back into a
    // tag with AnalyticsTag.getTagFromString.
    arguments.putString("moduleName", analyticsTag.toString());
    return this;
  }

  public UFIParamsBuilder setFeedback(GraphQLFeedback feedback) {
    arguments.putParcelable("feedback", feedback);
    return this;
  }

  public Bundle build() {
    return arguments;
  }
}
