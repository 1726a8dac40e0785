/*
 * Holds one settings row's values (an id, a name, the viewer's current subscription and
 * push-subscription levels, the two lists of possible levels and a cover photo) and moves them
 * between three forms: JSON through the annotated serializer classes, an Android Parcel, and a
 * flatbuffer. In each binary form the seven values are written and read in a fixed order or slot,
 * so writeToParcel must stay in step with the parcel constructor, and writeToFlatBuffer with
 * readFromFlatBuffer. The public interface methods hand out the nested models through private
 * getters. acceptVisitor descends into those three nested models only after the visitor accepts
 * this one.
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
import com.facebook.graphql.enums.GraphQLGroupSubscriptionLevel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = GroupSettingsRowDataModels_GroupSettingsRowDataModelDeserializer.class)
@JsonSerialize(using = GroupSettingsRowDataModels_GroupSettingsRowDataModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GroupSettingsRowDataModels$GroupSettingsRowDataModel implements Flattenable, GroupSettingsRowDataInterfaces$GroupSettingsRowData, GroupSettingsRowDataInterfaces$GroupSubscriptionData, Cloneable {
    /**
     * Android looks up a static field with exactly this name when it rebuilds an instance from a
     * Parcel, so the field must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<GroupSettingsRowDataModels$GroupSettingsRowDataModel> CREATOR = new GroupSettingsRowDataModels$GroupSettingsRowDataModel$1();
    public int state = 0;
    @JsonProperty("possible_push_subscription_levels")
    @Nullable
    GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossiblePushSubscriptionLevelsModel possiblePushSubscriptionLevels;
    @JsonProperty("possible_subscription_levels")
    @Nullable
    GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossibleSubscriptionLevelsModel possibleSubscriptionLevels;
    /**
     * Unlike the snake_case keys of the other fields, this JSON key is camelCase as written, and
     * renaming it changes the name expected in the JSON.
     */
    @JsonProperty("settingsRowCoverPhoto")
    @Nullable
    GroupSettingsRowDataModels$GroupSettingsRowDataModel$SettingsRowCoverPhotoModel settingsRowCoverPhoto;
    @JsonProperty("id")
    @Nullable
    String id;
    @JsonProperty("name")
    @Nullable
    String name;
    @JsonProperty("viewer_push_subscription_level")
    @Nullable
    GraphQLGroupPushSubscriptionLevel viewerPushSubscriptionLevel;
    @JsonProperty("viewer_subscription_level")
    @Nullable
    GraphQLGroupSubscriptionLevel viewerSubscriptionLevel;

    /**
     * Returns the nested model typed as its interface, or null when the field is null.
     */
    @Override
    @Nullable
    public final GroupSettingsRowDataInterfaces$GroupSubscriptionData$PossibleSubscriptionLevels asPossibleSubscriptionLevels() {
        return possibleSubscriptionLevelsModel();
    }

    @Override
    @Nullable
    public final GroupSettingsRowDataInterfaces$GroupSubscriptionData$PossiblePushSubscriptionLevels asPossiblePushSubscriptionLevels() {
        return possiblePushSubscriptionLevelsModel();
    }

    @Override
    @Nullable
    public final GroupSettingsRowDataInterfaces$GroupSettingsRowData$SettingsRowCoverPhoto settingsRowCoverPhoto() {
        return settingsRowCoverPhotoModel();
    }

    /**
     * The private parcel constructor cannot be reached from outside this class, so this
     * package-visible overload forwards to it; the byte argument is ignored and only makes the
     * signature distinct.
     */
    GroupSettingsRowDataModels$GroupSettingsRowDataModel(Parcel parcel, byte unused) {
        this(parcel);
    }

    /**
     * Copies whatever a fresh Builder holds, so the result matches a model built from an untouched
     * Builder.
     */
    public GroupSettingsRowDataModels$GroupSettingsRowDataModel() {
        this(new GroupSettingsRowDataModels$GroupSettingsRowDataModel$Builder());
    }

    /**
     * The read order (three nested parcelables, two strings, two serializable enums) must mirror
     * writeToParcel exactly, because a Parcel has no field names and a shifted read would
     * misassign every later value. Each nested read passes that model's class loader so its class
     * can be resolved.
     */
    private GroupSettingsRowDataModels$GroupSettingsRowDataModel(Parcel parcel) {
        this.possibleSubscriptionLevels = parcel.readParcelable(GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossibleSubscriptionLevelsModel.class.getClassLoader());
        this.possiblePushSubscriptionLevels = parcel.readParcelable(GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossiblePushSubscriptionLevelsModel.class.getClassLoader());
        this.settingsRowCoverPhoto = parcel.readParcelable(GroupSettingsRowDataModels$GroupSettingsRowDataModel$SettingsRowCoverPhotoModel.class.getClassLoader());
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.viewerSubscriptionLevel = (GraphQLGroupSubscriptionLevel) parcel.readSerializable();
        this.viewerPushSubscriptionLevel = (GraphQLGroupPushSubscriptionLevel) parcel.readSerializable();
    }

    /**
     * Copies the builder's references as they are, with no null defaults, so any of the seven
     * fields may be null afterwards.
     */
    private GroupSettingsRowDataModels$GroupSettingsRowDataModel(GroupSettingsRowDataModels$GroupSettingsRowDataModel$Builder builder) {
        this.possibleSubscriptionLevels = builder.possibleSubscriptionLevels;
        this.possiblePushSubscriptionLevels = builder.possiblePushSubscriptionLevels;
        this.settingsRowCoverPhoto = builder.settingsRowCoverPhoto;
        this.id = builder.id;
        this.name = builder.name;
        this.viewerSubscriptionLevel = builder.viewerSubscriptionLevel;
        this.viewerPushSubscriptionLevel = builder.viewerPushSubscriptionLevel;
    }

    @Nullable
    private GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossibleSubscriptionLevelsModel possibleSubscriptionLevelsModel() {
        return this.possibleSubscriptionLevels;
    }

    @Nullable
    private GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossiblePushSubscriptionLevelsModel possiblePushSubscriptionLevelsModel() {
        return this.possiblePushSubscriptionLevels;
    }

    @Nullable
    private GroupSettingsRowDataModels$GroupSettingsRowDataModel$SettingsRowCoverPhotoModel settingsRowCoverPhotoModel() {
        return this.settingsRowCoverPhoto;
    }

    @Override
    @Nullable
    public final String getId() {
        return this.id;
    }

    @Override
    @Nullable
    public final String getName() {
        return this.name;
    }

    @Override
    @Nullable
    public final GraphQLGroupSubscriptionLevel getViewerSubscriptionLevel() {
        return this.viewerSubscriptionLevel;
    }

    @Override
    @Nullable
    public final GraphQLGroupPushSubscriptionLevel getViewerPushSubscriptionLevel() {
        return this.viewerPushSubscriptionLevel;
    }

    /**
     * Uses id as the key, so it returns the same value as getId, including null when no id was
     * set.
     */
    @Nullable
    public final String getPrimaryKey() {
        return this.id;
    }

    /**
     * Returns the single static map held by the deserializer class, shared by every instance,
     * rather than a per-instance copy.
     */
    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return GroupSettingsRowDataModels_GroupSettingsRowDataModelDeserializer.fieldNameToJsonFieldMap;
    }

    /**
     * Fixed type number for this model, distinct from the numbers returned by the edge and list
     * models.
     */
    @Override
    public final int getGraphQLType() {
        return 361;
    }

    /**
     * When enterModel returns false, none of the nested models is visited. Otherwise the children
     * are visited in this order: possible levels, possible push levels, then the cover photo. Each
     * is skipped when null, while id, name and the enums are plain values and are never visited.
     */
    @Override
    public final void acceptVisitor(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.enterModel(this)) {
            if (this.possibleSubscriptionLevels != null) {
                this.possibleSubscriptionLevels.acceptVisitor(graphQLModelVisitor);
            }
            if (this.possiblePushSubscriptionLevels != null) {
                this.possiblePushSubscriptionLevels.acceptVisitor(graphQLModelVisitor);
            }
            if (this.settingsRowCoverPhoto != null) {
                this.settingsRowCoverPhoto.acceptVisitor(graphQLModelVisitor);
            }
        }
    }

    /**
     * Zero signals that the parcel carries no file descriptors.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * This order is the contract with the parcel constructor. A new field must be appended at the
     * same position in both places. The enums go through writeSerializable, which is why the
     * reader casts them back.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.possibleSubscriptionLevels, flags);
        parcel.writeParcelable(this.possiblePushSubscriptionLevels, flags);
        parcel.writeParcelable(this.settingsRowCoverPhoto, flags);
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeSerializable(this.viewerSubscriptionLevel);
        parcel.writeSerializable(this.viewerPushSubscriptionLevel);
    }

    /**
     * Nested objects and strings must be created before startObject, because a flatbuffer object
     * cannot be built while another is open. Slots 0 to 6 must match readFromFlatBuffer, and the 7
     * passed to startObject must equal the number of slots.
     */
    public final int writeToFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        int possibleSubscriptionLevelsOffset = flatBufferBuilder.createFlattenable(this.possibleSubscriptionLevels);
        int possiblePushSubscriptionLevelsOffset = flatBufferBuilder.createFlattenable(this.possiblePushSubscriptionLevels);
        int settingsRowCoverPhotoOffset = flatBufferBuilder.createFlattenable(this.settingsRowCoverPhoto);
        int idOffset = flatBufferBuilder.createString(this.id);
        int nameOffset = flatBufferBuilder.createString(this.name);
        flatBufferBuilder.startObject(7);
        flatBufferBuilder.addReference(0, possibleSubscriptionLevelsOffset);
        flatBufferBuilder.addReference(1, possiblePushSubscriptionLevelsOffset);
        flatBufferBuilder.addReference(2, settingsRowCoverPhotoOffset);
        flatBufferBuilder.addReference(3, idOffset);
        flatBufferBuilder.addReference(4, nameOffset);
        flatBufferBuilder.addEnum(5, this.viewerSubscriptionLevel);
        flatBufferBuilder.addEnum(6, this.viewerPushSubscriptionLevel);
        return flatBufferBuilder.endObject();
    }

    /**
     * Reads the same slot numbers that writeToFlatBuffer writes. Enums are stored as strings and mapped back
     * with fromString.
     */
    public final void readFromFlatBuffer(ByteBuffer byteBuffer, int position) {
        this.possibleSubscriptionLevels = FlatBuffer.getFlattenable(byteBuffer, position, 0, GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossibleSubscriptionLevelsModel.class);
        this.possiblePushSubscriptionLevels = FlatBuffer.getFlattenable(byteBuffer, position, 1, GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossiblePushSubscriptionLevelsModel.class);
        this.settingsRowCoverPhoto = FlatBuffer.getFlattenable(byteBuffer, position, 2, GroupSettingsRowDataModels$GroupSettingsRowDataModel$SettingsRowCoverPhotoModel.class);
        this.id = FlatBuffer.getString(byteBuffer, position, 3);
        this.name = FlatBuffer.getString(byteBuffer, position, 4);
        this.viewerSubscriptionLevel = GraphQLGroupSubscriptionLevel.fromString(FlatBuffer.getEnumName(byteBuffer, position, 5));
        this.viewerPushSubscriptionLevel = GraphQLGroupPushSubscriptionLevel.fromString(FlatBuffer.getEnumName(byteBuffer, position, 6));
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares the nested models and strings with the
     * original. Because the class implements Cloneable, cloning itself does not fail, and anything
     * caught is passed to rethrow. The leading throw lets the method end without a return, since
     * rethrow never returns normally.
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
