package com.facebook.feedback.ui;

import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.model.GraphQLFeedback;

/** Told of feedback as it loads: first the cached or fetched copy, then the fetched one, or the failure. */
public interface OnFeedbackLoadListener {
  void onFeedbackLoaded(GraphQLFeedback feedback);

  void onFeedbackUpdated(GraphQLFeedback feedback);

  void onFeedbackLoadFailed(ServiceException error);
}
