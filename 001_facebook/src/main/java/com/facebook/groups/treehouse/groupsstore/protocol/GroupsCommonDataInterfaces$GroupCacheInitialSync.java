package com.facebook.groups.treehouse.groupsstore.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/** The GroupCacheInitialSync fields of a GraphQL result. */
public interface GroupsCommonDataInterfaces$GroupCacheInitialSync extends Parcelable, GraphQLVisitableModel {
}
