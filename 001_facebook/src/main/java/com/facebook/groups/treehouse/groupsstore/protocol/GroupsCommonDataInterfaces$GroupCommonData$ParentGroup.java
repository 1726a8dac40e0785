package com.facebook.groups.treehouse.groupsstore.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/** The ParentGroup fields of a GraphQL result. */
public interface GroupsCommonDataInterfaces$GroupCommonData$ParentGroup extends Parcelable, GraphQLVisitableModel {
}
