/*
 * Public, mutable holder for a contact's id and represented profile; both start null.
 */
package com.facebook.friends.protocol;

/** Values for a new FriendRequestsContactFieldsModel. */
public final class FriendRequestsConsistencyGraphQLModels$FriendRequestsContactFieldsModel$Builder {
  public String id;
  public FriendRequestsConsistencyGraphQLModels$FriendRequestsRepresentedProfileFieldsModel representedProfile;
}
