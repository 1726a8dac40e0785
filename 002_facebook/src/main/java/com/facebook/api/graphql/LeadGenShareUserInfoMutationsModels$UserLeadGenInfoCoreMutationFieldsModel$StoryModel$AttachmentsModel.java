/*
 * Immutable attachment model holding a list of action-link models. It is built from a builder,
 * from a Parcel through CREATOR, or from JSON through the annotated serializer classes. It writes
 * itself back to a Parcel as a list. A visitor passes through it down to each action link in list
 * order.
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

@JsonDeserialize(using = LeadGenShareUserInfoMutationsModels_UserLeadGenInfoCoreMutationFieldsModel_StoryModel_AttachmentsModelDeserializer.class)
@JsonSerialize(using = LeadGenShareUserInfoMutationsModels_UserLeadGenInfoCoreMutationFieldsModel_StoryModel_AttachmentsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class LeadGenShareUserInfoMutationsModels$UserLeadGenInfoCoreMutationFieldsModel$StoryModel$AttachmentsModel implements LeadGenShareUserInfoMutationsInterfaces$UserLeadGenInfoCoreMutationFields$Story$Attachments, Cloneable {
    public static final Parcelable.Creator<LeadGenShareUserInfoMutationsModels$UserLeadGenInfoCoreMutationFieldsModel$StoryModel$AttachmentsModel> CREATOR = new LeadGenShareUserInfoMutationsModels$UserLeadGenInfoCoreMutationFieldsModel$StoryModel$AttachmentsModel$1();
    public int cachedHashCode = 0;
    @Nullable
    @JsonProperty("action_links")
    final ImmutableList<LeadGenShareUserInfoMutationsModels$UserLeadGenInfoCoreMutationFieldsModel$StoryModel$AttachmentsModel$ActionLinksModel> actionLinks;

    // Entry point for CREATOR.
    LeadGenShareUserInfoMutationsModels$UserLeadGenInfoCoreMutationFieldsModel$StoryModel$AttachmentsModel(Parcel parcel, byte marker) {
        // The marker byte is ignored; this package-visible overload only forwards to the private
        // Parcel constructor.
        this(parcel);
    }

    private LeadGenShareUserInfoMutationsModels$UserLeadGenInfoCoreMutationFieldsModel$StoryModel$AttachmentsModel() {
        // An empty builder yields an empty action-link list, not null.
        this(new LeadGenShareUserInfoMutationsModels$UserLeadGenInfoCoreMutationFieldsModel$StoryModel$AttachmentsModel$Builder());
    }

    private LeadGenShareUserInfoMutationsModels$UserLeadGenInfoCoreMutationFieldsModel$StoryModel$AttachmentsModel(Parcel parcel) {
        // readArrayList uses the action-link class loader so the parcelable entries can be
        // re-created, and ImmutableListHelper wraps the result.
        this.actionLinks = ImmutableListHelper.toImmutableList(parcel.readArrayList(LeadGenShareUserInfoMutationsModels$UserLeadGenInfoCoreMutationFieldsModel$StoryModel$AttachmentsModel$ActionLinksModel.class.getClassLoader()));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // writeList stores the elements in order, and the Parcel constructor reads them back with
        // readArrayList in that same order.
        parcel.writeList(this.actionLinks);
    }

    @Override
    public final Object clone() {
        try {
            // The shallow copy shares the same immutable action-link list with the original.
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private LeadGenShareUserInfoMutationsModels$UserLeadGenInfoCoreMutationFieldsModel$StoryModel$AttachmentsModel(LeadGenShareUserInfoMutationsModels$UserLeadGenInfoCoreMutationFieldsModel$StoryModel$AttachmentsModel$Builder builder) {
        // A null list from the builder becomes ImmutableList.of(), so instances made from a
        // builder never hold a null list.
        if (builder.actionLinks == null) {
            this.actionLinks = ImmutableList.of();
        } else {
            this.actionLinks = builder.actionLinks;
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        // Returns a static map owned by the deserializer class, shared by every instance.
        return LeadGenShareUserInfoMutationsModels_UserLeadGenInfoCoreMutationFieldsModel_StoryModel_AttachmentsModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        return 884;
    }

    @Override
    public final void acceptVisitor(GraphQLModelVisitor visitor) {
        // enterModel is always called first, and the children are visited only when it returns
        // true and the list is non-null. For a list of two links, the visitor enters the
        // attachment, then link 0, then link 1.
        if (visitor.enterModel(this) && this.actionLinks != null) {
            Iterator iterator = this.actionLinks.iterator();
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
