/*
 * Carries a device media URI between components as a Parcelable by writing the URI as a string and
 * parsing it back.
 */
package com.facebook.ipc.media;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** A photo or video on the device, at a URI. */
public class MediaItem implements Parcelable {
  public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
    @Override
    public MediaItem createFromParcel(Parcel parcel) {
      return new MediaItem(Uri.parse(parcel.readString()));
    }

    @Override
    public MediaItem[] newArray(int size) {
      return new MediaItem[size];
    }
  };

  private final Uri uri;

  public MediaItem(Uri uri) {
    this.uri = uri;
  }

  public Uri getUri() {
    return uri;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The URI's string is the only data parceled, so createFromParcel reads exactly this one
    // string; the URI must not be null.
    parcel.writeString(uri.toString());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
