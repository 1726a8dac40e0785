/*
 * Lists the push subscription levels on offer as immutable edges, each pairing a label with a
 * GraphQLGroupPushSubscriptionLevel.
 */
package com.facebook.groups.widget.groupsettingsrow.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

/** The PossiblePushSubscriptionLevels fields of a GraphQL result. */
public interface GroupSettingsRowDataInterfaces$GroupSubscriptionData$PossiblePushSubscriptionLevels extends Parcelable, GraphQLVisitableModel {
  ImmutableList<? extends GroupSettingsRowDataInterfaces$GroupSubscriptionData$PossiblePushSubscriptionLevels$Edges> edges();
}
