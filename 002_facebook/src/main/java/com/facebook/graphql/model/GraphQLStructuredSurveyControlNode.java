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
import javax.annotation.Nullable;

import lombok.SneakyThrows;

/**
 * Survey control node. Eight fields are read lazily from the flatbuffer, and the two ints are read
 * once in readFromFlatBuffer. A node can nest further nodes through compositeControlNode and compositePageNodes.
 */
@JsonDeserialize(using = GraphQLStructuredSurveyControlNodeDeserializer.class)
@JsonSerialize(using = GraphQLStructuredSurveyControlNodeSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLStructuredSurveyControlNode implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<GraphQLStructuredSurveyControlNode> CREATOR = new Parcelable.Creator<GraphQLStructuredSurveyControlNode>() {
      @Override
      public GraphQLStructuredSurveyControlNode createFromParcel(Parcel parcel) {
        return new GraphQLStructuredSurveyControlNode(parcel);
      }

      @Override
      public GraphQLStructuredSurveyControlNode[] newArray(int size) {
        return new GraphQLStructuredSurveyControlNode[size];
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
  @JsonProperty("branch_default_page_index")
  private int branchDefaultPageIndex;
  @JsonProperty("branch_question_id")
  @Nullable
  private String branchQuestionId;
  @JsonProperty("branch_response_map")
  @Nullable
  private GraphQLStructuredSurveyBranchNodeResponseMap branchResponseMap;
  @JsonProperty("branch_subquestion_index")
  @Nullable
  private String branchSubquestionIndex;
  @JsonProperty("composite_control_node")
  @Nullable
  private GraphQLStructuredSurveyControlNode compositeControlNode;
  @JsonProperty("composite_page_nodes")
  @Nullable
  private ImmutableList<GraphQLStructuredSurveyControlNode> compositePageNodes;
  @JsonProperty("direct_next_page_index")
  @Nullable
  private String directNextPageIndex;
  @JsonProperty("node_type")
  @Nullable
  private String nodeType;
  @JsonProperty("qe_next_page_index")
  private int qeNextPageIndex;
  @JsonProperty("random_next_page_indices")
  private ImmutableList<Integer> randomNextPageIndices;

  /**
   * Data from flatbuffer must be accessed through this method
   */
  @JsonGetter("branch_default_page_index")
  public final int getBranchDefaultPageIndex() {
    // Does not read the buffer. The value comes from readFromFlatBuffer (slot 0), JSON or parcel, and is 0 if
    // none of these set it.
    return this.branchDefaultPageIndex;
  }

  /**
   * Data from flatbuffer must be accessed through this method
   */
  @Nullable
  @JsonGetter("branch_question_id")
  public final String getBranchQuestionId() {
    // Lazy and cached like the other reference getters, from slot 1. A slot that decodes to null
    // is read again on each call.
    if (buffer != null && this.branchQuestionId == null) {
      this.branchQuestionId = FlatBuffer.getString(buffer, offset, 1);
    }
    return this.branchQuestionId;
  }

  /**
   * Data from flatbuffer must be accessed through this method
   */
  @Nullable
  @JsonGetter("branch_response_map")
  public final GraphQLStructuredSurveyBranchNodeResponseMap getBranchResponseMap() {
    if (buffer != null && this.branchResponseMap == null) {
      // The nested model is built from slot 2 and cached, so later calls return the same instance.
      this.branchResponseMap = FlatBuffer.getFlattenable(buffer, offset, 2, GraphQLStructuredSurveyBranchNodeResponseMap.class);
    }
    return this.branchResponseMap;
  }

  /**
   * Data from flatbuffer must be accessed through this method
   */
  @Nullable
  @JsonGetter("branch_subquestion_index")
  public final String getBranchSubquestionIndex() {
    if (buffer != null && this.branchSubquestionIndex == null) {
      this.branchSubquestionIndex = FlatBuffer.getString(buffer, offset, 3);
    }
    return this.branchSubquestionIndex;
  }

  /**
   * Data from flatbuffer must be accessed through this method
   */
  @Nullable
  @JsonGetter("composite_control_node")
  public final GraphQLStructuredSurveyControlNode getCompositeControlNode() {
    if (buffer != null && this.compositeControlNode == null) {
      // Slot 4 holds another control node of this same type, so reading it can recurse through
      // further levels.
      this.compositeControlNode = FlatBuffer.getFlattenable(buffer, offset, 4, GraphQLStructuredSurveyControlNode.class);
    }
    return this.compositeControlNode;
  }

  /**
   * Data from flatbuffer must be accessed through this method
   */
  @Nullable
  @JsonGetter("composite_page_nodes")
  public final ImmutableList<GraphQLStructuredSurveyControlNode> getCompositePageNodes() {
    if (buffer != null && this.compositePageNodes == null) {
      this.compositePageNodes = ImmutableListHelper.toImmutableList(FlatBuffer.getFlattenableList(buffer, offset, 5, GraphQLStructuredSurveyControlNode.class));
    }
    // Falls back to an empty list, so callers never get null here.
    if (this.compositePageNodes == null) {
      this.compositePageNodes = ImmutableList.of();
    }
    return this.compositePageNodes;
  }

  /**
   * Data from flatbuffer must be accessed through this method
   */
  @Nullable
  @JsonGetter("direct_next_page_index")
  public final String getDirectNextPageIndex() {
    if (buffer != null && this.directNextPageIndex == null) {
      this.directNextPageIndex = FlatBuffer.getString(buffer, offset, 6);
    }
    return this.directNextPageIndex;
  }

  /**
   * Data from flatbuffer must be accessed through this method
   */
  @Nullable
  @JsonGetter("node_type")
  public final String getNodeType() {
    if (buffer != null && this.nodeType == null) {
      this.nodeType = FlatBuffer.getString(buffer, offset, 7);
    }
    return this.nodeType;
  }

  /**
   * Data from flatbuffer must be accessed through this method
   */
  @JsonGetter("qe_next_page_index")
  public final int getQeNextPageIndex() {
    // Does not read the buffer. The value comes from readFromFlatBuffer (slot 8), JSON or parcel, and is 0
    // otherwise.
    return this.qeNextPageIndex;
  }

  /**
   * Data from flatbuffer must be accessed through this method
   */
  @JsonGetter("random_next_page_indices")
  public final ImmutableList<Integer> getRandomNextPageIndices() {
    if (buffer != null && this.randomNextPageIndices == null) {
      this.randomNextPageIndices = ImmutableListHelper.toImmutableList(FlatBuffer.readIntList(buffer, offset, 9));
    }
    if (this.randomNextPageIndices == null) {
      this.randomNextPageIndices = ImmutableList.of();
    }
    return this.randomNextPageIndices;
  }

  @Nonnull
  public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
    return GraphQLStructuredSurveyControlNodeDeserializer.fieldNameToJsonFieldMap;
  }

  public final int getGraphQLType() {
    return 899;
  }

  /**
   * Visitor support for FlatBufferModel.
   */
  @Override
  public final void acceptVisitor(GraphQLModelVisitor visitor) {
    // Children are visited only when visit returns true, in this order: response map, composite
    // node, page nodes. Calling the getters decodes those children from the buffer as a side
    // effect.
    if (visitor.enterModel(this)) {
      if (getBranchResponseMap() != null) {
        getBranchResponseMap().acceptVisitor(visitor);
      }
      if (getCompositeControlNode() != null) {
        getCompositeControlNode().acceptVisitor(visitor);
      }
      if (getCompositePageNodes() != null) {
        for (GraphQLVisitableModel pageNode : getCompositePageNodes()) {
          pageNode.acceptVisitor(visitor);
        }
      }
    }
  }

  public GraphQLStructuredSurveyControlNode() {}

  /**
   * Field lookup for de-serializing from flatbuffers.
   */
  public final void readFromFlatBuffer(ByteBuffer buffer, int offset) {
    this.buffer = buffer;
    this.offset = offset;
    // The ints are decoded eagerly because their getters never consult the buffer. Without these
    // reads, a buffer-backed node reports 0 for both.
    this.branchDefaultPageIndex = FlatBuffer.getInt(buffer, offset, 0);
    this.qeNextPageIndex = FlatBuffer.getInt(buffer, offset, 8);
  }

  /**
   * Shallow copy of this model.
   */
  @Override
  @SneakyThrows
  public final Object clone() {
    // Shallow copy that shares the buffer, cached nested nodes and lists with the original.
    return super.clone();
  }

  /**
   * Serialize this java model into a flatbuffer.
   */
  public final int writeToFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
    // All strings, nested tables and the page-node offset array must be built before startObject,
    // since the builder cannot write another object while a table is open.
    int __branch_question_id = flatBufferBuilder.createString(getBranchQuestionId());
    int __branch_response_map = flatBufferBuilder.createFlattenable(getBranchResponseMap());
    int __branch_subquestion_index = flatBufferBuilder.createString(getBranchSubquestionIndex());
    int __composite_control_node = flatBufferBuilder.createFlattenable(getCompositeControlNode());
    int[] __composite_page_nodes = flatBufferBuilder.createFlattenableList(getCompositePageNodes());
    int __direct_next_page_index = flatBufferBuilder.createString(getDirectNextPageIndex());
    int __node_type = flatBufferBuilder.createString(getNodeType());
    // Ten slots. Indices 0 to 9 must match the ones read by readFromFlatBuffer and the getters.
    flatBufferBuilder.startObject(10);
    flatBufferBuilder.addInt(0, getBranchDefaultPageIndex());
    flatBufferBuilder.addReference(1, __branch_question_id);
    flatBufferBuilder.addReference(2, __branch_response_map);
    flatBufferBuilder.addReference(3, __branch_subquestion_index);
    flatBufferBuilder.addReference(4, __composite_control_node);
    flatBufferBuilder.addReferences(5, __composite_page_nodes);
    flatBufferBuilder.addReference(6, __direct_next_page_index);
    flatBufferBuilder.addReference(7, __node_type);
    flatBufferBuilder.addInt(8, getQeNextPageIndex());
    flatBufferBuilder.addIntList(9, getRandomNextPageIndices());
    return flatBufferBuilder.endObject();
  }

  // Parcellable interface
  private GraphQLStructuredSurveyControlNode(Parcel parcel) {
    // Parcel values carry no field names, so this order must match writeToParcel field for field,
    // including the ints at the start and near the end.
    branchDefaultPageIndex = parcel.readInt();
    branchQuestionId = parcel.readString();
    branchResponseMap = parcel.readParcelable(GraphQLStructuredSurveyBranchNodeResponseMap.class.getClassLoader());
    branchSubquestionIndex = parcel.readString();
    compositeControlNode = parcel.readParcelable(GraphQLStructuredSurveyControlNode.class.getClassLoader());
    // The node class loader is passed so nested control nodes can be recreated from the list.
    compositePageNodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLStructuredSurveyControlNode.class.getClassLoader()));
    directNextPageIndex = parcel.readString();
    nodeType = parcel.readString();
    qeNextPageIndex = parcel.readInt();
    randomNextPageIndices = ImmutableListHelper.toImmutableList(parcel.readArrayList(Integer.class.getClassLoader()));
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flag) {
    // The getters decode buffer-backed values before writing. Nested nodes go through
    // writeParcelable, which records their class for readParcelable.
    parcel.writeInt(getBranchDefaultPageIndex());
    parcel.writeString(getBranchQuestionId());
    parcel.writeParcelable(getBranchResponseMap(), flag);
    parcel.writeString(getBranchSubquestionIndex());
    parcel.writeParcelable(getCompositeControlNode(), flag);
    parcel.writeList(getCompositePageNodes());
    parcel.writeString(getDirectNextPageIndex());
    parcel.writeString(getNodeType());
    parcel.writeInt(getQeNextPageIndex());
    parcel.writeList(getRandomNextPageIndices());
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
