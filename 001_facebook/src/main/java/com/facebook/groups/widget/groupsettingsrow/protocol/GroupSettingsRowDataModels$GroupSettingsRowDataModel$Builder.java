/*
 * Collects public fields for a new GroupSettingsRowDataModel: the subscription data fields plus
 * the cover photo.
 */
package com.facebook.groups.widget.groupsettingsrow.protocol;

import com.facebook.graphql.enums.GraphQLGroupPushSubscriptionLevel;
import com.facebook.graphql.enums.GraphQLGroupSubscriptionLevel;

/** Values for a new GroupSettingsRowDataModel. */
public final class GroupSettingsRowDataModels$GroupSettingsRowDataModel$Builder {
  /**
   * The level lists reuse the GroupSubscriptionDataModel nested types rather than types of their
   * own.
   */
  public GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossiblePushSubscriptionLevelsModel possiblePushSubscriptionLevels;
  public GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossibleSubscriptionLevelsModel possibleSubscriptionLevels;
  /**
   * The only field that the GroupSubscriptionDataModel builder lacks.
   */
  public GroupSettingsRowDataModels$GroupSettingsRowDataModel$SettingsRowCoverPhotoModel settingsRowCoverPhoto;
  public String id;
  public String name;
  /**
   * Unset references, these enum levels included, stay null.
   */
  public GraphQLGroupPushSubscriptionLevel viewerPushSubscriptionLevel;
  public GraphQLGroupSubscriptionLevel viewerSubscriptionLevel;
}
