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
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.SneakyThrows;

/**
 * Street address model whose five string fields come either lazily from a flatbuffer set by readFromFlatBuffer,
 * or directly from JSON or parcel decoding.
 */
@JsonDeserialize(using = GraphQLStreetAddressDeserializer.class)
@JsonSerialize(using = GraphQLStreetAddressSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLStreetAddress implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<GraphQLStreetAddress> CREATOR = new Parcelable.Creator<GraphQLStreetAddress>() {
      @Override
      public GraphQLStreetAddress createFromParcel(Parcel parcel) {
        return new GraphQLStreetAddress(parcel);
      }

      @Override
      public GraphQLStreetAddress[] newArray(int size) {
        return new GraphQLStreetAddress[size];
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
  @JsonProperty("city")
  @Nullable
  private String city;
  @JsonProperty("country")
  @Nullable
  private String country;
  @JsonProperty("full_address")
  @Nullable
  private String fullAddress;
  @JsonProperty("postal_code")
  @Nullable
  private String postalCode;
  @JsonProperty("street")
  @Nullable
  private String street;

  /**
   * Data from flatbuffer must be accessed through this method
   */
  @Nullable
  @JsonGetter("city")
  public final String getCity() {
    // The decoded string is cached in the field. A field already set wins over the buffer. A slot
    // that decodes to null is read again on every call.
    if (buffer != null && this.city == null) {
      this.city = FlatBuffer.getString(buffer, offset, 0);
    }
    return this.city;
  }

  /**
   * Data from flatbuffer must be accessed through this method
   */
  @Nullable
  @JsonGetter("country")
  public final String getCountry() {
    if (buffer != null && this.country == null) {
      this.country = FlatBuffer.getString(buffer, offset, 1);
    }
    return this.country;
  }

  /**
   * Data from flatbuffer must be accessed through this method
   */
  @Nullable
  @JsonGetter("full_address")
  public final String getFullAddress() {
    if (buffer != null && this.fullAddress == null) {
      this.fullAddress = FlatBuffer.getString(buffer, offset, 2);
    }
    return this.fullAddress;
  }

  /**
   * Data from flatbuffer must be accessed through this method
   */
  @Nullable
  @JsonGetter("postal_code")
  public final String getPostalCode() {
    if (buffer != null && this.postalCode == null) {
      this.postalCode = FlatBuffer.getString(buffer, offset, 3);
    }
    return this.postalCode;
  }

  /**
   * Data from flatbuffer must be accessed through this method
   */
  @Nullable
  @JsonGetter("street")
  public final String getStreet() {
    if (buffer != null && this.street == null) {
      this.street = FlatBuffer.getString(buffer, offset, 4);
    }
    return this.street;
  }

  @Nonnull
  public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
    return GraphQLStreetAddressDeserializer.fieldNameToJsonFieldMap;
  }

  public final int getGraphQLType() {
    return 895;
  }

  /**
   * Visitor support for FlatBufferModel.
   */
  @Override
  public final void acceptVisitor(GraphQLModelVisitor visitor) {
    visitor.enterModel(this);
  }

  public GraphQLStreetAddress() {}

  /**
   * Field lookup for de-serializing from flatbuffers.
   */
  public final void readFromFlatBuffer(ByteBuffer buffer, int offset) {
    // Only records where to read; nothing is decoded until a getter runs. Fields already set keep
    // their values and take precedence over the buffer.
    this.buffer = buffer;
    this.offset = offset;
  }

  /**
   * Shallow copy of this model.
   */
  @Override
  @SneakyThrows
  public final Object clone() {
    // Shallow copy: the clone shares the buffer, offset, trackingId and any strings already
    // cached.
    return super.clone();
  }

  /**
   * Serialize this java model into a flatbuffer.
   */
  public final int writeToFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
    // Every string must be created before startObject, since a flatbuffer builder cannot write
    // another object while a table is open.
    int __city = flatBufferBuilder.createString(getCity());
    int __country = flatBufferBuilder.createString(getCountry());
    int __full_address = flatBufferBuilder.createString(getFullAddress());
    int __postal_code = flatBufferBuilder.createString(getPostalCode());
    int __street = flatBufferBuilder.createString(getStreet());
    // Five slots. Indices 0 to 4 must match the ones the getters read: city, country, full
    // address, postal code, street.
    flatBufferBuilder.startObject(5);
    flatBufferBuilder.addReference(0, __city);
    flatBufferBuilder.addReference(1, __country);
    flatBufferBuilder.addReference(2, __full_address);
    flatBufferBuilder.addReference(3, __postal_code);
    flatBufferBuilder.addReference(4, __street);
    return flatBufferBuilder.endObject();
  }

  // Parcellable interface
  private GraphQLStreetAddress(Parcel parcel) {
    // Parcel strings carry no field names, so this order must match writeToParcel exactly.
    city = parcel.readString();
    country = parcel.readString();
    fullAddress = parcel.readString();
    postalCode = parcel.readString();
    street = parcel.readString();
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flag) {
    // Goes through the getters so a buffer-backed instance writes decoded values rather than
    // fields that were never read.
    parcel.writeString(getCity());
    parcel.writeString(getCountry());
    parcel.writeString(getFullAddress());
    parcel.writeString(getPostalCode());
    parcel.writeString(getStreet());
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
