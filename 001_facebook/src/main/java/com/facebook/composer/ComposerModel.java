/*
 * Holds the composer's state as an immutable snapshot. A part makes a change by calling toBuilder,
 * setting values and building a new model. A field added here must be copied in the constructor,
 * in toBuilder and in the Builder, or it is lost on the next change. The Composition is mutable
 * and passes by reference from snapshot to snapshot, so every model built from one chain shares
 * the same post object.
 */
package com.facebook.composer;

import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.composer.audienceeducator.ComposerAudienceEducatorData;
import com.facebook.composer.privacy.ComposerPrivacyData;
import com.facebook.composer.privacy.PrivacyNuxState;
import com.facebook.composer.publish.common.ComposerLocation;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.intent.ComposerShareParams;
import com.facebook.ipc.composer.intent.ComposerTargetData;
import com.facebook.ipc.composer.model.ComposerAppAttribution;

/** The composer's state, the one object that every part of the composer reads; changed through toBuilder(). */
public class ComposerModel {
  /**
   * Shared, not copied: changes made through Composition setters show in every snapshot at once,
   * without a new build.
   */
  public final Composition composition;
  public final ComposerConfiguration configuration;
  public final ComposerTargetData targetData;
  public final ComposerPrivacyData privacyData;
  public final ComposerShareParams shareParams;
  public final boolean isAlbumPending;
  public final ComposerLocation location;
  /**
   * Boxed so it can be null while no product is chosen; isExactLocationChosen treats index 1 as
   * the exact location.
   */
  public final Integer locationProductIndex;
  public final ComposerAppAttribution appAttribution;
  /** The Open Graph action that the app posts through the composer, and its properties (JSON). */
  public final String openGraphActionType;
  public final String openGraphActionProperties;
  public final boolean reportPlaceErrors;
  /** Not set by any part. */
  public final ViewerContext viewerContext = null;
  public final String targetContext = null;
  /** The audience educator's record, whether an audience change waits on it, and its hold on the composer. */
  public final ComposerAudienceEducatorData audienceEducatorData;
  public final boolean privacyChangePending;
  public final PrivacyNuxState privacyNuxState;
  /** The share composer's shown attachment (null while none). */
  public final ComposerShareParams shareAttachment;
  /** The target may not change, or is not shown: never so in the composers opened here. */
  public final boolean isTargetLocked = false;
  public final boolean isTargetHidden = false;

  /**
   * Only Builder.build calls this here. It copies every builder field, while the four constant
   * fields keep their initial values.
   */
  ComposerModel(Builder builder) {
    composition = builder.composition;
    configuration = builder.configuration;
    targetData = builder.targetData;
    privacyData = builder.privacyData;
    shareParams = builder.shareParams;
    isAlbumPending = builder.isAlbumPending;
    location = builder.location;
    locationProductIndex = builder.locationProductIndex;
    appAttribution = builder.appAttribution;
    openGraphActionType = builder.openGraphActionType;
    openGraphActionProperties = builder.openGraphActionProperties;
    reportPlaceErrors = builder.reportPlaceErrors;
    audienceEducatorData = builder.audienceEducatorData;
    privacyChangePending = builder.privacyChangePending;
    privacyNuxState = builder.privacyNuxState;
    shareAttachment = builder.shareAttachment;
  }

  /** The viewer chose to show the exact location (the second location product) and there is one. */
  public boolean isExactLocationChosen() {
    // Integer.valueOf(1).equals avoids unboxing a null index. With a location and index 1 the
    // result is true; index 0, a null index, or no location gives false.
    return location != null && Integer.valueOf(1).equals(locationProductIndex);
  }

