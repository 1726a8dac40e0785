/*
 * Lists the subscription levels on offer as an immutable list of edges, each a label and level
 * pair.
 */
package com.facebook.groups.widget.groupsettingsrow.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

/** The PossibleSubscriptionLevels fields of a GraphQL result. */
public interface GroupSettingsRowDataInterfaces$GroupSubscriptionData$PossibleSubscriptionLevels extends Parcelable, GraphQLVisitableModel {
  ImmutableList<? extends GroupSettingsRowDataInterfaces$GroupSubscriptionData$PossibleSubscriptionLevels$Edges> getEdges();
}
