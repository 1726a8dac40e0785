package com.facebook.groups.treehouse.groupsstore.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/** The Image fields of a GraphQL result. */
public interface GroupsCommonDataInterfaces$GroupCommonData$PhotoForLauncherShortcut$Photo$Image extends Parcelable, GraphQLVisitableModel {
  String getUri();
}
