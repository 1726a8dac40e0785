/*
 * Exposes a cover photo's image as a parcelable, visitable GraphQL model; the image in turn gives
 * its uri.
 */
package com.facebook.groups.widget.groupsettingsrow.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/** The Photo fields of a GraphQL result. */
public interface GroupSettingsRowDataInterfaces$GroupSettingsRowData$SettingsRowCoverPhoto$Photo extends Parcelable, GraphQLVisitableModel {
  GroupSettingsRowDataInterfaces$GroupSettingsRowData$SettingsRowCoverPhoto$Photo$Image getImage();
}
