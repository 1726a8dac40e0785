/*
 * Holds one subscription level choice for a new EdgesModel: the shown label and its enum value.
 */
package com.facebook.groups.widget.groupsettingsrow.protocol;

import com.facebook.graphql.enums.GraphQLGroupSubscriptionLevel;

/** Values for a new EdgesModel. */
public final class GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossibleSubscriptionLevelsModel$EdgesModel$Builder {
  public String displayName;
  public GraphQLGroupSubscriptionLevel node;
}
