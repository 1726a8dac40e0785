/*
 * Holds the edge list for a new PossiblePushSubscriptionLevelsModel.
 */
package com.facebook.groups.widget.groupsettingsrow.protocol;

import com.google.common.collect.ImmutableList;

/** Values for a new PossiblePushSubscriptionLevelsModel. */
public final class GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossiblePushSubscriptionLevelsModel$Builder {
  /**
   * Null until assigned; an ImmutableList cannot be altered once set.
   */
  public ImmutableList<GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossiblePushSubscriptionLevelsModel$EdgesModel> edges;
}
