/*
 * Holds two lists of topics for a story, pivotal and trending, loaded from JSON, a Parcel or a
 * flat buffer. Each getter decodes its list lazily from flat-buffer slot 0 or 1 when a buffer is
 * attached and nothing is cached, then falls back to an empty list, so the getters never return
 * null. writeToFlatBuffer, writeToParcel and acceptVisitor all read through these getters, so they
 * see the decoded or empty lists rather than the raw fields.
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
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = GraphQLStoryTopicsContextDeserializer.class)
@JsonSerialize(using = GraphQLStoryTopicsContextSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLStoryTopicsContext implements Parcelable, GraphQLVisitableModel, Flattenable, Cloneable {
    public static final Parcelable.Creator<GraphQLStoryTopicsContext> CREATOR = new GraphQLStoryTopicsContext$1();


    @Nullable
    @JsonProperty("pivotal_topics")
    private ImmutableList<GraphQLTopic> pivotalTopics;

    @Nullable
    @JsonProperty("trending_topics")
    private ImmutableList<GraphQLTopic> trendingTopics;

    /**
     * Not part of the Parcel or the flat buffer, so restored copies start at 0.
     */
    public int trackingId = 0;

    GraphQLStoryTopicsContext(Parcel parcel, byte ignored) {
        this(parcel);
    }

    @JsonGetter("pivotal_topics")
    @Nullable
    public final ImmutableList<GraphQLTopic> getPivotalTopics() {
        if (this.buffer != null && this.pivotalTopics == null) {
            // Slot 0 is read as a list of GraphQLTopic tables and wrapped as an ImmutableList.
            this.pivotalTopics = ImmutableListHelper.toImmutableList(FlatBuffer.getFlattenableList(this.buffer, this.bufferOffset, 0, GraphQLTopic.class));
        }

        // The empty default is stored, not just returned, so once this getter has run without a
        // buffer, a buffer attached later is not read for this list. Example: calling
        // getPivotalTopics on a fresh instance caches ImmutableList.of(), and a later
        // readFromFlatBuffer leaves that empty list in place.
        if (this.pivotalTopics == null) {
            this.pivotalTopics = ImmutableList.of();
        }

        return this.pivotalTopics;
    }

    @JsonGetter("trending_topics")
    @Nullable
    public final ImmutableList<GraphQLTopic> getTrendingTopics() {
        if (this.buffer != null && this.trendingTopics == null) {
            this.trendingTopics = ImmutableListHelper.toImmutableList(FlatBuffer.getFlattenableList(this.buffer, this.bufferOffset, 1, GraphQLTopic.class));
        }

        if (this.trendingTopics == null) {
            this.trendingTopics = ImmutableList.of();
        }

        return this.trendingTopics;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return GraphQLStoryTopicsContextDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        return 893;
    }

    @Override
    public final void acceptVisitor(GraphQLModelVisitor visitor) {
        // Pivotal topics are visited first, then trending topics, each in list order; every
        // element is cast to GraphQLVisitableModel before it is visited.
        if (visitor.enterModel(this)) {
            if (this.getPivotalTopics() != null) {
                Iterator pivotalIterator = this.getPivotalTopics().iterator();
                while (pivotalIterator.hasNext()) {
                    GraphQLVisitableModel topic = (GraphQLVisitableModel) pivotalIterator.next();
                    topic.acceptVisitor(visitor);
                }
            }

            if (this.getTrendingTopics() != null) {
                Iterator trendingIterator = this.getTrendingTopics().iterator();
                while (trendingIterator.hasNext()) {
                    GraphQLVisitableModel topic = (GraphQLVisitableModel) trendingIterator.next();
                    topic.acceptVisitor(visitor);
                }
            }
        }
    }

    public GraphQLStoryTopicsContext() {
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone shares both lists and the attached buffer.
            return super.clone();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final void readFromFlatBuffer(ByteBuffer parsedBuffer, int bufferOffset) {
        // Stores the buffer position only; lists already cached are kept.
        this.buffer = parsedBuffer;
        this.bufferOffset = bufferOffset;
    }

    private ByteBuffer buffer;

    private int bufferOffset;

    /**
     * Both lists are flattened before startObject, producing arrays of offsets that the two-slot
     * table then refers to.
     */
    public final int writeToFlatBuffer(FlatBufferBuilder builder) {
        //Object handling
        int[] pivotalTopics = builder.createFlattenableList(getPivotalTopics());
        int[] trendingTopics = builder.createFlattenableList(getTrendingTopics());

        builder.startObject(2);//total field count

        // Slots 0 and 1 must match the indexes the getters decode from.
        builder.addReferences(0, pivotalTopics);
        builder.addReferences(1, trendingTopics);

        return builder.endObject();
    }


    private GraphQLStoryTopicsContext(Parcel source) {
        // Reads pivotal topics and then trending topics, matching writeToParcel; readArrayList
        // uses the GraphQLTopic class loader to rebuild the elements.
        this.pivotalTopics = ImmutableListHelper.toImmutableList(source.readArrayList(GraphQLTopic.class.getClassLoader()));
        this.trendingTopics = ImmutableListHelper.toImmutableList(source.readArrayList(GraphQLTopic.class.getClassLoader()));
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Going through the getters means empty lists, not nulls, are written, so the Parcel
        // constructor always reads back two lists.
        out.writeList(this.getPivotalTopics());
        out.writeList(this.getTrendingTopics());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getTrackingId() {
        return trackingId;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
