/*
 * Holds a parent group's id, name and url as nullable strings and moves them between four forms:
 * Jackson JSON through the annotated serializer and deserializer, an Android Parcel, a FlatBuffer
 * table and a builder. Each binary form writes the three strings in its own fixed order, and its
 * reader must read them back in that same order, so a writer and its reader have to be changed
 * together. The id doubles as the primary key. Visitors only enter this model, because it holds no
 * nested models to descend into.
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

@JsonDeserialize(using = GroupsCommonDataModels_GroupCommonDataModel_ParentGroupModelDeserializer.class)
@JsonSerialize(using = GroupsCommonDataModels_GroupCommonDataModel_ParentGroupModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GroupsCommonDataModels$GroupCommonDataModel$ParentGroupModel implements Flattenable, GroupsCommonDataInterfaces$GroupCommonData$ParentGroup, Cloneable {
    /**
     * Android finds this static field by the name CREATOR when it needs to rebuild instances from
     * a Parcel.
     */
    public static final Parcelable.Creator<GroupsCommonDataModels$GroupCommonDataModel$ParentGroupModel> CREATOR = new GroupsCommonDataModels$GroupCommonDataModel$ParentGroupModel$1();
    public int state = 0;
    @Nullable
    @JsonProperty("id")
    String id;
    @Nullable
    @JsonProperty("name")
    String name;
    @Nullable
    @JsonProperty("url")
    String url;

    // Package-private entry point used by the Parcelable creator.
    GroupsCommonDataModels$GroupCommonDataModel$ParentGroupModel(Parcel parcel, byte unused) {
        this(parcel);
    }

    /**
     * Reads id, url, name in exactly the order writeToParcel writes them; Parcel strings are
     * positional, so swapping two reads would silently put the url into name and the name into
     * url.
     */
    private GroupsCommonDataModels$GroupCommonDataModel$ParentGroupModel(Parcel parcel) {
        this.id = parcel.readString();
        this.url = parcel.readString();
        this.name = parcel.readString();
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The order here (id, url, name) differs from the field declaration order but must stay
        // matched with the Parcel constructor above.
        parcel.writeString(this.id);
        parcel.writeString(this.url);
        parcel.writeString(this.name);
    }

    @Override // java.lang.Object
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Starts from a fresh builder, so every field takes whatever initial value that builder holds.
     */
    public GroupsCommonDataModels$GroupCommonDataModel$ParentGroupModel() {
        this(new GroupsCommonDataModels$GroupCommonDataModel$ParentGroupModel$Builder());
    }

    private GroupsCommonDataModels$GroupCommonDataModel$ParentGroupModel(GroupsCommonDataModels$GroupCommonDataModel$ParentGroupModel$Builder builder) {
        this.id = builder.id;
        this.url = builder.url;
        this.name = builder.name;
    }

    @Nullable
    public final String getPrimaryKey() {
        // The primary key is the id itself, so a model with a null id has a null key.
        return this.id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        // Returns the deserializer's single static map rather than building one per model.
        return GroupsCommonDataModels_GroupCommonDataModel_ParentGroupModelDeserializer.fieldNameToJsonFieldMap;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Override
    public final int getGraphQLType() {
        return 361;
    }

    @Override
    public final void acceptVisitor(GraphQLModelVisitor graphQLModelVisitor) {
        // The boolean result of enterModel is ignored because there are no child models to visit.
        graphQLModelVisitor.enterModel(this);
    }

    /**
     * Returns the offset of the finished table; three fields mean startObject(3), with slots 0, 1
     * and 2 holding id, url and name.
     */
    public final int writeToFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        // All string offsets must be created before startObject, because a FlatBuffer table cannot
        // be open while other objects are being built.
        int idOffset = flatBufferBuilder.createString(this.id);
        int urlOffset = flatBufferBuilder.createString(this.url);
        int nameOffset = flatBufferBuilder.createString(this.name);
        flatBufferBuilder.startObject(3);
        flatBufferBuilder.addReference(0, idOffset);
        flatBufferBuilder.addReference(1, urlOffset);
        flatBufferBuilder.addReference(2, nameOffset);
        return flatBufferBuilder.endObject();
    }

    public final void readFromFlatBuffer(ByteBuffer byteBuffer, int position) {
        // Slot numbers must match writeToFlatBuffer: 0 is id, 1 is url, 2 is name.
        this.id = FlatBuffer.getString(byteBuffer, position, 0);
        this.url = FlatBuffer.getString(byteBuffer, position, 1);
        this.name = FlatBuffer.getString(byteBuffer, position, 2);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
