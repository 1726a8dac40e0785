package com.facebook.groups.widget.groupsettingsrow.protocol;

import com.facebook.graphql.modelutil.ModelCreator;

/** Parcel creator of PossiblePushSubscriptionLevelsModel. */
public final class GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossiblePushSubscriptionLevelsModel$1 extends ModelCreator<GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossiblePushSubscriptionLevelsModel> {
}
