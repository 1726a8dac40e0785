/*
 * Holds the root of the initial-sync response: one nullable actor, which in turn holds the paged
 * groups and their group nodes. Parcel, flat buffer and visitor calls each pass down this chain,
 * so writing or visiting this model also handles the actor, its groups model and every group node.
 * The Parcel form is a single Parcelable, and the flat buffer form is a one-slot table that points
 * to the actor's own table.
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

@JsonDeserialize(using = GroupsCommonDataModels_GroupCacheInitialSyncModelDeserializer.class)
@JsonSerialize(using = GroupsCommonDataModels_GroupCacheInitialSyncModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GroupsCommonDataModels$GroupCacheInitialSyncModel
          implements
          Flattenable,
          GroupsCommonDataInterfaces$GroupCacheInitialSync,
          Cloneable {
  /**
   * Nullable; getActor returns the field unchanged, so callers must check for null.
   */
  @JsonProperty("actor")
  @Nullable
  GroupsCommonDataModels$GroupCacheInitialSyncModel$ActorModel actor;
  /**
   * Android looks up this static field to rebuild instances; createFromParcel passes the Parcel to
   * the private constructor below.
   */
  public static final Parcelable.Creator<GroupsCommonDataModels$GroupCacheInitialSyncModel> CREATOR = new Parcelable.Creator<GroupsCommonDataModels$GroupCacheInitialSyncModel>() {
    @Override
    public final GroupsCommonDataModels$GroupCacheInitialSyncModel createFromParcel(
        Parcel parcel) {
      return new GroupsCommonDataModels$GroupCacheInitialSyncModel(parcel);
    }

    @Override
    public final GroupsCommonDataModels$GroupCacheInitialSyncModel[] newArray(
        int size) {
      return new GroupsCommonDataModels$GroupCacheInitialSyncModel[size];
    }
  };

  public GroupsCommonDataModels$GroupCacheInitialSyncModel() {
    // The fresh Builder supplies actor, which stays null unless the builder sets it.
    this(new GroupsCommonDataModels$GroupCacheInitialSyncModel$Builder());
  }

  @Nullable
  public final GroupsCommonDataModels$GroupCacheInitialSyncModel$ActorModel getActor() {
    return this.actor;
  }

  private GroupsCommonDataModels$GroupCacheInitialSyncModel(Parcel parcel) {
    // Reading with the actor's class loader lets the Parcelable be rebuilt as an ActorModel; this
    // is the only read and matches the single write in writeToParcel.
    this.actor = parcel.readParcelable(GroupsCommonDataModels$GroupCacheInitialSyncModel$ActorModel.class.getClassLoader());
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // A null actor is written as a null Parcelable and read back as null.
    parcel.writeParcelable(actor, flags);
  }

  @Override
  public final Object clone() {
    try {
      // Shallow copy: the clone shares the same actor instance.
      return super.clone();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  private GroupsCommonDataModels$GroupCacheInitialSyncModel(GroupsCommonDataModels$GroupCacheInitialSyncModel$Builder builder) {
    this.actor = builder.actor;
  }

  @Nonnull
  public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
    return GroupsCommonDataModels_GroupCacheInitialSyncModelDeserializer.fieldNameToJsonFieldMap;
  }

  public int cachedOffset = 0;

  @Override
  public final int getGraphQLType() {
    return 1069;
  }

  @Override
  public final void acceptVisitor(GraphQLModelVisitor visitor) {
    // The actor, and through it the groups and nodes, is visited only after enterModel returns
    // true and only if it is not null.
    if (visitor.enterModel(this) && actor != null) {
      actor.acceptVisitor(visitor);
    }
  }

  public final int writeToFlatBuffer(FlatBufferBuilder builder) {
    // The actor's table, with its nested groups and nodes, is fully written before this object
    // starts, as the builder cannot nest an open object.
    int actorOffset = builder.createFlattenable(actor);
    // A single slot. Index 0 holds the actor reference that readFromFlatBuffer reads back.
    builder.startObject(1);
    builder.addReference(0, actorOffset);
    return builder.endObject();
  }

  public final void readFromFlatBuffer(ByteBuffer bb, int position) {
    // Slot 0 must match the index writeToFlatBuffer writes the actor to.
    this.actor = FlatBuffer.getFlattenable(bb, position, 0, GroupsCommonDataModels$GroupCacheInitialSyncModel$ActorModel.class);
  }

  // Rethrows any throwable unchecked, so clone() needs no throws clause.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
