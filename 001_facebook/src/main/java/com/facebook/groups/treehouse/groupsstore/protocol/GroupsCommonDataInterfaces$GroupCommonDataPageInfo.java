package com.facebook.groups.treehouse.groupsstore.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/** The GroupCommonDataPageInfo fields of a GraphQL result. */
public interface GroupsCommonDataInterfaces$GroupCommonDataPageInfo extends Parcelable, GraphQLVisitableModel {
}
