/*
 * Wraps a contact model together with its GraphQL object type, built either from a Builder or
 * restored from a Parcel. Both fields go out through writeParcelable and come back through
 * readParcelable with their own types' class loaders, in the same order. A visitor entering this
 * model descends into the contact, which in turn descends into its represented profile, so one
 * acceptVisitor call walks the whole chain.
 */
package com.facebook.friends.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FriendRequestsConsistencyGraphQLModels_FriendRequestsFetchMutableContactFieldsModelDeserializer.class)
@JsonSerialize(using = FriendRequestsConsistencyGraphQLModels_FriendRequestsFetchMutableContactFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FriendRequestsConsistencyGraphQLModels$FriendRequestsFetchMutableContactFieldsModel implements FriendRequestsConsistencyGraphQLInterfaces$FriendRequestsFetchMutableContactFields, Cloneable {
    public static final Parcelable.Creator<FriendRequestsConsistencyGraphQLModels$FriendRequestsFetchMutableContactFieldsModel> CREATOR = new FriendRequestsConsistencyGraphQLModels$FriendRequestsFetchMutableContactFieldsModel$1();
    /**
     * Kept out of the Builder and the Parcel, so restored copies start at 0.
     */
    public int trackingId = 0;
    /**
     * Filled from the JSON "__type__" key and may be null.
     */
    @Nullable
    @JsonProperty("__type__")
    final GraphQLObjectType graphqlObjectType;
    @Nullable
    @JsonProperty("contact")
    final FriendRequestsConsistencyGraphQLModels$FriendRequestsContactFieldsModel contact;

    /**
     * The byte argument is ignored; it gives package code a signature separate from the private
     * Parcel constructor it forwards to.
     */
    FriendRequestsConsistencyGraphQLModels$FriendRequestsFetchMutableContactFieldsModel(Parcel parcel, byte ignored) {
        this(parcel);
    }

    private FriendRequestsConsistencyGraphQLModels$FriendRequestsFetchMutableContactFieldsModel(FriendRequestsConsistencyGraphQLModels$FriendRequestsFetchMutableContactFieldsModel$Builder builder) {
        this.graphqlObjectType = builder.graphqlObjectType;
        this.contact = builder.contact;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return FriendRequestsConsistencyGraphQLModels_FriendRequestsFetchMutableContactFieldsModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        return 583;
    }

    @Override
    public final void acceptVisitor(GraphQLModelVisitor graphQLVisitor) {
        // A false enterModel result or a null contact ends the walk at this model.
        if (graphQLVisitor.enterModel(this) && this.contact != null) {
            this.contact.acceptVisitor(graphQLVisitor);
        }
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone shares the same object type and contact instances.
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
        // The type is written first and the contact second; the Parcel constructor must read in
        // this same order.
        parcel.writeParcelable(this.graphqlObjectType, flags);
        parcel.writeParcelable(this.contact, flags);
    }

    private FriendRequestsConsistencyGraphQLModels$FriendRequestsFetchMutableContactFieldsModel() {
        // Builds from a fresh Builder that this class never populates, so both fields take
        // whatever values the Builder starts with.
        this(new FriendRequestsConsistencyGraphQLModels$FriendRequestsFetchMutableContactFieldsModel$Builder());
    }

    private FriendRequestsConsistencyGraphQLModels$FriendRequestsFetchMutableContactFieldsModel(Parcel source) {
        this.graphqlObjectType = source.readParcelable(GraphQLObjectType.class.getClassLoader());
        // The contact model's class loader lets readParcelable resolve the nested model class.
        this.contact = source.readParcelable(FriendRequestsConsistencyGraphQLModels$FriendRequestsContactFieldsModel.class.getClassLoader());
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because the cast is erased, the caught throwable is rethrown as-is, and clone's throw
        // statement only satisfies the compiler.
        throw (T) thrown;
    }
}
