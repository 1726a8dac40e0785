/*
 * Describes one push subscription level the viewer could pick: a display label and its enum value.
 */
package com.facebook.groups.widget.groupsettingsrow.protocol;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLGroupPushSubscriptionLevel;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

/** The Edges fields of a GraphQL result. */
public interface GroupSettingsRowDataInterfaces$GroupSubscriptionData$PossiblePushSubscriptionLevels$Edges extends Parcelable, GraphQLVisitableModel {
  /**
   * Unlike the non-push edge type, these accessors have no get prefix.
   */
  String displayName();

  GraphQLGroupPushSubscriptionLevel node();
}
