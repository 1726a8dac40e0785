/*
 * Wraps a single nullable image uri and carries it across Jackson JSON, an Android Parcel, a
 * FlatBuffer table and a builder. With only one field, no form has a field order to keep, and the
 * only index to keep in step is FlatBuffer slot 0. It is the innermost model of the photo chain:
 * the photo model writes and reads it as its nested image through the Parcel and the FlatBuffer.
 * Visitors stop here, since it has no child models.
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

@JsonDeserialize(using = GroupsCommonDataModels_GroupCommonDataModel_PhotoForLauncherShortcutModel_PhotoModel_ImageModelDeserializer.class)
@JsonSerialize(using = GroupsCommonDataModels_GroupCommonDataModel_PhotoForLauncherShortcutModel_PhotoModel_ImageModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel$PhotoModel$ImageModel implements Flattenable, GroupsCommonDataInterfaces$GroupCommonData$PhotoForLauncherShortcut$Photo$Image, Cloneable {
    /**
     * Android finds this static field by the name CREATOR when it rebuilds instances, including
     * when the photo model reads its nested image from a Parcel.
     */
    public static final Parcelable.Creator<GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel$PhotoModel$ImageModel> CREATOR = new GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel$PhotoModel$ImageModel$1();
    public int state = 0;
    @Nullable
    @JsonProperty("uri")
    String uri;

    // Package-private entry point used by the Parcelable creator.
    GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel$PhotoModel$ImageModel(Parcel parcel, byte unused) {
        this(parcel);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    /**
     * Reads back the single string that writeToParcel wrote; a null uri comes back as null,
     * because Parcel strings may be null.
     */
    private GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel$PhotoModel$ImageModel(Parcel parcel) {
        this.uri = parcel.readString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Only one value is written, so this must stay the sole write for the constructor above to
        // line up.
        parcel.writeString(this.uri);
    }

    @Override // java.lang.Object
    public final Object clone() {
        try {
            // Field-by-field copy; the only field is an immutable String, so the copy and the
            // original share nothing mutable.
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Starts from a fresh builder, so the uri takes whatever initial value that builder holds.
     */
    public GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel$PhotoModel$ImageModel() {
        this(new GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel$PhotoModel$ImageModel$Builder());
    }

    private GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel$PhotoModel$ImageModel(GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel$PhotoModel$ImageModel$Builder builder) {
        this.uri = builder.uri;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        // Returns the deserializer's single static map rather than building one per model.
        return GroupsCommonDataModels_GroupCommonDataModel_PhotoForLauncherShortcutModel_PhotoModel_ImageModelDeserializer.fieldNameToJsonFieldMap;
    }

    @Override
    @Nullable
    public final String getUri() {
        // May be null when the source JSON, Parcel or FlatBuffer carried no uri.
        return this.uri;
    }

    @Override
    public final int getGraphQLType() {
        return 451;
    }

    @Override
    public final void acceptVisitor(GraphQLModelVisitor graphQLModelVisitor) {
        // The result of enterModel is ignored because there is nothing below this model to visit.
        graphQLModelVisitor.enterModel(this);
    }

    /**
     * Returns the offset of the finished one-slot table, which an enclosing table can then
     * reference.
     */
    public final int writeToFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        // The string offset is created before startObject, since nothing else may be built while a
        // table is open.
        int uriOffset = flatBufferBuilder.createString(this.uri);
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, uriOffset);
        return flatBufferBuilder.endObject();
    }

    public final void readFromFlatBuffer(ByteBuffer byteBuffer, int position) {
        // Slot 0 must stay in step with the addReference(0, ...) call in writeToFlatBuffer.
        this.uri = FlatBuffer.getString(byteBuffer, position, 0);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
