/*
 * Holds a contact's id and its nested represented-profile model as an immutable GraphQL model,
 * built either from a Builder or restored from a Parcel. writeToParcel writes the id and then the
 * profile, and the Parcel constructor reads them back in that same order, so the two must change
 * together. acceptVisitor lets a visitor descend from this model into the profile. clone makes a
 * shallow copy that shares the profile object.
 */
package com.facebook.friends.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FriendRequestsConsistencyGraphQLModels_FriendRequestsContactFieldsModelDeserializer.class)
@JsonSerialize(using = FriendRequestsConsistencyGraphQLModels_FriendRequestsContactFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FriendRequestsConsistencyGraphQLModels$FriendRequestsContactFieldsModel implements FriendRequestsConsistencyGraphQLInterfaces$FriendRequestsContactFields, Cloneable {
    /**
     * Android uses this Creator to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<FriendRequestsConsistencyGraphQLModels$FriendRequestsContactFieldsModel> CREATOR = new FriendRequestsConsistencyGraphQLModels$FriendRequestsContactFieldsModel$1();
    /**
     * Not part of the Builder or the Parcel, so a copy restored from a Parcel starts at 0.
     */
    public int trackingId = 0;
    @Nullable
    @JsonProperty("id")
    final String id;
    @Nullable
    @JsonProperty("represented_profile")
    final FriendRequestsConsistencyGraphQLModels$FriendRequestsRepresentedProfileFieldsModel representedProfile;

    /**
     * The byte argument is ignored; it only gives package code a signature distinct from the
     * private Parcel constructor that this one forwards to.
     */
    FriendRequestsConsistencyGraphQLModels$FriendRequestsContactFieldsModel(Parcel parcel, byte ignored) {
        this(parcel);
    }

    private FriendRequestsConsistencyGraphQLModels$FriendRequestsContactFieldsModel(FriendRequestsConsistencyGraphQLModels$FriendRequestsContactFieldsModel$Builder builder) {
        this.id = builder.id;
        this.representedProfile = builder.representedProfile;
    }

    @Nullable
    public final String getPrimaryKey() {
        return this.id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        // Every instance returns the same static map, which the deserializer owns.
        return FriendRequestsConsistencyGraphQLModels_FriendRequestsContactFieldsModelDeserializer.fieldNameToJsonFieldMap;
    }

    @Override
    public final int getGraphQLType() {
        return 129;
    }

    @Override
    public final void acceptVisitor(GraphQLModelVisitor graphQLVisitor) {
        // Children are visited only when enterModel returns true, and a null profile is skipped.
        if (graphQLVisitor.enterModel(this) && this.representedProfile != null) {
            this.representedProfile.acceptVisitor(graphQLVisitor);
        }
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone copies field references, so the clone shares the same profile model and
            // keeps the current trackingId.
            return super.clone();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Order matters: the Parcel constructor reads the string first, then the profile.
        parcel.writeString(this.id);
        parcel.writeParcelable(this.representedProfile, flags);
    }

    private FriendRequestsConsistencyGraphQLModels$FriendRequestsContactFieldsModel() {
        this(new FriendRequestsConsistencyGraphQLModels$FriendRequestsContactFieldsModel$Builder());
    }

    private FriendRequestsConsistencyGraphQLModels$FriendRequestsContactFieldsModel(Parcel source) {
        this.id = source.readString();
        this.representedProfile = source.readParcelable(FriendRequestsConsistencyGraphQLModels$FriendRequestsRepresentedProfileFieldsModel.class.getClassLoader());
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable propagates unchanged and this
        // method never returns normally.
        throw (T) thrown;
    }
}
