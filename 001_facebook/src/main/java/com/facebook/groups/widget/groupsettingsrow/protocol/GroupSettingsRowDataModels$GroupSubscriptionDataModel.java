/*
 * Holds a group's subscription settings: an id and name, the viewer's current subscription and
 * push-subscription levels, and two nested models listing the possible levels of each kind. It
 * moves through Parcels, JSON and FlatBuffers, delegating to the nested models for their own
 * parts. acceptVisitor walks into those nested models after entering this one. Fields are filled
 * by the Builder constructor, the Parcel constructor or readFromFlatBuffer, and each write/read
 * pair must keep the same field order or slot numbers. getPrimaryKey uses the id as the model's
 * key.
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

@JsonDeserialize(using = GroupSettingsRowDataModels_GroupSubscriptionDataModelDeserializer.class)
@JsonSerialize(using = GroupSettingsRowDataModels_GroupSubscriptionDataModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GroupSettingsRowDataModels$GroupSubscriptionDataModel implements Flattenable, GroupSettingsRowDataInterfaces$GroupSubscriptionData, Cloneable {
    public static final Parcelable.Creator<GroupSettingsRowDataModels$GroupSubscriptionDataModel> CREATOR = new Parcelable.Creator<GroupSettingsRowDataModels$GroupSubscriptionDataModel>() {
        @Override
        public final GroupSettingsRowDataModels$GroupSubscriptionDataModel createFromParcel(Parcel parcel) {
            return new GroupSettingsRowDataModels$GroupSubscriptionDataModel(parcel, (byte) 0);
        }

        @Override
        public final GroupSettingsRowDataModels$GroupSubscriptionDataModel[] newArray(int size) {
            return new GroupSettingsRowDataModels$GroupSubscriptionDataModel[size];
        }
    };
    /**
     * Set to 0 on every constructor path and not carried through Parcel or FlatBuffer.
     */
    public int cacheId;
    @JsonProperty("id")
    @Nullable
    String id;
    @JsonProperty("name")
    @Nullable
    String name;
    @JsonProperty("possible_push_subscription_levels")
    @Nullable
    GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossiblePushSubscriptionLevelsModel possiblePushSubscriptionLevels;
    @JsonProperty("possible_subscription_levels")
    @Nullable
    GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossibleSubscriptionLevelsModel possibleSubscriptionLevels;
    @JsonProperty("viewer_push_subscription_level")
    @Nullable
    GraphQLGroupPushSubscriptionLevel viewerPushSubscriptionLevel;
    @JsonProperty("viewer_subscription_level")
    @Nullable
    GraphQLGroupSubscriptionLevel viewerSubscriptionLevel;

    /**
     * Interface-typed views of the two nested models; each returns the private getter's value,
     * which is null when that nested model was never set.
     */
    @Override
    public final GroupSettingsRowDataInterfaces$GroupSubscriptionData$PossiblePushSubscriptionLevels asPossiblePushSubscriptionLevels() {
        return getPossiblePushSubscriptionLevels();
    }

    @Override
    public final GroupSettingsRowDataInterfaces$GroupSubscriptionData$PossibleSubscriptionLevels asPossibleSubscriptionLevels() {
        return getPossibleSubscriptionLevels();
    }

    GroupSettingsRowDataModels$GroupSubscriptionDataModel(Parcel parcel, byte unused) {
        this(parcel);
    }

    public GroupSettingsRowDataModels$GroupSubscriptionDataModel() {
        this(new GroupSettingsRowDataModels$GroupSubscriptionDataModel$Builder());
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

    @Nullable
    private GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossibleSubscriptionLevelsModel getPossibleSubscriptionLevels() {
        return this.possibleSubscriptionLevels;
    }

    @Nullable
    private GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossiblePushSubscriptionLevelsModel getPossiblePushSubscriptionLevels() {
        return this.possiblePushSubscriptionLevels;
    }

    private GroupSettingsRowDataModels$GroupSubscriptionDataModel(Parcel parcel) {
        // Reads six values in the exact order writeToParcel writes them: two strings, two enums as
        // Serializable, then the two nested models. Each nested read passes that model's class
        // loader so the Parcel can find the class it recorded.
        this.cacheId = 0;
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.viewerSubscriptionLevel = (GraphQLGroupSubscriptionLevel) parcel.readSerializable();
        this.viewerPushSubscriptionLevel = (GraphQLGroupPushSubscriptionLevel) parcel.readSerializable();
        this.possibleSubscriptionLevels = parcel.readParcelable(GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossibleSubscriptionLevelsModel.class.getClassLoader());
        this.possiblePushSubscriptionLevels = parcel.readParcelable(GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossiblePushSubscriptionLevelsModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        // Each enum is written as a Serializable and cast back to its own type by the Parcel
        // constructor, so the two enum writes must keep this order.
        parcel.writeSerializable(this.viewerSubscriptionLevel);
        parcel.writeSerializable(this.viewerPushSubscriptionLevel);
        // writeParcelable records the nested model's class name for readParcelable; a null nested
        // model is written as null and read back as null.
        parcel.writeParcelable(this.possibleSubscriptionLevels, flags);
        parcel.writeParcelable(this.possiblePushSubscriptionLevels, flags);
    }

    @Override
    public final Object clone() {
        // Shallow copy: the clone shares the nested model objects with this one, so a later
        // readFromFlatBuffer on a shared nested model changes what both see.
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private GroupSettingsRowDataModels$GroupSubscriptionDataModel(GroupSettingsRowDataModels$GroupSubscriptionDataModel$Builder builder) {
        // Copies each builder field as is; unlike the possible-levels model, nothing null is
        // replaced with a default here.
        this.cacheId = 0;
        this.id = builder.id;
        this.name = builder.name;
        this.viewerSubscriptionLevel = builder.viewerSubscriptionLevel;
        this.viewerPushSubscriptionLevel = builder.viewerPushSubscriptionLevel;
        this.possibleSubscriptionLevels = builder.possibleSubscriptionLevels;
        this.possiblePushSubscriptionLevels = builder.possiblePushSubscriptionLevels;
    }

    @Nullable
    public final String getPrimaryKey() {
        // The id doubles as the key, so a model without an id has a null key.
        return this.id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return GroupSettingsRowDataModels_GroupSubscriptionDataModelDeserializer.fieldNameToJsonFieldMap;
    }

    @Override
    public final int getGraphQLType() {
        // Fixed type constant for this model, different from those returned by EdgesModel and
        // PossibleSubscriptionLevelsModel.
        return 361;
    }

    @Override
    public final void acceptVisitor(GraphQLModelVisitor graphQLModelVisitor) {
        // When enterModel returns false, neither nested model is visited; otherwise the possible
        // subscription levels go first, then the push levels, each skipped if null.
        if (graphQLModelVisitor.enterModel(this)) {
            if (this.possibleSubscriptionLevels != null) {
                this.possibleSubscriptionLevels.acceptVisitor(graphQLModelVisitor);
            }
            if (this.possiblePushSubscriptionLevels != null) {
                this.possiblePushSubscriptionLevels.acceptVisitor(graphQLModelVisitor);
            }
        }
    }

    public final int writeToFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        // Both strings and both nested tables are created before startObject(6) because no other
        // data can be written while a table is open. Slots run 0 id, 1 name, 2 viewer level, 3
        // viewer push level, 4 possible levels, 5 possible push levels, matching
        // readFromFlatBuffer.
        int idOffset = flatBufferBuilder.createString(this.id);
        int nameOffset = flatBufferBuilder.createString(this.name);
        int possibleSubscriptionLevelsOffset = flatBufferBuilder.createFlattenable(this.possibleSubscriptionLevels);
        int possiblePushSubscriptionLevelsOffset = flatBufferBuilder.createFlattenable(this.possiblePushSubscriptionLevels);
        flatBufferBuilder.startObject(6);
        flatBufferBuilder.addReference(0, idOffset);
        flatBufferBuilder.addReference(1, nameOffset);
        // The enums go into slots 2 and 3; readFromFlatBuffer reads them back as names mapped
        // through each enum type's fromString, so the two slots must not be swapped.
        flatBufferBuilder.addEnum(2, this.viewerSubscriptionLevel);
        flatBufferBuilder.addEnum(3, this.viewerPushSubscriptionLevel);
        flatBufferBuilder.addReference(4, possibleSubscriptionLevelsOffset);
        flatBufferBuilder.addReference(5, possiblePushSubscriptionLevelsOffset);
        return flatBufferBuilder.endObject();
    }

    public final void readFromFlatBuffer(ByteBuffer byteBuffer, int position) {
        // Reading overwrites every field of this instance in place, including any nested models
        // set earlier by the Builder or Parcel.
        this.id = FlatBuffer.getString(byteBuffer, position, 0);
        this.name = FlatBuffer.getString(byteBuffer, position, 1);
        this.viewerSubscriptionLevel = GraphQLGroupSubscriptionLevel.fromString(FlatBuffer.getEnumName(byteBuffer, position, 2));
        this.viewerPushSubscriptionLevel = GraphQLGroupPushSubscriptionLevel.fromString(FlatBuffer.getEnumName(byteBuffer, position, 3));
        // The nested tables in slots 4 and 5 are rebuilt as their own model classes. The slot
        // numbers must stay in step with writeToFlatBuffer.
        this.possibleSubscriptionLevels = FlatBuffer.getFlattenable(byteBuffer, position, 4, GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossibleSubscriptionLevelsModel.class);
        this.possiblePushSubscriptionLevels = FlatBuffer.getFlattenable(byteBuffer, position, 5, GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossiblePushSubscriptionLevelsModel.class);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erased cast: the throwable leaves unchanged, checked or not, while the return type lets
        // callers write throw rethrow(...).
        throw (T) thrown;
    }
}
