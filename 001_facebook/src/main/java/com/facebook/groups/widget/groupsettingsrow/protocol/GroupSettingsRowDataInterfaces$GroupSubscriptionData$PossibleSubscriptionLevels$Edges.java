/*
 * One subscription level choice: getDisplayName gives its label and getNode its
 * GraphQLGroupSubscriptionLevel value.
 */
package com.facebook.groups.widget.groupsettingsrow.protocol;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLGroupSubscriptionLevel;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

/** The Edges fields of a GraphQL result. */
public interface GroupSettingsRowDataInterfaces$GroupSubscriptionData$PossibleSubscriptionLevels$Edges extends Parcelable, GraphQLVisitableModel {
  String getDisplayName();

  GraphQLGroupSubscriptionLevel getNode();
}
