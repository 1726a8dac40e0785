/*
 * Lets code reach this photo's image without knowing the model class, and like any GraphQL model
 * it can be parcelled and walked by a visitor.
 */
package com.facebook.groups.treehouse.groupsstore.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/** The Photo fields of a GraphQL result. */
public interface GroupsCommonDataInterfaces$GroupCommonData$PhotoForLauncherShortcut$Photo extends Parcelable, GraphQLVisitableModel {
  /**
   * The image view, whose getUri gives the image's address.
   */
  GroupsCommonDataInterfaces$GroupCommonData$PhotoForLauncherShortcut$Photo$Image getImage();
}
