/*
 * Holds one nullable photo model and sits at the top of the cover-photo chain: the photo holds an
 * image model, and the image holds a URI. The JSON, Parcel and flat buffer conversions each hand
 * the photo to its own methods, so one call here covers the whole chain. The visitor descends
 * through the photo and then the image, stopping wherever enterModel returns false or a child is
 * null.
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
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = GroupSettingsRowDataModels_GroupSettingsRowDataModel_SettingsRowCoverPhotoModelDeserializer.class)
@JsonSerialize(using = GroupSettingsRowDataModels_GroupSettingsRowDataModel_SettingsRowCoverPhotoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GroupSettingsRowDataModels$GroupSettingsRowDataModel$SettingsRowCoverPhotoModel implements Flattenable, GroupSettingsRowDataInterfaces$GroupSettingsRowData$SettingsRowCoverPhoto, Cloneable {
    /**
     * Creator used to restore instances from a Parcel through the Parcel constructor below.
     */
    public static final Parcelable.Creator<GroupSettingsRowDataModels$GroupSettingsRowDataModel$SettingsRowCoverPhotoModel> CREATOR = new GroupSettingsRowDataModels$GroupSettingsRowDataModel$SettingsRowCoverPhotoModel$1();
    public int cachedHash = 0;
    @JsonProperty("photo")
    @Nullable
    GroupSettingsRowDataModels$GroupSettingsRowDataModel$SettingsRowCoverPhotoModel$PhotoModel photo;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final GroupSettingsRowDataInterfaces$GroupSettingsRowData$SettingsRowCoverPhoto$Photo getPhoto() {
        // Interface getter that returns the same photo model as getPhotoModel, so it can be null.
        return getPhotoModel();
    }

    @Nullable
    public final GroupSettingsRowDataModels$GroupSettingsRowDataModel$SettingsRowCoverPhotoModel$PhotoModel getPhotoModel() {
        return this.photo;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Nests the whole chain: the photo writes its image, and the image writes its URI, each
        // after its class name.
        parcel.writeParcelable(this.photo, flags);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone shares the photo, and through it the nested image, with the
            // original.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        // Returns the deserializer's static map, which every instance shares.
        return GroupSettingsRowDataModels_GroupSettingsRowDataModel_SettingsRowCoverPhotoModelDeserializer.fieldNameToJsonFieldMap;
    }

    @Override
    public final int getGraphQLType() {
        // Fixed type code, different from the codes the photo and image models return.
        return 277;
    }

    @Override
    public final void acceptVisitor(GraphQLModelVisitor graphQLModelVisitor) {
        // Descends only when enterModel accepts this model and a photo is present; the photo then
        // decides whether to visit its image.
        if (graphQLModelVisitor.enterModel(this) && this.photo != null) {
            this.photo.acceptVisitor(graphQLModelVisitor);
        }
    }

    /**
     * The byte argument is not read; it only gives this constructor a signature distinct from the
     * private Parcel constructor.
     */
    GroupSettingsRowDataModels$GroupSettingsRowDataModel$SettingsRowCoverPhotoModel(Parcel parcel, byte dummy) {
        this(parcel);
    }

    private GroupSettingsRowDataModels$GroupSettingsRowDataModel$SettingsRowCoverPhotoModel(Parcel parcel) {
        // The photo model's class loader lets readParcelable resolve the nested class name written
        // by writeParcelable.
        this.photo = parcel.readParcelable(GroupSettingsRowDataModels$GroupSettingsRowDataModel$SettingsRowCoverPhotoModel$PhotoModel.class.getClassLoader());
    }

    public GroupSettingsRowDataModels$GroupSettingsRowDataModel$SettingsRowCoverPhotoModel() {
        // Starts from whatever values a fresh Builder holds.
        this(new GroupSettingsRowDataModels$GroupSettingsRowDataModel$SettingsRowCoverPhotoModel$Builder());
    }

    private GroupSettingsRowDataModels$GroupSettingsRowDataModel$SettingsRowCoverPhotoModel(GroupSettingsRowDataModels$GroupSettingsRowDataModel$SettingsRowCoverPhotoModel$Builder builder) {
        this.photo = builder.photo;
    }

    public final int writeToFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        // Flattening the photo first also flattens its image, so both child tables come before
        // this table, whose slot 0 refers to the photo.
        int photoOffset = flatBufferBuilder.createFlattenable(getPhotoModel());
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, photoOffset);
        return flatBufferBuilder.endObject();
    }

    public final void readFromFlatBuffer(ByteBuffer byteBuffer, int position) {
        // Reads slot 0 of the table at position and rebuilds a photo model from it; this slot must
        // stay the one passed to addReference when writing.
        this.photo = FlatBuffer.getFlattenable(byteBuffer, position, 0, GroupSettingsRowDataModels$GroupSettingsRowDataModel$SettingsRowCoverPhotoModel$PhotoModel.class);
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
