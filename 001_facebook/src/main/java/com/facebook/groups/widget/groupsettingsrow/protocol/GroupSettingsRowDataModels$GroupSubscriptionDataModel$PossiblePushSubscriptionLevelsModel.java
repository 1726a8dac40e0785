/*
 * Wraps the ordered list of push-subscription level edges and keeps that list's order in every
 * form: JSON, an Android Parcel through writeList and readArrayList, and a flatbuffer vector in
 * slot 0. edges() never hands out null and returns an empty list instead. Once the visitor accepts
 * this model, acceptVisitor passes it to each edge in list order.
 */
package com.facebook.groups.widget.groupsettingsrow.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = GroupSettingsRowDataModels_GroupSubscriptionDataModel_PossiblePushSubscriptionLevelsModelDeserializer.class)
@JsonSerialize(using = GroupSettingsRowDataModels_GroupSubscriptionDataModel_PossiblePushSubscriptionLevelsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossiblePushSubscriptionLevelsModel implements Flattenable, GroupSettingsRowDataInterfaces$GroupSubscriptionData$PossiblePushSubscriptionLevels, Cloneable {
    /**
     * Android locates this static field by name to rebuild the model from a Parcel.
     */
    public static final Parcelable.Creator<GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossiblePushSubscriptionLevelsModel> CREATOR = new GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossiblePushSubscriptionLevelsModel$1();
    public int state = 0;
    /**
     * The field itself can be null, which is why edges() and acceptVisitor both check it; only the
     * builder constructor guarantees a non-null value.
     */
    @JsonProperty("edges")
    @Nullable
    ImmutableList<GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossiblePushSubscriptionLevelsModel$EdgesModel> edges;

    /**
     * Gives package code a route to the private parcel constructor; the byte is ignored.
     */
    GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossiblePushSubscriptionLevelsModel(Parcel parcel, byte unused) {
        this(parcel);
    }

    /**
     * Builds from an empty Builder. If that Builder's edges are null, the builder constructor
     * turns them into an empty list.
     */
    public GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossiblePushSubscriptionLevelsModel() {
        this(new GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossiblePushSubscriptionLevelsModel$Builder());
    }

    /**
     * readArrayList rebuilds each element with the edge model's class loader, and the result is
     * wrapped in an ImmutableList. Element order follows the order writeList wrote.
     */
    private GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossiblePushSubscriptionLevelsModel(Parcel parcel) {
        this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossiblePushSubscriptionLevelsModel$EdgesModel.class.getClassLoader()));
    }

    /**
     * Replaces a null list with an empty one, so a model built this way always has a list. For
     * example, a builder with edges null yields a list of size 0.
     */
    private GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossiblePushSubscriptionLevelsModel(GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossiblePushSubscriptionLevelsModel$Builder builder) {
        if (builder.edges == null) {
            this.edges = ImmutableList.of();
        } else {
            this.edges = builder.edges;
        }
    }

    /**
     * Returns an empty list rather than null, so callers can iterate without checking. A model
     * read with no edges reports size 0.
     */
    @Override
    @Nonnull
    public final ImmutableList<GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossiblePushSubscriptionLevelsModel$EdgesModel> edges() {
        if (this.edges == null) {
            return ImmutableList.of();
        }
        return this.edges;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return GroupSettingsRowDataModels_GroupSubscriptionDataModel_PossiblePushSubscriptionLevelsModelDeserializer.fieldNameToJsonFieldMap;
    }

    /**
     * Fixed type number for this list model.
     */
    @Override
    public final int getGraphQLType() {
        return 406;
    }

    /**
     * When enterModel returns false, or the list is null, no edge is visited. Otherwise each edge
     * receives the visitor in list order.
     */
    @Override
    public final void acceptVisitor(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.enterModel(this) && this.edges != null) {
            Iterator it = this.edges.iterator();
            while (it.hasNext()) {
                ((GraphQLVisitableModel) it.next()).acceptVisitor(graphQLModelVisitor);
            }
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * writeList stores the elements in order, and the parcel constructor reads them back in that
     * same order.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeList(this.edges);
    }

    /**
     * Each edge must be serialized before startObject, because no object can be built while
     * another is open. With two edges, the offset array holds two entries, which addReferences
     * stores as one vector in the single slot 0 that startObject(1) reserves.
     */
    public final int writeToFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        int[] edgesOffsets = flatBufferBuilder.createFlattenableList(this.edges);
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReferences(0, edgesOffsets);
        return flatBufferBuilder.endObject();
    }

    /**
     * Reads the edge vector from slot 0, the slot writeToFlatBuffer writes.
     */
    public final void readFromFlatBuffer(ByteBuffer byteBuffer, int position) {
        this.edges = ImmutableListHelper.toImmutableList(FlatBuffer.getFlattenableList(byteBuffer, position, 0, GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossiblePushSubscriptionLevelsModel$EdgesModel.class));
    }

    /**
     * Shallow copy: the clone shares the same ImmutableList instance as the original. Any caught
     * throwable is thrown again unchecked by rethrow.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
