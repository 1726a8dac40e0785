/*
 * Holds one page of groups as a primitive count, an optional page-info model and a list of group
 * models, and moves it between JSON (through the annotated serializer pair), an Android Parcel and
 * a flat buffer. An instance comes from a Builder (the public constructor passes an empty one),
 * from a Parcel through CREATOR, or is filled in place by readFromFlatBuffer. The Parcel
 * constructor must read in the order writeToParcel writes: count, then pageInfo, then nodes.
 * acceptVisitor descends into page info and then each node, but only after the visitor agrees to
 * enter this model.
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
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = GroupsCommonDataModels_GroupCacheInitialSyncModel_ActorModel_GroupsModelDeserializer.class)
@JsonSerialize(using = GroupsCommonDataModels_GroupCacheInitialSyncModel_ActorModel_GroupsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GroupsCommonDataModels$GroupCacheInitialSyncModel$ActorModel$GroupsModel
          implements
          Flattenable,
          GroupsCommonDataInterfaces$GroupCacheInitialSync$Actor$Groups,
          Cloneable {
  /**
   * A primitive int has no missing state, so Parcel and flat buffer both carry whatever value is
   * held, 0 included.
   */
  @JsonProperty("count")
  int count;
  @JsonProperty("page_info")
  @Nullable
  GroupsCommonDataModels$GroupCommonDataPageInfoModel pageInfo;
  /**
   * The field itself may be null (for example after JSON or flat buffer input), so getNodes hides
   * that from callers while acceptVisitor checks it directly.
   */
  @JsonProperty("nodes")
  @Nullable
  ImmutableList<GroupsCommonDataModels$GroupCommonDataModel> nodes;
  /**
   * Android finds this static field by name to rebuild instances; createFromParcel hands the
   * Parcel to the private constructor and newArray only allocates.
   */
  public static final Parcelable.Creator<GroupsCommonDataModels$GroupCacheInitialSyncModel$ActorModel$GroupsModel> CREATOR = new Parcelable.Creator<GroupsCommonDataModels$GroupCacheInitialSyncModel$ActorModel$GroupsModel>() {
    @Override
    public final GroupsCommonDataModels$GroupCacheInitialSyncModel$ActorModel$GroupsModel createFromParcel(
        Parcel parcel) {
      return new GroupsCommonDataModels$GroupCacheInitialSyncModel$ActorModel$GroupsModel(parcel);
    }

    @Override
    public final GroupsCommonDataModels$GroupCacheInitialSyncModel$ActorModel$GroupsModel[] newArray(
        int size) {
      return new GroupsCommonDataModels$GroupCacheInitialSyncModel$ActorModel$GroupsModel[size];
    }
  };

  /**
   * Values come from a fresh Builder, so nodes ends up as an empty list rather than null when the
   * builder has none.
   */
  public GroupsCommonDataModels$GroupCacheInitialSyncModel$ActorModel$GroupsModel() {
    this(new GroupsCommonDataModels$GroupCacheInitialSyncModel$ActorModel$GroupsModel$Builder());
  }

  public final int getCount() {
    return count;
  }

  @Nullable
  public final GroupsCommonDataModels$GroupCommonDataPageInfoModel getPageInfo() {
    return this.pageInfo;
  }

  @Nonnull
  public final ImmutableList<GroupsCommonDataModels$GroupCommonDataModel> getNodes() {
    // A null field maps to an empty ImmutableList, so callers can iterate without a null check.
    return this.nodes == null ? ImmutableList.of() : this.nodes;
  }

  private GroupsCommonDataModels$GroupCacheInitialSyncModel$ActorModel$GroupsModel(Parcel parcel) {
    // Each read must match the type and position of the matching write in writeToParcel; swapping
    // any pair would read one field's bytes as another's.
    this.count = parcel.readInt();
    this.pageInfo = parcel.readParcelable(GroupsCommonDataModels$GroupCommonDataPageInfoModel.class.getClassLoader());
    // Passing the group model's class loader lets readArrayList rebuild elements of that class;
    // the result is then wrapped as an ImmutableList.
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GroupsCommonDataModels$GroupCommonDataModel.class.getClassLoader()));
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(count);
    parcel.writeParcelable(pageInfo, flags);
    parcel.writeList(nodes);
  }

  @Override
  public final Object clone() {
    try {
      // Object.clone makes a shallow copy, so the clone shares the same pageInfo and nodes
      // instances as the original.
      return super.clone();
    } catch (Throwable throwable) {
      // sneakyThrow throws the original throwable and never returns; the outer throw only lets the
      // compiler treat this catch branch as ending.
      throw sneakyThrow(throwable);
    }
  }

  private GroupsCommonDataModels$GroupCacheInitialSyncModel$ActorModel$GroupsModel(GroupsCommonDataModels$GroupCacheInitialSyncModel$ActorModel$GroupsModel$Builder builder) {
    this.count = builder.count;
    this.pageInfo = builder.pageInfo;
    // Unlike the flat buffer and Parcel paths, this constructor substitutes an empty list for a
    // null builder list.
    if (builder.nodes == null) {
      this.nodes = ImmutableList.of();
    } else {
      this.nodes = builder.nodes;
    }
  }

  @Nonnull
  public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
    // Returns a static map held by the deserializer class, so every instance returns the same map.
    return GroupsCommonDataModels_GroupCacheInitialSyncModel_ActorModel_GroupsModelDeserializer.fieldNameToJsonFieldMap;
  }

  public int cachedOffset = 0;

  @Override
  public final int getGraphQLType() {
    return 433;
  }

  @Override
  public final void acceptVisitor(GraphQLModelVisitor visitor) {
    // Children are visited only when enterModel returns true: page info first, then the nodes in
    // list order, with null children skipped.
    if (visitor.enterModel(this)) {
      if (pageInfo != null) {
        pageInfo.acceptVisitor(visitor);
      }
      if (nodes != null) {
        for (GraphQLVisitableModel node : nodes) {
          node.acceptVisitor(visitor);
        }
      }
    }
  }

  public final int writeToFlatBuffer(FlatBufferBuilder builder) {
    // Nested objects are built before startObject, because a flat buffer builder cannot begin
    // another object while this table is open; only their offsets are stored in the table.
    int pageInfoOffset = builder.createFlattenable(pageInfo);
    int[] nodesOffsets = builder.createFlattenableList(nodes);
    // Three slots: 0 count, 1 pageInfo, 2 nodes. readFromFlatBuffer must use the same indices.
    builder.startObject(3);
    builder.addInt(0, this.count);
    builder.addReference(1, pageInfoOffset);
    builder.addReferences(2, nodesOffsets);
    return builder.endObject();
  }

  /**
   * Slot indices match writeToFlatBuffer: 0 count, 1 pageInfo, 2 nodes.
   */
  public final void readFromFlatBuffer(ByteBuffer bb, int position) {
    this.count = FlatBuffer.getInt(bb, position, 0);
    // The class argument tells the reader which model type to create for the referenced table.
    this.pageInfo = FlatBuffer.getFlattenable(bb, position, 1, GroupsCommonDataModels$GroupCommonDataPageInfoModel.class);
    this.nodes = ImmutableListHelper.toImmutableList(FlatBuffer.getFlattenableList(bb, position, 2, GroupsCommonDataModels$GroupCommonDataModel.class));
  }

  // Rethrows any throwable unchecked, so clone() needs no throws clause.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
