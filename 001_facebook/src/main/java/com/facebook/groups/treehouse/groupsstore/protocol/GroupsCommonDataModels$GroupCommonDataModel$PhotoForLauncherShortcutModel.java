/*
 * Wraps one nullable nested photo model and passes it through Jackson JSON, an Android Parcel, a
 * FlatBuffer table and a builder. It sits one level above the photo model, in a chain that ends at
 * the image model. Every form leaves the photo's own contents to the photo model: the Parcel
 * stores it with writeParcelable, the FlatBuffer with createFlattenable in slot 0, and both
 * readers rebuild it by naming the photo model class. The public getter returns the photo under
 * its interface type.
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

@JsonDeserialize(using = GroupsCommonDataModels_GroupCommonDataModel_PhotoForLauncherShortcutModelDeserializer.class)
@JsonSerialize(using = GroupsCommonDataModels_GroupCommonDataModel_PhotoForLauncherShortcutModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel implements Flattenable, GroupsCommonDataInterfaces$GroupCommonData$PhotoForLauncherShortcut, Cloneable {
    /**
     * Android finds this static field by the name CREATOR when it rebuilds instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel> CREATOR = new GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel$1();
    public int state = 0;
    @Nullable
    @JsonProperty("photo")
    GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel$PhotoModel photo;

    // Package-private entry point used by the Parcelable creator.
    GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel(Parcel parcel, byte unused) {
        this(parcel);
    }

    private GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel(Parcel parcel) {
        // Passes the photo class's own class loader so the Parcel can load the nested class and
        // find its CREATOR.
        this.photo = parcel.readParcelable(GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel$PhotoModel.class.getClassLoader());
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The only value written, so the single readParcelable in the constructor reads it back
        // with no field order to keep.
        parcel.writeParcelable(this.photo, flags);
    }

    @Override // java.lang.Object
    public final Object clone() {
        try {
            // Field-by-field copy, so the clone shares the same photo, and through it the same
            // image, as the original.
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Starts from a fresh builder, so the photo takes whatever initial value that builder holds.
     */
    public GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel() {
        this(new GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel$Builder());
    }

    private GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel(GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel$Builder builder) {
        this.photo = builder.photo;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return GroupsCommonDataModels_GroupCommonDataModel_PhotoForLauncherShortcutModelDeserializer.fieldNameToJsonFieldMap;
    }

    @Nullable
    private GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel$PhotoModel getPhotoModel() {
        return this.photo;
    }

    @Override
    public final GroupsCommonDataInterfaces$GroupCommonData$PhotoForLauncherShortcut$Photo getPhoto() {
        return getPhotoModel();
    }

    @Override
    public final int getGraphQLType() {
        return 277;
    }

    @Override
    public final void acceptVisitor(GraphQLModelVisitor graphQLModelVisitor) {
        // enterModel runs first, and the photo is visited only on true with a non-null photo; the
        // photo applies the same check to its image. So a false return at any level stops the walk
        // below that level, and a null at any level ends it quietly.
        if (graphQLModelVisitor.enterModel(this) && this.photo != null) {
            this.photo.acceptVisitor(graphQLModelVisitor);
        }
    }

    public final int writeToFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        // The nested photo table, including its own image table, is finished before startObject(1)
        // opens this table, since no other object may be built while a table is open.
        int photoOffset = flatBufferBuilder.createFlattenable(this.photo);
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, photoOffset);
        return flatBufferBuilder.endObject();
    }

    public final void readFromFlatBuffer(ByteBuffer byteBuffer, int position) {
        // Slot 0 must match the addReference(0, ...) call in writeToFlatBuffer, and the slot is
        // rebuilt as a photo model.
        this.photo = FlatBuffer.getFlattenable(byteBuffer, position, 0, GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel$PhotoModel.class);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
