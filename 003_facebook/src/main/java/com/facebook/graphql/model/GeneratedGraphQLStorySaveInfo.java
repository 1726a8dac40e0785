/*
 * Carries a story's save-all and unsave-all texts, its list of save items, and a nux type with two
 * durations, and converts them between JSON, Android parcels and flatbuffer tables. Data enters
 * through the builder constructor, the parcel constructor, or readFromFlatBuffer.
 * readFromFlatBuffer copies the two int durations at once and leaves the other six slots for their
 * getters to read on first use and cache. Both writers read through the getters, so writing a
 * buffer-backed instance loads all of its fields. acceptVisitor visits the four text models and
 * the item list, but not the durations or the nux type.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLStorySaveNuxType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.SneakyThrows;

/**
 * Save-info model with two kinds of backing: fields set by the builder or a parcel, or a
 * flatbuffer table read lazily after readFromFlatBuffer. The getters, readFromFlatBuffer and writeToFlatBuffer share slot numbers 0 to 7.
 */
public abstract class GeneratedGraphQLStorySaveInfo implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
   @JsonProperty("description_for_save_all")
  @Nullable
  private GraphQLTextWithEntities descriptionForSaveAll;
  @JsonProperty("description_for_unsave_all")
  @Nullable
  private GraphQLTextWithEntities descriptionForUnsaveAll;
  @JsonProperty("items_for_save_all")
  @Nullable
  private ImmutableList<GraphQLStorySaveInfoItem> itemsForSaveAll;
  @JsonProperty("story_save_nux_max_consume_duration")
  private int storySaveNuxMaxConsumeDuration;
  @JsonProperty("story_save_nux_min_consume_duration")
  private int storySaveNuxMinConsumeDuration;
  @JsonProperty("story_save_nux_type")
  private GraphQLStorySaveNuxType storySaveNuxType;
  @JsonProperty("title_for_save_all")
  @Nullable
  private GraphQLTextWithEntities titleForSaveAll;
  @JsonProperty("title_for_unsave_all")
  @Nullable
  private GraphQLTextWithEntities titleForUnsaveAll;
   /**
    * Non-null only after readFromFlatBuffer. Getters read slots relative to bufferOffset and cache the results.
    */
   private ByteBuffer buffer;
   /**
    * Offset of this object's table inside buffer. It is only used while buffer is non-null.
    */
   private int bufferOffset;
   /**
    * Rebuilds the concrete GraphQLStorySaveInfo from a parcel through its Parcel constructor.
    */
   public static final Parcelable.Creator<GraphQLStorySaveInfo> CREATOR = new Parcelable.Creator<GraphQLStorySaveInfo>() {
      public GraphQLStorySaveInfo createFromParcel(Parcel source) {
         return new GraphQLStorySaveInfo(source);
      }

      public GraphQLStorySaveInfo[] newArray(int size) {
         return new GraphQLStorySaveInfo[size];
      }
   };

  @JsonGetter("description_for_save_all")
  @Nullable
  public GraphQLTextWithEntities getDescriptionForSaveAll() {
    // If slot 0 yields null, the field stays null, and each later call reads the buffer again.
    if (buffer != null && this.descriptionForSaveAll == null) {
      this.descriptionForSaveAll = FlatBuffer.getFlattenable(buffer, bufferOffset, 0, GraphQLTextWithEntities.class);
    }
    return this.descriptionForSaveAll;
  }

  @JsonGetter("description_for_unsave_all")
  @Nullable
  public GraphQLTextWithEntities getDescriptionForUnsaveAll() {
    if (buffer != null && this.descriptionForUnsaveAll == null) {
      this.descriptionForUnsaveAll = FlatBuffer.getFlattenable(buffer, bufferOffset, 1, GraphQLTextWithEntities.class);
    }
    return this.descriptionForUnsaveAll;
  }

  @JsonGetter("items_for_save_all")
  @Nullable
  public ImmutableList<GraphQLStorySaveInfoItem> getItemsForSaveAll() {
    if (buffer != null && this.itemsForSaveAll == null) {
      // The empty-list default below is cached, so once set, slot 2 is not read again.
      this.itemsForSaveAll = ImmutableListHelper.toImmutableList(FlatBuffer.getFlattenableList(buffer, bufferOffset, 2, GraphQLStorySaveInfoItem.class));
    }
    if (this.itemsForSaveAll == null) {
      this.itemsForSaveAll = ImmutableList.of();
    }
    return this.itemsForSaveAll;
  }

  /**
   * The buffer is not consulted here. The value comes only from readFromFlatBuffer (slot 3), the builder or the
   * parcel. No relation between the min and max durations is enforced in this class.
   */
  @JsonGetter("story_save_nux_max_consume_duration")
  public int getStorySaveNuxMaxConsumeDuration() {
    return this.storySaveNuxMaxConsumeDuration;
  }

  @JsonGetter("story_save_nux_min_consume_duration")
  public int getStorySaveNuxMinConsumeDuration() {
    // Like the max duration, this is 0 for an instance that has not been filled in, since no
    // default is assigned.
    return this.storySaveNuxMinConsumeDuration;
  }

  @JsonGetter("story_save_nux_type")
  public GraphQLStorySaveNuxType getStorySaveNuxType() {
    // The enum in slot 5 is read lazily, unlike the int slots 3 and 4, which readFromFlatBuffer
    // reads at once.
    if (buffer != null && this.storySaveNuxType == null) {
      this.storySaveNuxType = FlatBuffer.getEnum(buffer, bufferOffset, 5, GraphQLStorySaveNuxType.class);
    }
    if (this.storySaveNuxType == null) {
      // Both an absent slot and a builder or parcel null end here, and the sentinel is cached. So
      // this getter never returns null, and both writers always emit a real enum value.
      this.storySaveNuxType = GraphQLStorySaveNuxType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    }
    return this.storySaveNuxType;
  }

  @JsonGetter("title_for_save_all")
  @Nullable
  public GraphQLTextWithEntities getTitleForSaveAll() {
    if (buffer != null && this.titleForSaveAll == null) {
      this.titleForSaveAll = FlatBuffer.getFlattenable(buffer, bufferOffset, 6, GraphQLTextWithEntities.class);
    }
    return this.titleForSaveAll;
  }

  @JsonGetter("title_for_unsave_all")
  @Nullable
  public GraphQLTextWithEntities getTitleForUnsaveAll() {
    if (buffer != null && this.titleForUnsaveAll == null) {
      this.titleForUnsaveAll = FlatBuffer.getFlattenable(buffer, bufferOffset, 7, GraphQLTextWithEntities.class);
    }
    return this.titleForUnsaveAll;
  }

  @Nonnull
  public Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
    // Returns a static map owned by the deserializer and shared by every instance.
    return GraphQLStorySaveInfoDeserializer.fieldNameToJsonFieldMap;
  }

  public int getGraphQLType() {
      // A fixed type number, the same for every instance of this model.
      return 888;
  }

  /**
   * Public and mutable. It starts at 0, and nothing in this class changes it.
   */
  public int trackingId = 0;
  public int getTrackingId() {
    return trackingId;
  }

  @Override
  public final void acceptVisitor(GraphQLModelVisitor visitor) {
    // If enterModel returns false, no children are visited. The item list never comes back null,
    // so an empty list simply produces no visits.
    if (visitor.enterModel(this)) {
      if (getDescriptionForSaveAll() != null) {
        getDescriptionForSaveAll().acceptVisitor(visitor);
      }
      if (getDescriptionForUnsaveAll() != null) {
        getDescriptionForUnsaveAll().acceptVisitor(visitor);
      }
      if (getItemsForSaveAll() != null) {
        for (GraphQLVisitableModel iter : getItemsForSaveAll()) {
          iter.acceptVisitor(visitor);
        }
      }
      if (getTitleForSaveAll() != null) {
        getTitleForSaveAll().acceptVisitor(visitor);
      }
      if (getTitleForUnsaveAll() != null) {
        getTitleForUnsaveAll().acceptVisitor(visitor);
      }
    }
  }

  public GeneratedGraphQLStorySaveInfo() {
    super();
  }

  @Override
  @SneakyThrows
  public Object clone() {
    // This is a shallow copy: the clone shares the buffer and every cached text model and list
    // with the original.
    return super.clone();
  }

  public final void readFromFlatBuffer(ByteBuffer buffer, int bufferOffset) {
      this.buffer = buffer;
      this.bufferOffset = bufferOffset;
    // Scalar fields are read eagerly; object fields are read lazily by the getters.
    this.storySaveNuxMaxConsumeDuration = FlatBuffer.getInt(buffer, bufferOffset, 3);
    this.storySaveNuxMinConsumeDuration = FlatBuffer.getInt(buffer, bufferOffset, 4);
  }

  public final int writeToFlatBuffer(FlatBufferBuilder builder) {
    // Nested tables and the item list must be written before startObject, because the table can
    // only reference data that is already in the builder.
    int offset_descriptionForSaveAll = builder.createFlattenable(getDescriptionForSaveAll());
    int offset_descriptionForUnsaveAll = builder.createFlattenable(getDescriptionForUnsaveAll());
    int[] offset_itemsForSaveAll = builder.createFlattenableList(getItemsForSaveAll());
    int offset_titleForSaveAll = builder.createFlattenable(getTitleForSaveAll());
    int offset_titleForUnsaveAll = builder.createFlattenable(getTitleForUnsaveAll());
    // The count of 8 covers slots 0 to 7. Raise it if a slot is added.
    builder.startObject(8);
    builder.addReference(0, offset_descriptionForSaveAll);
    builder.addReference(1, offset_descriptionForUnsaveAll);
    builder.addReferences(2, offset_itemsForSaveAll);
    builder.addInt(3, getStorySaveNuxMaxConsumeDuration());
    builder.addInt(4, getStorySaveNuxMinConsumeDuration());
    // The value comes from the getter, so an unset type is written as
    // UNSET_OR_UNRECOGNIZED_ENUM_VALUE, not left empty.
    builder.addEnum(5, getStorySaveNuxType());
    builder.addReference(6, offset_titleForSaveAll);
    builder.addReference(7, offset_titleForUnsaveAll);
    return builder.endObject();
  }

  protected GeneratedGraphQLStorySaveInfo(GeneratedGraphQLStorySaveInfo$Builder builder) {
    // References are copied as given, with no defaults applied. buffer stays null, so only the
    // getters supply the list and enum defaults.
    this.descriptionForSaveAll = builder.descriptionForSaveAll;
    this.descriptionForUnsaveAll = builder.descriptionForUnsaveAll;
    this.itemsForSaveAll = builder.itemsForSaveAll;
    this.storySaveNuxMaxConsumeDuration = builder.storySaveNuxMaxConsumeDuration;
    this.storySaveNuxMinConsumeDuration = builder.storySaveNuxMinConsumeDuration;
    this.storySaveNuxType = builder.storySaveNuxType;
    this.titleForSaveAll = builder.titleForSaveAll;
    this.titleForUnsaveAll = builder.titleForUnsaveAll;
  }

  protected GeneratedGraphQLStorySaveInfo(Parcel parcel) {
    this.descriptionForSaveAll = parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.descriptionForUnsaveAll = parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.itemsForSaveAll = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLStorySaveInfoItem.class.getClassLoader()));
    this.storySaveNuxMaxConsumeDuration = parcel.readInt();
    this.storySaveNuxMinConsumeDuration = parcel.readInt();
    // The enum travels as a Serializable and is cast back. It must be read at the same position
    // where writeToParcel wrote it.
    this.storySaveNuxType = (GraphQLStorySaveNuxType) parcel.readSerializable();
    this.titleForSaveAll = parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.titleForUnsaveAll = parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The write order must match the Parcel constructor field for field, with ints and the
    // serializable enum in the middle.
    parcel.writeParcelable(getDescriptionForSaveAll(), flags);
    parcel.writeParcelable(getDescriptionForUnsaveAll(), flags);
    parcel.writeList(getItemsForSaveAll());
    parcel.writeInt(getStorySaveNuxMaxConsumeDuration());
    parcel.writeInt(getStorySaveNuxMinConsumeDuration());
    parcel.writeSerializable(getStorySaveNuxType());
    parcel.writeParcelable(getTitleForSaveAll(), flags);
    parcel.writeParcelable(getTitleForUnsaveAll(), flags);
  }

  @Override
  public int describeContents() {
    // Returns 0 because no file descriptors are written into the parcel.
    return 0;
  }
}
