package com.facebook.groups.feed.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/** The GroupReportStoryToAdminMutation fields of a GraphQL result. */
public interface FeedStoryMutationsInterfaces$GroupReportStoryToAdminMutation extends Parcelable, GraphQLVisitableModel {
}
