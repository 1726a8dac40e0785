package com.facebook.groups.treehouse.groupsstore.protocol;

/** Values for a new ParentGroupModel. */
public final class GroupsCommonDataModels$GroupCommonDataModel$ParentGroupModel$Builder {
  public String id;
  public String name;
  public String url;
}
