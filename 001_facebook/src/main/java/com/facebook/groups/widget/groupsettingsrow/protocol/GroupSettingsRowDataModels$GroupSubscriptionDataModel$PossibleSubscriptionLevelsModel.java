/*
 * Wraps the list of subscription-level edges for a group, each element being an EdgesModel, and
 * carries it through Parcels, JSON and FlatBuffers. Serialization is nested: writeToParcel and
 * writeToFlatBuffer hand each element to its own serialization, and the read side rebuilds
 * elements as EdgesModel. acceptVisitor enters this model and then each edge in list order.
 * getEdges and the Builder constructor turn a missing list into an empty one, while the Parcel and
 * FlatBuffer paths assign whatever ImmutableListHelper returns.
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

@JsonDeserialize(using = GroupSettingsRowDataModels_GroupSubscriptionDataModel_PossibleSubscriptionLevelsModelDeserializer.class)
@JsonSerialize(using = GroupSettingsRowDataModels_GroupSubscriptionDataModel_PossibleSubscriptionLevelsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossibleSubscriptionLevelsModel implements Flattenable, GroupSettingsRowDataInterfaces$GroupSubscriptionData$PossibleSubscriptionLevels, Cloneable {
    public static final Parcelable.Creator<GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossibleSubscriptionLevelsModel> CREATOR = new Parcelable.Creator<GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossibleSubscriptionLevelsModel>() {
        @Override
        public final GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossibleSubscriptionLevelsModel createFromParcel(Parcel parcel) {
            return new GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossibleSubscriptionLevelsModel(parcel, (byte) 0);
        }

        @Override
        public final GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossibleSubscriptionLevelsModel[] newArray(int size) {
            return new GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossibleSubscriptionLevelsModel[size];
        }
    };
    /**
     * Set to 0 on every constructor path and not carried through Parcel or FlatBuffer.
     */
    public int cacheId;
    @JsonProperty("edges")
    @Nullable
    ImmutableList<GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossibleSubscriptionLevelsModel$EdgesModel> edges;

    GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossibleSubscriptionLevelsModel(Parcel parcel, byte unused) {
        this(parcel);
    }

    public GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossibleSubscriptionLevelsModel() {
        this(new GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossibleSubscriptionLevelsModel$Builder());
    }

    @Override
    @Nonnull
    public final ImmutableList<GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossibleSubscriptionLevelsModel$EdgesModel> getEdges() {
        ImmutableList edges;
        // Falls back to an empty immutable list when the field is null, so callers can iterate the
        // result without a null check.
        if (this.edges == null) {
            edges = ImmutableList.of();
        } else {
            edges = this.edges;
        }
        return edges;
    }

    private GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossibleSubscriptionLevelsModel(Parcel parcel) {
        this.cacheId = 0;
        // The EdgesModel class loader lets the Parcel find that class when it rebuilds each
        // element written by writeList.
        this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossibleSubscriptionLevelsModel$EdgesModel.class.getClassLoader()));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes the elements in order; the Parcel constructor must keep reading them back with
        // readArrayList to match this list format.
        parcel.writeList(this.edges);
    }

    @Override
    public final Object clone() {
        // Shallow copy: the clone shares the same immutable list, and so the same edge objects, as
        // this model.
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossibleSubscriptionLevelsModel(GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossibleSubscriptionLevelsModel$Builder builder) {
        this.cacheId = 0;
        // Unlike the Parcel constructor, a null builder list becomes an empty list here, so a
        // Builder-made model always has a non-null edges field.
        if (builder.edges == null) {
            this.edges = ImmutableList.of();
        } else {
            this.edges = builder.edges;
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return GroupSettingsRowDataModels_GroupSubscriptionDataModel_PossibleSubscriptionLevelsModelDeserializer.fieldNameToJsonFieldMap;
    }

    @Override
    public final int getGraphQLType() {
        return 423;
    }

    @Override
    public final void acceptVisitor(GraphQLModelVisitor graphQLModelVisitor) {
        // Edges are visited only when enterModel returns true; the null check is needed because
        // this reads the field directly rather than through getEdges.
        if (graphQLModelVisitor.enterModel(this) && this.edges != null) {
            Iterator it = this.edges.iterator();
            while (it.hasNext()) {
                ((GraphQLVisitableModel) it.next()).acceptVisitor(graphQLModelVisitor);
            }
        }
    }

    public final int writeToFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        // Edge tables are written before startObject because no other data can be written while a
        // table is open; the returned offsets go into slot 0 of a one-slot table.
        int[] edgesOffsets = flatBufferBuilder.createFlattenableList(this.edges);
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReferences(0, edgesOffsets);
        return flatBufferBuilder.endObject();
    }

    public final void readFromFlatBuffer(ByteBuffer byteBuffer, int position) {
        // Slot 0 must match the index used in writeToFlatBuffer. Elements are rebuilt as
        // EdgesModel instances.
        this.edges = ImmutableListHelper.toImmutableList(FlatBuffer.getFlattenableList(byteBuffer, position, 0, GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossibleSubscriptionLevelsModel$EdgesModel.class));
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Throws the throwable unchanged because the cast to T is erased; the return type only
        // lets clone write throw rethrow(...).
        throw (T) thrown;
    }
}
