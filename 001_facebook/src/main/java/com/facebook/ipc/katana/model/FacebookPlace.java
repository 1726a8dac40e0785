package com.facebook.ipc.katana.model;

import java.io.Serializable;

/** A place; a page when its page id is set. */
public class FacebookPlace implements Serializable {
  public final long mPageId;
  public final String name;
  public final double latitude;
  public final double longitude;

  public FacebookPlace(long pageId, String name, String address, double latitude, double longitude, int checkinCount, String category) {
    this.mPageId = pageId;
    this.name = name;
    this.latitude = latitude;
    this.longitude = longitude;
  }
}
