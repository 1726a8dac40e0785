package com.facebook.feedback.abtest;

import com.facebook.inject.InjectorLike;

/** The comments flyout's experiments; none is running. */
public class FeedbackExperimentController {
  public static FeedbackExperimentController getInstance(InjectorLike injector) {
    return new FeedbackExperimentController();
  }
}
