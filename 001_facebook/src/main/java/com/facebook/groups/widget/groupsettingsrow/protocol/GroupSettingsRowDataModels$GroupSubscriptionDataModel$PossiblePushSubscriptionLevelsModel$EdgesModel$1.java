package com.facebook.groups.widget.groupsettingsrow.protocol;

import com.facebook.graphql.modelutil.ModelCreator;

/** Parcel creator of EdgesModel. */
public final class GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossiblePushSubscriptionLevelsModel$EdgesModel$1 extends ModelCreator<GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossiblePushSubscriptionLevelsModel$EdgesModel> {
}
