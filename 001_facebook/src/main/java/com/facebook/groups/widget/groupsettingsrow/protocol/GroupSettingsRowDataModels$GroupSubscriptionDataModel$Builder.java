/*
 * Collects the fields for a new GroupSubscriptionDataModel; the GroupSettingsRowDataModel builder
 * has these same fields plus a cover photo.
 */
package com.facebook.groups.widget.groupsettingsrow.protocol;

import com.facebook.graphql.enums.GraphQLGroupPushSubscriptionLevel;
import com.facebook.graphql.enums.GraphQLGroupSubscriptionLevel;

/** Values for a new GroupSubscriptionDataModel. */
public final class GroupSettingsRowDataModels$GroupSubscriptionDataModel$Builder {
  public String id;
  public String name;
  public GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossiblePushSubscriptionLevelsModel possiblePushSubscriptionLevels;
  public GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossibleSubscriptionLevelsModel possibleSubscriptionLevels;
  /**
   * Current levels; the two possible-levels fields hold the alternatives as edge lists.
   */
  public GraphQLGroupPushSubscriptionLevel viewerPushSubscriptionLevel;
  public GraphQLGroupSubscriptionLevel viewerSubscriptionLevel;
}
