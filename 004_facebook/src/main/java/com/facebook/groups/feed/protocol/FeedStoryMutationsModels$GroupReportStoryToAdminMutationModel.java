/*
 * Immutable result of a GraphQL mutation that carries only a client mutation id. Generated
 * serializer and deserializer classes convert it to and from JSON, and Parcel moves it between
 * Android components. The parcel constructor and writeToParcel must read and write that one string
 * in the same order. Clone gives a shallow copy through Object.clone.
 */
package com.facebook.groups.feed.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FeedStoryMutationsModels_GroupReportStoryToAdminMutationModelDeserializer.class)
@JsonSerialize(using = FeedStoryMutationsModels_GroupReportStoryToAdminMutationModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FeedStoryMutationsModels$GroupReportStoryToAdminMutationModel implements FeedStoryMutationsInterfaces$GroupReportStoryToAdminMutation, Cloneable {
  /**
   * Parcelable requires this static creator. It rebuilds instances through the private parcel
   * constructor.
   */
  public static final Parcelable.Creator<FeedStoryMutationsModels$GroupReportStoryToAdminMutationModel> CREATOR = new Parcelable.Creator<FeedStoryMutationsModels$GroupReportStoryToAdminMutationModel>() {
    @Override
    public FeedStoryMutationsModels$GroupReportStoryToAdminMutationModel createFromParcel(Parcel in) {
      return new FeedStoryMutationsModels$GroupReportStoryToAdminMutationModel(in);
    }

    @Override
    public FeedStoryMutationsModels$GroupReportStoryToAdminMutationModel[] newArray(int size) {
      return new FeedStoryMutationsModels$GroupReportStoryToAdminMutationModel[size];
    }
  };

  /**
   * This field is public and mutable but is not written to the parcel, so a parcel round trip
   * resets it to 0.
   */
  public int version = 0;
  @JsonProperty("client_mutation_id")
  @Nullable
  final String clientMutationId;

  private FeedStoryMutationsModels$GroupReportStoryToAdminMutationModel() {
    this(new FeedStoryMutationsModels$GroupReportStoryToAdminMutationModel$Builder());
  }

  private FeedStoryMutationsModels$GroupReportStoryToAdminMutationModel(Parcel in) {
    // This reads the single string written by writeToParcel. Adding fields means keeping both
    // sides in the same order.
    this.clientMutationId = in.readString();
  }

  @Override
  public final int describeContents() {
    // No file descriptors are carried, so the flags are 0.
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.clientMutationId);
  }

  @Override
  public final Object clone() {
    try {
      // Object.clone copies the field reference as is. A thrown CloneNotSupportedException is
      // rethrown unwrapped by sneakyThrow.
      return super.clone();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private FeedStoryMutationsModels$GroupReportStoryToAdminMutationModel(FeedStoryMutationsModels$GroupReportStoryToAdminMutationModel$Builder builder) {
    this.clientMutationId = builder.clientMutationId;
  }

  @Nonnull
  public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
    // This returns the deserializer's shared static map, not a per-instance copy.
    return FeedStoryMutationsModels_GroupReportStoryToAdminMutationModelDeserializer.fieldNameToJsonFieldMap;
  }

  public final int getGraphQLType() {
    return 415;
  }

  @Override
  public final void acceptVisitor(GraphQLModelVisitor modelVisitor) {
    // Only this model is entered, since its sole field is a plain string with no nested models to
    // visit.
    modelVisitor.enterModel(this);
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased at runtime, so the original throwable propagates unchanged. The
    // RuntimeException return type lets callers write "throw sneakyThrow(...)" to satisfy flow
    // analysis.
    throw (T) thrown;
  }
}
