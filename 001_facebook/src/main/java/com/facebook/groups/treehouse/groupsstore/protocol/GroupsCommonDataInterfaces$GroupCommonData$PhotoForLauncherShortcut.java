/*
 * Exposes only the photo of a group's launcher shortcut. It is parcelable and can be walked by a
 * visitor like other result models.
 */
package com.facebook.groups.treehouse.groupsstore.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/** The PhotoForLauncherShortcut fields of a GraphQL result. */
public interface GroupsCommonDataInterfaces$GroupCommonData$PhotoForLauncherShortcut extends Parcelable, GraphQLVisitableModel {
  /**
   * The photo view, through which the image and its URI are reached.
   */
  GroupsCommonDataInterfaces$GroupCommonData$PhotoForLauncherShortcut$Photo getPhoto();
}