  public Builder toBuilder() {
    // Composition and configuration can be set only through the Builder constructor, so the copy
    // carries both over unchanged.
    Builder builder = new Builder(composition, configuration);
    builder.targetData = targetData;
    builder.privacyData = privacyData;
    builder.shareParams = shareParams;
    builder.isAlbumPending = isAlbumPending;
    builder.location = location;
    builder.locationProductIndex = locationProductIndex;
    builder.appAttribution = appAttribution;
    builder.openGraphActionType = openGraphActionType;
    builder.openGraphActionProperties = openGraphActionProperties;
    builder.reportPlaceErrors = reportPlaceErrors;
    builder.audienceEducatorData = audienceEducatorData;
    builder.privacyChangePending = privacyChangePending;
    builder.privacyNuxState = privacyNuxState;
    builder.shareAttachment = shareAttachment;
    // The returned builder is new on each call, so building from it leaves this model untouched.
    return builder;
  }

  /** A copy of the state with some values changed. */
  public static class Builder {
    private final Composition composition;
    private final ComposerConfiguration configuration;
    private ComposerTargetData targetData;
    private ComposerPrivacyData privacyData;
    private ComposerShareParams shareParams;
    private boolean isAlbumPending;
    private ComposerLocation location;
    private Integer locationProductIndex;
    private ComposerAppAttribution appAttribution;
    private String openGraphActionType;
    private String openGraphActionProperties;
    private boolean reportPlaceErrors;
    /**
     * A fresh builder starts with empty audience educator data and a NUX state of (false, false)
     * instead of null. toBuilder then overwrites both with the snapshot's values.
     */
    private ComposerAudienceEducatorData audienceEducatorData = new ComposerAudienceEducatorData.Builder().build();
    private boolean privacyChangePending;
    private PrivacyNuxState privacyNuxState = new PrivacyNuxState(false, false);
    private ComposerShareParams shareAttachment;

    /**
     * The two required inputs. Everything else starts at null, false, or the two defaults above.
     */
    public Builder(Composition composition, ComposerConfiguration configuration) {
      this.composition = composition;
      this.configuration = configuration;
    }

    public Builder setTargetData(ComposerTargetData targetData) {
      this.targetData = targetData;
      return this;
    }

    public Builder setPrivacyData(ComposerPrivacyData privacyData) {
      this.privacyData = privacyData;
      return this;
    }

    public Builder setShareParams(ComposerShareParams shareParams) {
      this.shareParams = shareParams;
      return this;
    }

    public Builder setLocation(ComposerLocation location) {
      this.location = location;
      return this;
    }

    public Builder setLocationProductIndex(Integer locationProductIndex) {
      this.locationProductIndex = locationProductIndex;
      return this;
    }

    public Builder setAppAttribution(ComposerAppAttribution appAttribution) {
      this.appAttribution = appAttribution;
      return this;
    }

    /**
     * Sets both values in one call. Passing null for the type clears the app action that
     * ComposerSubmitEnabledController counts as content for a post.
     */
    public Builder setOpenGraphAction(String openGraphActionType, String openGraphActionProperties) {
      this.openGraphActionType = openGraphActionType;
      this.openGraphActionProperties = openGraphActionProperties;
      return this;
    }

    public Builder setReportPlaceErrors(boolean reportPlaceErrors) {
      this.reportPlaceErrors = reportPlaceErrors;
      return this;
    }

    public Builder setAudienceEducatorData(ComposerAudienceEducatorData audienceEducatorData) {
      this.audienceEducatorData = audienceEducatorData;
      return this;
    }

    public Builder setPrivacyChangePending(boolean privacyChangePending) {
      this.privacyChangePending = privacyChangePending;
      return this;
    }

    public Builder setPrivacyNuxState(PrivacyNuxState privacyNuxState) {
      this.privacyNuxState = privacyNuxState;
      return this;
    }

    public Builder setShareAttachment(ComposerShareParams shareAttachment) {
      this.shareAttachment = shareAttachment;
      return this;
    }

    /**
     * Builds from the builder's current values. The builder can be changed and built again, and
     * each build gives a separate snapshot whose referenced objects are shared.
     */
    public ComposerModel build() {
      return new ComposerModel(this);
    }
  }
}
