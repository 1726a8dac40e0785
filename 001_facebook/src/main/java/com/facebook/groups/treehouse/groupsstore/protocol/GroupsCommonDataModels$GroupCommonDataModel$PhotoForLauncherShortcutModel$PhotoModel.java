/*
 * Describes a photo by a nullable id and a nullable nested image model, and moves both across
 * Jackson JSON, an Android Parcel, a FlatBuffer table and a builder. In both binary forms the id
 * comes first and the image second. The image is written with writeParcelable into the Parcel and
 * with createFlattenable into the FlatBuffer, and the readers rebuild it by naming the image model
 * class. The id serves as the primary key. Visitors descend into the image only after they agree
 * to enter this model.
 */
package com.facebook.groups.treehouse.groupsstore.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = GroupsCommonDataModels_GroupCommonDataModel_PhotoForLauncherShortcutModel_PhotoModelDeserializer.class)
@JsonSerialize(using = GroupsCommonDataModels_GroupCommonDataModel_PhotoForLauncherShortcutModel_PhotoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel$PhotoModel implements Flattenable, GroupsCommonDataInterfaces$GroupCommonData$PhotoForLauncherShortcut$Photo, Cloneable {
    /**
     * Android finds this static field by the name CREATOR when it rebuilds instances, including
     * when the shortcut model reads its nested photo.
     */
    public static final Parcelable.Creator<GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel$PhotoModel> CREATOR = new GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel$PhotoModel$1();
    public int state = 0;
    @Nullable
    @JsonProperty("id")
    String id;
    @Nullable
    @JsonProperty("image")
    GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel$PhotoModel$ImageModel image;

    // Package-private entry point used by the Parcelable creator.
    GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel$PhotoModel(Parcel parcel, byte unused) {
        this(parcel);
    }

    /**
     * Reads the id, then the nested image; the image class's own class loader is passed so the
     * Parcel can load that class and find its CREATOR.
     */
    private GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel$PhotoModel(Parcel parcel) {
        this.id = parcel.readString();
        this.image = parcel.readParcelable(GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel$PhotoModel$ImageModel.class.getClassLoader());
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        // The nested image goes second, with the same flags, matching the readParcelable call that
        // follows the id read in the constructor.
        parcel.writeParcelable(this.image, flags);
    }

    @Override // java.lang.Object
    public final Object clone() {
        try {
            // Field-by-field copy, so the clone shares the same image instance; changing that
            // image through one copy, for example by calling readFromFlatBuffer on it, shows
            // through the other.
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Starts from a fresh builder, so id and image take whatever initial values that builder
     * holds.
     */
    public GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel$PhotoModel() {
        this(new GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel$PhotoModel$Builder());
    }

    private GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel$PhotoModel(GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel$PhotoModel$Builder builder) {
        this.id = builder.id;
        this.image = builder.image;
    }

    @Nullable
    public final String getPrimaryKey() {
        // The primary key is the id, so a null id gives a null key.
        return this.id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return GroupsCommonDataModels_GroupCommonDataModel_PhotoForLauncherShortcutModel_PhotoModelDeserializer.fieldNameToJsonFieldMap;
    }

    @Nullable
    private GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel$PhotoModel$ImageModel getImageModel() {
        return this.image;
    }

    @Override
    public final GroupsCommonDataInterfaces$GroupCommonData$PhotoForLauncherShortcut$Photo$Image getImage() {
        return getImageModel();
    }

    @Override
    public final int getGraphQLType() {
        return 656;
    }

    @Override
    public final void acceptVisitor(GraphQLModelVisitor graphQLModelVisitor) {
        // enterModel always runs first, and the && short-circuit means the image is visited only
        // when it returns true and the image is non-null. For example, if the visitor returns
        // false here, the image is never entered, so the whole subtree is pruned.
        if (graphQLModelVisitor.enterModel(this) && this.image != null) {
            this.image.acceptVisitor(graphQLModelVisitor);
        }
    }

    /**
     * Both child offsets, the id string and the nested image table, are created before
     * startObject(2), because no other object may be built while a table is open.
     */
    public final int writeToFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        int idOffset = flatBufferBuilder.createString(this.id);
        int imageOffset = flatBufferBuilder.createFlattenable(this.image);
        flatBufferBuilder.startObject(2);
        flatBufferBuilder.addReference(0, idOffset);
        // Slot 1 stores only a reference to the image table that was already finished above.
        flatBufferBuilder.addReference(1, imageOffset);
        return flatBufferBuilder.endObject();
    }

    public final void readFromFlatBuffer(ByteBuffer byteBuffer, int position) {
        this.id = FlatBuffer.getString(byteBuffer, position, 0);
        // Slot 1 is read back as an image model; slot indices must match writeToFlatBuffer, with 0
        // for id and 1 for image.
        this.image = FlatBuffer.getFlattenable(byteBuffer, position, 1, GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel$PhotoModel$ImageModel.class);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
