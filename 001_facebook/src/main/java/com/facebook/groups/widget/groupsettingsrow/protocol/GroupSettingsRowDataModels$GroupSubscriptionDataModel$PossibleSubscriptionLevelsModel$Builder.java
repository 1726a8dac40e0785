/*
 * Holds the edge list for a new PossibleSubscriptionLevelsModel.
 */
package com.facebook.groups.widget.groupsettingsrow.protocol;

import com.google.common.collect.ImmutableList;

/** Values for a new PossibleSubscriptionLevelsModel. */
public final class GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossibleSubscriptionLevelsModel$Builder {
  /**
   * Null until assigned, and the list itself cannot be changed.
   */
  public ImmutableList<GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossibleSubscriptionLevelsModel$EdgesModel> edges;
}
