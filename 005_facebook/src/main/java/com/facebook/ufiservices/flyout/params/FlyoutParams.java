/*
 * Carries the flyout's feedback id and optional logging params through a Parcel. The tracking
 * codes travel as JSON text and are parsed back into an ArrayNode when read.
 */
package com.facebook.ufiservices.flyout.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.api.ufiservices.common.FeedbackLoggingParams;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.fasterxml.jackson.databind.node.ArrayNode;

import javax.annotation.Nullable;

import lombok.SneakyThrows;

/** What the comments flyout opens: the feedback's id, and what its calls are logged with. */
public class FlyoutParams implements Parcelable {
  public static final Creator<FlyoutParams> CREATOR = new Creator<FlyoutParams>() {
    @Override
    @SneakyThrows
    public FlyoutParams createFromParcel(Parcel parcel) {
      String feedbackId = parcel.readString();
      String trackingCodes = parcel.readString();
      return new FlyoutParams(feedbackId, trackingCodes == null ? null
          : new FeedbackLoggingParams((ArrayNode) GraphQLQueryExecutor.JSON.readTree(trackingCodes)));
    }

    @Override
    public FlyoutParams[] newArray(int size) {
      return new FlyoutParams[size];
    }
  };

  public final String feedbackId;
  @Nullable
  public final FeedbackLoggingParams feedbackLoggingParams;

  public FlyoutParams(String feedbackId, @Nullable FeedbackLoggingParams feedbackLoggingParams) {
    this.feedbackId = feedbackId;
    this.feedbackLoggingParams = feedbackLoggingParams;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(feedbackId);
    // Params whose trackingCodes are null are also written as null, so they come back as a null
    // feedbackLoggingParams.
    parcel.writeString(feedbackLoggingParams == null || feedbackLoggingParams.trackingCodes == null ? null : feedbackLoggingParams.trackingCodes.toString());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
