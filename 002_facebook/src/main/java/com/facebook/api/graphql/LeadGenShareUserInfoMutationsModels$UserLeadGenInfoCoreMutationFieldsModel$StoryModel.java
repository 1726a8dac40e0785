/*
 * Immutable story model with an id and a list of attachment models, the middle level of the
 * mutation-result tree. Builder, Parcel and JSON paths create it, and the id also serves as its
 * primary key. A visit walks into each attachment and from there into its action links.
 */
package com.facebook.api.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = LeadGenShareUserInfoMutationsModels_UserLeadGenInfoCoreMutationFieldsModel_StoryModelDeserializer.class)
@JsonSerialize(using = LeadGenShareUserInfoMutationsModels_UserLeadGenInfoCoreMutationFieldsModel_StoryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class LeadGenShareUserInfoMutationsModels$UserLeadGenInfoCoreMutationFieldsModel$StoryModel implements LeadGenShareUserInfoMutationsInterfaces$UserLeadGenInfoCoreMutationFields$Story, Cloneable {
    public static final Parcelable.Creator<LeadGenShareUserInfoMutationsModels$UserLeadGenInfoCoreMutationFieldsModel$StoryModel> CREATOR = new LeadGenShareUserInfoMutationsModels$UserLeadGenInfoCoreMutationFieldsModel$StoryModel$1();
    public int cachedHashCode = 0;
    @Nullable
    @JsonProperty("attachments")
    final ImmutableList<LeadGenShareUserInfoMutationsModels$UserLeadGenInfoCoreMutationFieldsModel$StoryModel$AttachmentsModel> attachments;
    @Nullable
    @JsonProperty("id")
    final String id;

    // Entry point for CREATOR.
    LeadGenShareUserInfoMutationsModels$UserLeadGenInfoCoreMutationFieldsModel$StoryModel(Parcel parcel, byte marker) {
        // The marker byte is ignored; this package-visible overload only forwards to the private
        // Parcel constructor.
        this(parcel);
    }

    private LeadGenShareUserInfoMutationsModels$UserLeadGenInfoCoreMutationFieldsModel$StoryModel() {
        // An empty builder gives a null id and an empty attachment list.
        this(new LeadGenShareUserInfoMutationsModels$UserLeadGenInfoCoreMutationFieldsModel$StoryModel$Builder());
    }

    private LeadGenShareUserInfoMutationsModels$UserLeadGenInfoCoreMutationFieldsModel$StoryModel(Parcel parcel) {
        // The order here must mirror writeToParcel: the id string first, then the attachment list.
        this.id = parcel.readString();
        // The attachment class loader lets readArrayList rebuild the parcelable attachment
        // entries.
        this.attachments = ImmutableListHelper.toImmutableList(parcel.readArrayList(LeadGenShareUserInfoMutationsModels$UserLeadGenInfoCoreMutationFieldsModel$StoryModel$AttachmentsModel.class.getClassLoader()));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The id is written before the attachments because the Parcel constructor reads them in
        // that order. Changing the order on one side alone would misread the stream.
        parcel.writeString(this.id);
        parcel.writeList(this.attachments);
    }

    @Override
    public final Object clone() {
        try {
            // The shallow clone shares the id string and the attachment list with the original.
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private LeadGenShareUserInfoMutationsModels$UserLeadGenInfoCoreMutationFieldsModel$StoryModel(LeadGenShareUserInfoMutationsModels$UserLeadGenInfoCoreMutationFieldsModel$StoryModel$Builder builder) {
        // The id is copied as is and may be null; only the list gets a default.
        this.id = builder.id;
        if (builder.attachments == null) {
            this.attachments = ImmutableList.of();
        } else {
            this.attachments = builder.attachments;
        }
    }

    @Nullable
    public final String getPrimaryKey() {
        // The primary key is the id, so a story built without one has a null key.
        return this.id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        // Returns the deserializer's static field map, which every instance shares.
        return LeadGenShareUserInfoMutationsModels_UserLeadGenInfoCoreMutationFieldsModel_StoryModelDeserializer.fieldNameToJsonFieldMap;
    }

    @Override
    public final int getGraphQLType() {
        return 882;
    }

    @Override
    public final void acceptVisitor(GraphQLModelVisitor visitor) {
        // The story is entered first, and its attachments are walked only if enterModel returns
        // true and the list is non-null. Each attachment then passes the visitor on to its own
        // action links.
        if (visitor.enterModel(this) && this.attachments != null) {
            Iterator iterator = this.attachments.iterator();
            while (iterator.hasNext()) {
                ((GraphQLVisitableModel) iterator.next()).acceptVisitor(visitor);
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable escape undeclared; the return type exists
        // only so callers can write throw.
        throw (T) thrown;
    }
}
