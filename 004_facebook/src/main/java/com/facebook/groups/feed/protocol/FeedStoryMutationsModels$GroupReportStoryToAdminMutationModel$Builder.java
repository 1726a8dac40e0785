package com.facebook.groups.feed.protocol;

/** Values for a new GroupReportStoryToAdminMutationModel. */
public final class FeedStoryMutationsModels$GroupReportStoryToAdminMutationModel$Builder {
  public String clientMutationId;
}
