/*
 * Describes a group's subscription state: its id and name, the viewer's current feed and push
 * levels, and the lists of levels that could be chosen instead; GroupSettingsRowData extends it
 * with a cover photo.
 */
package com.facebook.groups.widget.groupsettingsrow.protocol;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLGroupPushSubscriptionLevel;
import com.facebook.graphql.enums.GraphQLGroupSubscriptionLevel;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

/** The GroupSubscriptionData fields of a GraphQL result. */
public interface GroupSettingsRowDataInterfaces$GroupSubscriptionData extends Parcelable, GraphQLVisitableModel {
  String getId();

  String getName();

  /**
   * Current level; the alternatives come from asPossibleSubscriptionLevels.
   */
  GraphQLGroupSubscriptionLevel getViewerSubscriptionLevel();

  /**
   * Push counterpart; its alternatives come from asPossiblePushSubscriptionLevels.
   */
  GraphQLGroupPushSubscriptionLevel getViewerPushSubscriptionLevel();

  GroupSettingsRowDataInterfaces$GroupSubscriptionData$PossibleSubscriptionLevels asPossibleSubscriptionLevels();

  GroupSettingsRowDataInterfaces$GroupSubscriptionData$PossiblePushSubscriptionLevels asPossiblePushSubscriptionLevels();
}
