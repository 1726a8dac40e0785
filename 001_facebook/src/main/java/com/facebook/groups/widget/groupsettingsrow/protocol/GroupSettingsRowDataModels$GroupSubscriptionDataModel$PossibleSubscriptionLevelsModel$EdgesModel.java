/*
 * Represents one selectable group subscription level as a display name paired with a level enum,
 * and moves that pair between Android Parcels, JSON (through the serializer classes named in the
 * annotations) and FlatBuffer tables. Writing and reading come in pairs: writeToParcel goes with
 * the Parcel constructor, and writeToFlatBuffer goes with readFromFlatBuffer. Each pair must agree
 * on field order or slot numbers. readFromFlatBuffer overwrites both fields of an existing
 * instance in place.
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
import com.facebook.graphql.enums.GraphQLGroupSubscriptionLevel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = GroupSettingsRowDataModels_GroupSubscriptionDataModel_PossibleSubscriptionLevelsModel_EdgesModelDeserializer.class)
@JsonSerialize(using = GroupSettingsRowDataModels_GroupSubscriptionDataModel_PossibleSubscriptionLevelsModel_EdgesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossibleSubscriptionLevelsModel$EdgesModel implements Flattenable, GroupSettingsRowDataInterfaces$GroupSubscriptionData$PossibleSubscriptionLevels$Edges, Cloneable {
    public static final Parcelable.Creator<GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossibleSubscriptionLevelsModel$EdgesModel> CREATOR = new Parcelable.Creator<GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossibleSubscriptionLevelsModel$EdgesModel>() {
        @Override
        public final GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossibleSubscriptionLevelsModel$EdgesModel createFromParcel(Parcel parcel) {
            return new GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossibleSubscriptionLevelsModel$EdgesModel(parcel, (byte) 0);
        }

        @Override
        public final GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossibleSubscriptionLevelsModel$EdgesModel[] newArray(int size) {
            return new GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossibleSubscriptionLevelsModel$EdgesModel[size];
        }
    };
    /**
     * Set to 0 on every constructor path; none of the Parcel or FlatBuffer code here carries it.
     */
    public int cacheId;
    @JsonProperty("display_name")
    @Nullable
    String displayName;
    @JsonProperty("node")
    @Nullable
    GraphQLGroupSubscriptionLevel node;

    GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossibleSubscriptionLevelsModel$EdgesModel(Parcel parcel, byte unused) {
        this(parcel);
    }

    public GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossibleSubscriptionLevelsModel$EdgesModel() {
        this(new GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossibleSubscriptionLevelsModel$EdgesModel$Builder());
    }

    @Override
    @Nullable
    public final String getDisplayName() {
        return this.displayName;
    }

    @Override
    @Nullable
    public final GraphQLGroupSubscriptionLevel getNode() {
        return this.node;
    }

    /**
     * Reads the name, then the node, in the order writeToParcel writes them; changing one side
     * alone would misread the stream.
     */
    private GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossibleSubscriptionLevelsModel$EdgesModel(Parcel parcel) {
        this.cacheId = 0;
        this.displayName = parcel.readString();
        this.node = (GraphQLGroupSubscriptionLevel) parcel.readSerializable();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // A null name or node is written as a Parcel null and read back as null by the constructor
        // above.
        parcel.writeString(this.displayName);
        parcel.writeSerializable(this.node);
    }

    @Override
    public final Object clone() {
        // Object.clone makes a shallow copy sharing the name and node references; the class
        // implements Cloneable, so the catch only turns the checked exception into an undeclared
        // throw.
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossibleSubscriptionLevelsModel$EdgesModel(GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossibleSubscriptionLevelsModel$EdgesModel$Builder builder) {
        this.cacheId = 0;
        this.displayName = builder.displayName;
        this.node = builder.node;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return GroupSettingsRowDataModels_GroupSubscriptionDataModel_PossibleSubscriptionLevelsModel_EdgesModelDeserializer.fieldNameToJsonFieldMap;
    }

    @Override
    public final int getGraphQLType() {
        return 424;
    }

    @Override
    public final void acceptVisitor(GraphQLModelVisitor graphQLModelVisitor) {
        // Only enters this model: the name is a string and the node an enum, so there are no child
        // models to visit.
        graphQLModelVisitor.enterModel(this);
    }

    public final int writeToFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        // The string is created before startObject because no other data can be written while a
        // table is open; startObject(2) opens slots 0 and 1, the name as a reference and the node
        // as an enum.
        int displayNameOffset = flatBufferBuilder.createString(this.displayName);
        flatBufferBuilder.startObject(2);
        flatBufferBuilder.addReference(0, displayNameOffset);
        flatBufferBuilder.addEnum(1, this.node);
        return flatBufferBuilder.endObject();
    }

    public final void readFromFlatBuffer(ByteBuffer byteBuffer, int position) {
        this.displayName = FlatBuffer.getString(byteBuffer, position, 0);
        // The enum comes back by name through fromString; slot numbers 0 and 1 mirror
        // writeToFlatBuffer.
        this.node = GraphQLGroupSubscriptionLevel.fromString(FlatBuffer.getEnumName(byteBuffer, position, 1));
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown unchanged, checked or
        // not; the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
