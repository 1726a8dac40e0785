/*
 * Holds two integer lists for a survey branch node, answer option values and destination indices.
 * They are read lazily from flatbuffer slots 0 and 1 once readFromFlatBuffer has stored a buffer
 * and offset, or they are set directly by JSON or parcel decoding. Both getters cache what they
 * find and substitute an empty list, so writeToFlatBuffer, writeToParcel and callers never receive
 * null.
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
import java.util.Map;

import javax.annotation.Nonnull;

import lombok.SneakyThrows;

@JsonDeserialize(using = GraphQLStructuredSurveyBranchNodeResponseMapDeserializer.class)
@JsonSerialize(using = GraphQLStructuredSurveyBranchNodeResponseMapSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLStructuredSurveyBranchNodeResponseMap implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  /**
   * Rebuilds instances through the private Parcel constructor, which must read the two lists in
   * the same order that writeToParcel writes them.
   */
  public static final Parcelable.Creator<GraphQLStructuredSurveyBranchNodeResponseMap> CREATOR = new Parcelable.Creator<GraphQLStructuredSurveyBranchNodeResponseMap>() {
      @Override
      public GraphQLStructuredSurveyBranchNodeResponseMap createFromParcel(Parcel parcel) {
        return new GraphQLStructuredSurveyBranchNodeResponseMap(parcel);
      }

      @Override
      public GraphQLStructuredSurveyBranchNodeResponseMap[] newArray(int size) {
        return new GraphQLStructuredSurveyBranchNodeResponseMap[size];
      }
  };

  /**
   * A number used to track this object.
   */
  public int trackingId = 0;

  /**
   * Flatbuffer backing this model, if any.
   */
  private ByteBuffer buffer;

  /**
   * Offset in this.buffer that this entity is packed into.
   */
  private int offset;

  /**
   * Decoded java pojo of the flatbuffer fields.
   */
  @JsonProperty("answer_option_values")
  private ImmutableList<Integer> answerOptionValues;
  /**
   * Both list fields stay null until first accessed, and the getters then replace null with the
   * buffer value or an empty list.
   */
  @JsonProperty("destination_indices")
  private ImmutableList<Integer> destinationIndices;

  /**
   * Data from flatbuffer must be accessed through this method
   */
  @JsonGetter("answer_option_values")
  public final ImmutableList<Integer> getAnswerOptionValues() {
    // The buffer is read only while the field is still null, so a list set by JSON or parcel takes
    // precedence, and a list already decoded from slot 0 is reused.
    if (buffer != null && this.answerOptionValues == null) {
      this.answerOptionValues = ImmutableListHelper.toImmutableList(FlatBuffer.readIntList(buffer, offset, 0));
    }
    // Covers both a model with no buffer and a slot that yields nothing, so the getter never
    // returns null; the empty list is cached like any other value.
    if (this.answerOptionValues == null) {
      this.answerOptionValues = ImmutableList.of();
    }
    return this.answerOptionValues;
  }

  /**
   * Data from flatbuffer must be accessed through this method
   */
  @JsonGetter("destination_indices")
  public final ImmutableList<Integer> getDestinationIndices() {
    // Uses the same caching as getAnswerOptionValues, but from slot 1, which is the index
    // writeToFlatBuffer uses for this list.
    if (buffer != null && this.destinationIndices == null) {
      this.destinationIndices = ImmutableListHelper.toImmutableList(FlatBuffer.readIntList(buffer, offset, 1));
    }
    if (this.destinationIndices == null) {
      this.destinationIndices = ImmutableList.of();
    }
    return this.destinationIndices;
  }

  @Nonnull
  public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
    return GraphQLStructuredSurveyBranchNodeResponseMapDeserializer.fieldNameToJsonFieldMap;
  }

  public final int getGraphQLType() {
    return 898;
  }

  /**
   * Visitor support for FlatBufferModel.
   */
  @Override
  public final void acceptVisitor(GraphQLModelVisitor visitor) {
    // Only the model itself is visited, since both fields are plain integer lists with no nested
    // models; the result of enterModel is not used.
    visitor.enterModel(this);
  }

  public GraphQLStructuredSurveyBranchNodeResponseMap() {}

  /**
   * Field lookup for de-serializing from flatbuffers.
   */
  public final void readFromFlatBuffer(ByteBuffer buffer, int offset) {
    // Only the location is stored here; each list is decoded on the first call to its getter, so
    // that later getter calls still read from this buffer.
    this.buffer = buffer;
    this.offset = offset;
  }

  /**
   * Shallow copy of this model.
   */
  @Override
  @SneakyThrows
  public final Object clone() {
    // The copy shares buffer, offset and any cached lists with the original. Since ImmutableList
    // cannot be changed, neither copy can alter the list contents the other one sees.
    return super.clone();
  }

  /**
   * Serialize this java model into a flatbuffer.
   */
  public final int writeToFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
    // Two slots, numbered to match the getters: 0 for answer option values, 1 for destination
    // indices. Going through the getters means a buffer-backed model writes its lists even if they
    // were never read before.
    flatBufferBuilder.startObject(2);
    flatBufferBuilder.addIntList(0, getAnswerOptionValues());
    flatBufferBuilder.addIntList(1, getDestinationIndices());
    return flatBufferBuilder.endObject();
  }

  // Parcellable interface
  private GraphQLStructuredSurveyBranchNodeResponseMap(Parcel parcel) {
    // Must read in the same order as writeToParcel. Because the getters never return null, each
    // list that was written is at least empty.
    answerOptionValues = ImmutableListHelper.toImmutableList(parcel.readArrayList(Integer.class.getClassLoader()));
    destinationIndices = ImmutableListHelper.toImmutableList(parcel.readArrayList(Integer.class.getClassLoader()));
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flag) {
    // Getters are used instead of fields so that buffer-backed lists are decoded before they are
    // written.
    parcel.writeList(getAnswerOptionValues());
    parcel.writeList(getDestinationIndices());
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  /**
   * Generic accessor to the trackingId value
   */
  public final int getTrackingId() {
    return trackingId;
  }
}
