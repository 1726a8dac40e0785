/*
 * Holds an app's id, name and key hash as a serializable value whose fields are set once in the
 * constructor and only read afterwards.
 */
package com.facebook.ipc.composer.model;

import java.io.Serializable;

/** The app that a post is made through. */
public class ComposerAppAttribution implements Serializable {
  private final String appId;
  private final String appName;
  private final String appKeyHash;

  public ComposerAppAttribution(String appId, String appName, String appKeyHash) {
    this.appId = appId;
    this.appName = appName;
    this.appKeyHash = appKeyHash;
  }

  public String getAppId() {
    return appId;
  }

  public String getAppName() {
    return appName;
  }

  public String getAppKeyHash() {
    return appKeyHash;
  }
}
