/*
 * Collects paging cursors and a next-page flag, then build() hands the builder itself to the model
 * constructor.
 */
package com.facebook.groups.treehouse.groupsstore.protocol;

/** Values for a new GroupCommonDataPageInfoModel. */
public final class GroupsCommonDataModels$GroupCommonDataPageInfoModel$Builder {
  public String deltaCursor;
  public String endCursor;
  public boolean hasNextPage;

  /**
   * Unset fields keep Java defaults: null for the cursors, false for hasNextPage.
   */
  public GroupsCommonDataModels$GroupCommonDataPageInfoModel build() {
    return new GroupsCommonDataModels$GroupCommonDataPageInfoModel(this, (byte) 0);
  }
  public String startCursor;
}
