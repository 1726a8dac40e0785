/*
 * Holds paging state: three nullable cursor strings (end, delta, start) and a hasNextPage flag. It
 * moves them across Jackson JSON, an Android Parcel, a FlatBuffer table and a builder. Both binary
 * forms write the fields in the order end, delta, start, then the flag, and each reader consumes
 * them in that same order. The flag is stored as a byte in both binary forms and is read back as
 * true only when that byte equals 1.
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

@JsonDeserialize(using = GroupsCommonDataModels_GroupCommonDataPageInfoModelDeserializer.class)
@JsonSerialize(using = GroupsCommonDataModels_GroupCommonDataPageInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GroupsCommonDataModels$GroupCommonDataPageInfoModel implements Flattenable, GroupsCommonDataInterfaces$GroupCommonDataPageInfo, Cloneable {
    /**
     * Android finds this static field by the name CREATOR when it rebuilds instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<GroupsCommonDataModels$GroupCommonDataPageInfoModel> CREATOR = new GroupsCommonDataModels$GroupCommonDataPageInfoModel$1();
    public int state = 0;
    @Nullable
    @JsonProperty("delta_cursor")
    String deltaCursor;
    @Nullable
    @JsonProperty("end_cursor")
    String endCursor;
    /**
     * A primitive, so it is never null and defaults to false when nothing sets it.
     */
    @JsonProperty("has_next_page")
    boolean hasNextPage;
    @Nullable
    @JsonProperty("start_cursor")
    String startCursor;

    // Package-private entry point used by the Parcelable creator.
    GroupsCommonDataModels$GroupCommonDataPageInfoModel(Parcel parcel, byte unused) {
        this(parcel);
    }

    // Package-private entry point used by the builder.
    GroupsCommonDataModels$GroupCommonDataPageInfoModel(GroupsCommonDataModels$GroupCommonDataPageInfoModel$Builder builder, byte unused) {
        this(builder);
    }

    /**
     * The order end, delta, start, flag mirrors writeToParcel; the flag takes a single byte, and
     * any byte other than 1 reads as false.
     */
    private GroupsCommonDataModels$GroupCommonDataPageInfoModel(Parcel parcel) {
        this.endCursor = parcel.readString();
        this.deltaCursor = parcel.readString();
        this.startCursor = parcel.readString();
        this.hasNextPage = parcel.readByte() == 1;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.endCursor);
        parcel.writeString(this.deltaCursor);
        parcel.writeString(this.startCursor);
        // For example, true writes 1, which the constructor reads back as 1 == 1, giving true;
        // false writes 0, giving false.
        parcel.writeByte((byte) (this.hasNextPage ? 1 : 0));
    }

    @Override // java.lang.Object
    public final Object clone() {
        try {
            // Field-by-field copy; all fields are Strings or a boolean, so the copy shares nothing
            // mutable with the original.
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Starts from a fresh builder, so every field takes whatever initial value that builder holds.
     */
    public GroupsCommonDataModels$GroupCommonDataPageInfoModel() {
        this(new GroupsCommonDataModels$GroupCommonDataPageInfoModel$Builder());
    }

    private GroupsCommonDataModels$GroupCommonDataPageInfoModel(GroupsCommonDataModels$GroupCommonDataPageInfoModel$Builder builder) {
        this.endCursor = builder.endCursor;
        this.deltaCursor = builder.deltaCursor;
        this.startCursor = builder.startCursor;
        this.hasNextPage = builder.hasNextPage;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        // Returns the deserializer's single static map rather than building one per model.
        return GroupsCommonDataModels_GroupCommonDataPageInfoModelDeserializer.fieldNameToJsonFieldMap;
    }

    @Nullable
    public final String getEndCursor() {
        return this.endCursor;
    }

    @Nullable
    public final String getDeltaCursor() {
        return this.deltaCursor;
    }

    /**
     * Not marked nullable, since the primitive always holds a value.
     */
    public final boolean getHasNextPage() {
        return this.hasNextPage;
    }

    @Override
    public final int getGraphQLType() {
        return 609;
    }

    @Override
    public final void acceptVisitor(GraphQLModelVisitor graphQLModelVisitor) {
        graphQLModelVisitor.enterModel(this);
    }

    /**
     * All three string offsets are created before startObject(4); the flag needs no offset because
     * addByte stores it inline in slot 3.
     */
    public final int writeToFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        int endCursorOffset = flatBufferBuilder.createString(this.endCursor);
        int deltaCursorOffset = flatBufferBuilder.createString(this.deltaCursor);
        int startCursorOffset = flatBufferBuilder.createString(this.startCursor);
        flatBufferBuilder.startObject(4);
        flatBufferBuilder.addReference(0, endCursorOffset);
        flatBufferBuilder.addReference(1, deltaCursorOffset);
        flatBufferBuilder.addReference(2, startCursorOffset);
        // The inverted test gives the same mapping as hasNextPage ? 1 : 0: true is stored as 1 and
        // false as 0.
        flatBufferBuilder.addByte(3, (byte) (!this.hasNextPage ? 0 : 1));
        return flatBufferBuilder.endObject();
    }

    public final void readFromFlatBuffer(ByteBuffer byteBuffer, int position) {
        this.endCursor = FlatBuffer.getString(byteBuffer, position, 0);
        this.deltaCursor = FlatBuffer.getString(byteBuffer, position, 1);
        this.startCursor = FlatBuffer.getString(byteBuffer, position, 2);
        // Slots 0 to 3 must match writeToFlatBuffer, and only a stored byte of 1 reads back as
        // true.
        this.hasNextPage = FlatBuffer.getByte(byteBuffer, position, 3) == 1;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
