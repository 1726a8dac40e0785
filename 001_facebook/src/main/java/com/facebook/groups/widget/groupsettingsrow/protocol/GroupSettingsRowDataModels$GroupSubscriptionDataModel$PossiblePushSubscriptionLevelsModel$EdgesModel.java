/*
 * Represents one entry in a list of possible push-subscription levels: a display name paired with
 * a level enum. It moves between JSON (annotated serializer classes), an Android Parcel
 * (writeToParcel paired with the parcel constructor) and a flatbuffer (writeToFlatBuffer paired
 * with readFromFlatBuffer). Each of those pairs uses the same field order: name first, level
 * second. It holds no nested models, so visiting it never goes deeper.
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
import com.facebook.graphql.enums.GraphQLGroupPushSubscriptionLevel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = GroupSettingsRowDataModels_GroupSubscriptionDataModel_PossiblePushSubscriptionLevelsModel_EdgesModelDeserializer.class)
@JsonSerialize(using = GroupSettingsRowDataModels_GroupSubscriptionDataModel_PossiblePushSubscriptionLevelsModel_EdgesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossiblePushSubscriptionLevelsModel$EdgesModel implements Flattenable, GroupSettingsRowDataInterfaces$GroupSubscriptionData$PossiblePushSubscriptionLevels$Edges, Cloneable {
    /**
     * Android finds this factory by its exact name when unparceling, so it must stay a public
     * static field called CREATOR.
     */
    public static final Parcelable.Creator<GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossiblePushSubscriptionLevelsModel$EdgesModel> CREATOR = new GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossiblePushSubscriptionLevelsModel$EdgesModel$1();
    public int state = 0;
    @JsonProperty("display_name")
    @Nullable
    String displayName;
    @JsonProperty("node")
    @Nullable
    GraphQLGroupPushSubscriptionLevel node;

    /**
     * Lets package code reach the private parcel constructor; the byte argument is ignored and
     * only makes the signature differ.
     */
    GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossiblePushSubscriptionLevelsModel$EdgesModel(Parcel parcel, byte unused) {
        this(parcel);
    }

    /**
     * Takes the values of a new, untouched Builder, so both fields end up as that Builder starts
     * them.
     */
    public GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossiblePushSubscriptionLevelsModel$EdgesModel() {
        this(new GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossiblePushSubscriptionLevelsModel$EdgesModel$Builder());
    }

    @Override
    @Nullable
    public final String displayName() {
        return this.displayName;
    }

    @Override
    @Nullable
    public final GraphQLGroupPushSubscriptionLevel node() {
        return this.node;
    }

    /**
     * Reads the name string and then the serializable enum, in the same order writeToParcel writes
     * them; swapping either side would cast a string as the enum.
     */
    private GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossiblePushSubscriptionLevelsModel$EdgesModel(Parcel parcel) {
        this.displayName = parcel.readString();
        this.node = (GraphQLGroupPushSubscriptionLevel) parcel.readSerializable();
    }

    /**
     * Copies the builder's values unchanged, so either field may be null.
     */
    private GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossiblePushSubscriptionLevelsModel$EdgesModel(GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossiblePushSubscriptionLevelsModel$EdgesModel$Builder builder) {
        this.displayName = builder.displayName;
        this.node = builder.node;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return GroupSettingsRowDataModels_GroupSubscriptionDataModel_PossiblePushSubscriptionLevelsModel_EdgesModelDeserializer.fieldNameToJsonFieldMap;
    }

    /**
     * Fixed type number for this edge model, different from the list model's number.
     */
    @Override
    public final int getGraphQLType() {
        return 407;
    }

    /**
     * The result of enterModel is ignored because there is nothing beneath this model to descend
     * into.
     */
    @Override
    public final void acceptVisitor(GraphQLModelVisitor graphQLModelVisitor) {
        graphQLModelVisitor.enterModel(this);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * The name goes first and the level second, matching the parcel constructor; the enum is
     * written as a Serializable.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.displayName);
        parcel.writeSerializable(this.node);
    }

    /**
     * The display name string must be created before startObject. Slot 0 holds the name and slot 1
     * the level, matching readFromFlatBuffer.
     */
    public final int writeToFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        int displayNameOffset = flatBufferBuilder.createString(this.displayName);
        flatBufferBuilder.startObject(2);
        flatBufferBuilder.addReference(0, displayNameOffset);
        flatBufferBuilder.addEnum(1, this.node);
        return flatBufferBuilder.endObject();
    }

    /**
     * Slot 0 yields the name and slot 1 the enum's stored name, which fromString turns back into a
     * constant, mirroring what writeToFlatBuffer wrote.
     */
    public final void readFromFlatBuffer(ByteBuffer byteBuffer, int position) {
        this.displayName = FlatBuffer.getString(byteBuffer, position, 0);
        this.node = GraphQLGroupPushSubscriptionLevel.fromString(FlatBuffer.getEnumName(byteBuffer, position, 1));
    }

    /**
     * The copy is shallow, but both fields are a String and an enum constant, so the clone and the
     * original share only those two references. Any caught throwable is passed on unchecked by
     * rethrow, and the leading throw ends the method without a return.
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
