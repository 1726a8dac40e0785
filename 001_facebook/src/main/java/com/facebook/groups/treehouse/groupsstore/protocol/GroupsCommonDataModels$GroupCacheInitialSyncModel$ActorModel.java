/*
 * Pairs the actor's GraphQL object type with its paged groups model, and converts that pair
 * between JSON, an Android Parcel and a flat buffer. In the flat buffer the type is kept only as
 * its name string and rebuilt as a new GraphQLObjectType on read, while groups is stored as a
 * nested table written through GroupsModel.writeToFlatBuffer. Parcel reads follow the write order,
 * type first and then groups. A visitor descends into groups only when it accepts this model.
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
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = GroupsCommonDataModels_GroupCacheInitialSyncModel_ActorModelDeserializer.class)
@JsonSerialize(using = GroupsCommonDataModels_GroupCacheInitialSyncModel_ActorModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GroupsCommonDataModels$GroupCacheInitialSyncModel$ActorModel
          implements
          Flattenable,
          GroupsCommonDataInterfaces$GroupCacheInitialSync$Actor,
          Cloneable {
  /**
   * Filled from the JSON "__type__" key; no getter exists here, but the type is written to both
   * the Parcel and the flat buffer.
   */
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;
  @JsonProperty("groups")
  @Nullable
  GroupsCommonDataModels$GroupCacheInitialSyncModel$ActorModel$GroupsModel groups;
  public static final Parcelable.Creator<GroupsCommonDataModels$GroupCacheInitialSyncModel$ActorModel> CREATOR = new Parcelable.Creator<GroupsCommonDataModels$GroupCacheInitialSyncModel$ActorModel>() {
    @Override
    public final GroupsCommonDataModels$GroupCacheInitialSyncModel$ActorModel createFromParcel(
        Parcel parcel) {
      return new GroupsCommonDataModels$GroupCacheInitialSyncModel$ActorModel(parcel);
    }

    @Override
    public final GroupsCommonDataModels$GroupCacheInitialSyncModel$ActorModel[] newArray(
        int size) {
      return new GroupsCommonDataModels$GroupCacheInitialSyncModel$ActorModel[size];
    }
  };

  public GroupsCommonDataModels$GroupCacheInitialSyncModel$ActorModel() {
    // The fresh Builder supplies both fields; no default is substituted, so either may remain
    // null.
    this(new GroupsCommonDataModels$GroupCacheInitialSyncModel$ActorModel$Builder());
  }

  @Nullable
  public final GroupsCommonDataModels$GroupCacheInitialSyncModel$ActorModel$GroupsModel getGroups() {
    return this.groups;
  }

  /**
   * The order matches writeToParcel: type first, then groups, each rebuilt with its own class's
   * loader.
   */
  private GroupsCommonDataModels$GroupCacheInitialSyncModel$ActorModel(Parcel parcel) {
    this.graphqlObjectType = parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.groups = parcel.readParcelable(GroupsCommonDataModels$GroupCacheInitialSyncModel$ActorModel$GroupsModel.class.getClassLoader());
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(graphqlObjectType, flags);
    parcel.writeParcelable(groups, flags);
  }

  @Override
  public final Object clone() {
    try {
      // Shallow copy: the clone shares the same type object and groups model as the original.
      return super.clone();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  private GroupsCommonDataModels$GroupCacheInitialSyncModel$ActorModel(GroupsCommonDataModels$GroupCacheInitialSyncModel$ActorModel$Builder builder) {
    // Both fields are copied as is, so a null in the builder stays null here, unlike the list
    // handling in GroupsModel.
    this.graphqlObjectType = builder.graphqlObjectType;
    this.groups = builder.groups;
  }

  @Nonnull
  public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
    return GroupsCommonDataModels_GroupCacheInitialSyncModel_ActorModelDeserializer.fieldNameToJsonFieldMap;
  }

  public int cachedOffset = 0;

  @Override
  public final int getGraphQLType() {
    return 3;
  }

  @Override
  public final void acceptVisitor(GraphQLModelVisitor visitor) {
    // The && short-circuits, so groups is visited only after enterModel returns true, and a null
    // groups is skipped.
    if (visitor.enterModel(this) && groups != null) {
      groups.acceptVisitor(visitor);
    }
  }

  public final int writeToFlatBuffer(FlatBufferBuilder builder) {
    // The groups table is written first, since it cannot be built while this object is open; a
    // null groups still produces an offset through createFlattenable.
    int groupsOffset = builder.createFlattenable(groups);
    // Two slots: 0 holds groups and 1 holds the type as its name string. readFromFlatBuffer rebuilds
    // the type from that name.
    builder.startObject(2);
    builder.addReference(0, groupsOffset);
    // A null type leaves slot 1 unwritten; readFromFlatBuffer then gets a null name.
    if (graphqlObjectType != null) {
      builder.addString(1, graphqlObjectType.getName());
    }
    return builder.endObject();
  }

  public final void readFromFlatBuffer(ByteBuffer bb, int position) {
    this.groups = FlatBuffer.getFlattenable(bb, position, 0, GroupsCommonDataModels$GroupCacheInitialSyncModel$ActorModel$GroupsModel.class);
    String name = FlatBuffer.getString(bb, position, 1);
    // When the name is absent the field keeps whatever it held before, rather than being reset to
    // null.
    if (name != null) {
      // A fresh GraphQLObjectType is built from the stored name, so the result is a new instance,
      // not the object that was written.
      this.graphqlObjectType = new GraphQLObjectType(name);
    }
  }

  // Rethrows any throwable unchecked, so clone() needs no throws clause.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
