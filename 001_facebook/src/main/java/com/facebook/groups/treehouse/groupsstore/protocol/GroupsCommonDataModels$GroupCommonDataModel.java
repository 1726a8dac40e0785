package com.facebook.groups.treehouse.groupsstore.protocol;

import com.facebook.graphql.modelutil.BaseGraphQLModel;
import com.fasterxml.jackson.annotation.JsonProperty;

/** A group as the groups cache keeps it: its parent group and launcher-shortcut photo. */
public class GroupsCommonDataModels$GroupCommonDataModel extends BaseGraphQLModel {
  @JsonProperty("parent_group")
  GroupsCommonDataModels$GroupCommonDataModel$ParentGroupModel parentGroup;
  @JsonProperty("photo_for_launcher_shortcut")
  GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel photoForLauncherShortcut;
}
