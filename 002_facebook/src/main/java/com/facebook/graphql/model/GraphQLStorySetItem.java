/*
 * Represents one item of a story set, with an id, a story and a URL, which can come from JSON, a
 * Parcel or a flat buffer. After readFromFlatBuffer attaches a buffer, each getter decodes its
 * field on first use from a fixed slot (id 0, story 1, url 2) and caches it in the field, and
 * writeToFlatBuffer writes the same slots back. Parceling also goes through the getters, so a
 * buffer-backed item is fully decoded when written, and the restored item has no buffer.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = GraphQLStorySetItemDeserializer.class)
@JsonSerialize(using = GraphQLStorySetItemSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLStorySetItem implements Parcelable, GraphQLVisitableModel, GraphQLPersistableNode, Flattenable, Cloneable {
    public static final Parcelable.Creator<GraphQLStorySetItem> CREATOR = new GraphQLStorySetItem$1();

    @Nullable
    private GraphQLNode node = null;

    @Nullable
    private GraphQLEntity entity = null;


    @JsonProperty("id")
    @Nullable
    private String id;

    @JsonProperty("story")
    @Nullable
    private GraphQLStory story;

    @JsonProperty("url")
    @Nullable
    private String urlString;

    /**
     * Not written to the Parcel or the flat buffer.
     */
    public int trackingId = 0;

    GraphQLStorySetItem(Parcel parcel, byte ignored) {
        this(parcel);
    }

    @JsonGetter("id")
    @Nullable
    public final String getId() {
        // Decodes only while nothing is cached; if slot 0 decodes to null, the buffer is read
        // again on the next call.
        if (buffer != null && id == null) {
            id = FlatBuffer.getString(this.buffer, this.bufferOffset, 0);
        }

        return this.id;
    }

    @JsonGetter("story")
    @Nullable
    public final GraphQLStory getStory() {
        if (buffer != null && story == null) {
            // Slot 1 holds the nested story table, which is decoded as a GraphQLStory.
            story = FlatBuffer.getFlattenable(this.buffer, this.bufferOffset, 1, GraphQLStory.class);
        }

        return this.story;
    }

    @JsonGetter("url")
    @Nullable
    public final String getUrlString() {
        if (buffer != null && urlString == null) {
            urlString = FlatBuffer.getString(this.buffer, this.bufferOffset, 2);
        }

        return this.urlString;
    }

    @Nullable
    public final String getPrimaryKey() {
        return this.getId();
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return GraphQLStorySetItemDeserializer.fieldNameToJsonFieldMap;
    }

    @Override
    public final int getGraphQLType() {
        return 891;
    }

    @Override
    public final void acceptVisitor(GraphQLModelVisitor visitor) {
        // The nested story is visited only when enterModel returns true and the story is non-null.
        if (visitor.enterModel(this)) {
            if (this.getStory() != null) {
                this.getStory().acceptVisitor(visitor);
            }
        }
    }

    public GraphQLStorySetItem() {
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone shares the buffer reference and any cached story.
            return super.clone();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final void readFromFlatBuffer(ByteBuffer parsedBuffer, int bufferOffset) {
        // Only stores the buffer and offset; fields already cached keep their values, because the
        // getters read the buffer only while a field is still null.
        this.buffer = parsedBuffer;
        this.bufferOffset = bufferOffset;
    }

    private ByteBuffer buffer;

    private int bufferOffset;

    public final int writeToFlatBuffer(FlatBufferBuilder builder) {
        // The strings and the nested story are written before startObject, and the table then
        // refers to them by these offsets.
        int id = builder.createString(getId());
        int story = builder.createFlattenable(getStory());
        int url = builder.createString(getUrlString());

        builder.startObject(3);//total field count

        // These slot indexes must match the ones the getters read: 0 for id, 1 for story, 2 for
        // url.
        builder.addReference(0, id);
        builder.addReference(1, story);
        builder.addReference(2, url);

        return builder.endObject();
    }


    private GraphQLStorySetItem(Parcel source) {
        // Reads in the order writeToParcel writes: id, story, url.
        this.id = source.readString();
        this.story = source.readParcelable(GraphQLStory.class.getClassLoader());
        this.urlString = source.readString();
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.getId());
        out.writeParcelable(this.getStory(), flags);
        out.writeString(this.getUrlString());
    }

    public int describeContents() {
        return 0;
    }

    public final int getTrackingId() {
        return trackingId;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
