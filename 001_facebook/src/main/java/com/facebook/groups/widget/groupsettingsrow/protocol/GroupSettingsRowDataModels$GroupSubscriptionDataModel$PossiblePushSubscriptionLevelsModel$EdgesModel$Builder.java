/*
 * Holds one push level choice for a new EdgesModel: a label and its enum value.
 */
package com.facebook.groups.widget.groupsettingsrow.protocol;

import com.facebook.graphql.enums.GraphQLGroupPushSubscriptionLevel;

/** Values for a new EdgesModel. */
public final class GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossiblePushSubscriptionLevelsModel$EdgesModel$Builder {
  public String displayName;
  public GraphQLGroupPushSubscriptionLevel node;
}
