/*
 * Holds a single primitive unseen count for a group feed and converts it between JSON (key
 * "unseen_count"), an Android Parcel and a flat buffer. It has no child models, so visiting it
 * only enters this model and writing it needs no nested tables. Each form carries just the one
 * int: the Parcel as a single writeInt/readInt pair, and the flat buffer as a one-slot table.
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

@JsonDeserialize(using = GroupsCommonDataModels_GroupCacheUnseenSyncModel_ActorModel_GroupsModel_NodesModel_GroupFeedModelDeserializer.class)
@JsonSerialize(using = GroupsCommonDataModels_GroupCacheUnseenSyncModel_ActorModel_GroupsModel_NodesModel_GroupFeedModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GroupsCommonDataModels$GroupCacheUnseenSyncModel$ActorModel$GroupsModel$NodesModel$GroupFeedModel
          implements
          Flattenable,
          GroupsCommonDataInterfaces$GroupCacheUnseenSync$Actor$Groups$Nodes$GroupFeed,
          Cloneable {
  /**
   * Primitive, so a missing value cannot be told apart from 0 in the Parcel or flat buffer forms.
   */
  @JsonProperty("unseen_count")
  int unseenCount;
  /**
   * Android looks up this static field by name; createFromParcel calls the private Parcel
   * constructor and newArray only allocates an array of the given size.
   */
  public static final Parcelable.Creator<GroupsCommonDataModels$GroupCacheUnseenSyncModel$ActorModel$GroupsModel$NodesModel$GroupFeedModel> CREATOR = new Parcelable.Creator<GroupsCommonDataModels$GroupCacheUnseenSyncModel$ActorModel$GroupsModel$NodesModel$GroupFeedModel>() {
    @Override
    public final GroupsCommonDataModels$GroupCacheUnseenSyncModel$ActorModel$GroupsModel$NodesModel$GroupFeedModel createFromParcel(
        Parcel parcel) {
      return new GroupsCommonDataModels$GroupCacheUnseenSyncModel$ActorModel$GroupsModel$NodesModel$GroupFeedModel(parcel);
    }

    @Override
    public final GroupsCommonDataModels$GroupCacheUnseenSyncModel$ActorModel$GroupsModel$NodesModel$GroupFeedModel[] newArray(
        int size) {
      return new GroupsCommonDataModels$GroupCacheUnseenSyncModel$ActorModel$GroupsModel$NodesModel$GroupFeedModel[size];
    }
  };

  public GroupsCommonDataModels$GroupCacheUnseenSyncModel$ActorModel$GroupsModel$NodesModel$GroupFeedModel() {
    // The fresh Builder supplies unseenCount, so the value comes from that builder's default.
    this(new GroupsCommonDataModels$GroupCacheUnseenSyncModel$ActorModel$GroupsModel$NodesModel$GroupFeedModel$Builder());
  }

  public final int getUnseenCount() {
    return unseenCount;
  }

  private GroupsCommonDataModels$GroupCacheUnseenSyncModel$ActorModel$GroupsModel$NodesModel$GroupFeedModel(Parcel parcel) {
    // Must match writeToParcel, which writes exactly one int; reading anything else would
    // mis-align the Parcel for any data that follows.
    this.unseenCount = parcel.readInt();
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(unseenCount);
  }

  @Override
  public final Object clone() {
    try {
      // Object.clone copies the single int, so the clone is independent of the original.
      return super.clone();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  private GroupsCommonDataModels$GroupCacheUnseenSyncModel$ActorModel$GroupsModel$NodesModel$GroupFeedModel(GroupsCommonDataModels$GroupCacheUnseenSyncModel$ActorModel$GroupsModel$NodesModel$GroupFeedModel$Builder builder) {
    // Copies the builder's count as is, with no range check, so negative values pass through
    // unchanged.
    this.unseenCount = builder.unseenCount;
  }

  @Nonnull
  public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
    return GroupsCommonDataModels_GroupCacheUnseenSyncModel_ActorModel_GroupsModel_NodesModel_GroupFeedModelDeserializer.fieldNameToJsonFieldMap;
  }

  public int cachedOffset = 0;

  @Override
  public final int getGraphQLType() {
    return 382;
  }

  @Override
  public final void acceptVisitor(GraphQLModelVisitor visitor) {
    // The return value of enterModel is ignored, since there are no child models to visit.
    visitor.enterModel(this);
  }

  public final int writeToFlatBuffer(FlatBufferBuilder builder) {
    // One slot: index 0 holds unseenCount, the index readFromFlatBuffer reads.
    builder.startObject(1);
    builder.addInt(0, this.unseenCount);
    return builder.endObject();
  }

  public final void readFromFlatBuffer(ByteBuffer bb, int position) {
    // Slot 0 must match the index writeToFlatBuffer writes unseenCount to.
    this.unseenCount = FlatBuffer.getInt(bb, position, 0);
  }

  // Rethrows any throwable unchecked, so clone() needs no throws clause.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
