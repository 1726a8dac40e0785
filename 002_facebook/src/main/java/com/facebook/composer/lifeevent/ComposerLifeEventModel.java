/*
 * Holds a chosen life-event type so it can travel in a Parcel or an Intent extra. writeToParcel
 * writes the description, then the type, then the icon, and CREATOR reads them back in that same
 * order through the builder.
 */
package com.facebook.composer.lifeevent;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.querybuilder.common.CommonGraphQLModels;

/** A life-event type the composer can post: its description, type id and icon. */
public class ComposerLifeEventModel implements Parcelable {
  /**
   * Reads in the order that writeToParcel writes. A change to one must be matched in the other, or
   * values land in the wrong fields.
   */
  public static final Creator<ComposerLifeEventModel> CREATOR = new Creator<ComposerLifeEventModel>() {
    @Override
    public ComposerLifeEventModel createFromParcel(Parcel in) {
      // The icon's class loader is passed so that its Parcelable class can be found while
      // unparcelling.
      return new ComposerLifeEventModel$Builder().setDescription(in.readString()).setLifeEventType(in.readString())
          .setIcon(in.readParcelable(CommonGraphQLModels.DefaultImageFieldsModel.class.getClassLoader())).build();
    }

    @Override
    public ComposerLifeEventModel[] newArray(int size) {
      return new ComposerLifeEventModel[size];
    }
  };

  private final String description;
  private final String lifeEventType;
  private final CommonGraphQLModels.DefaultImageFieldsModel icon;

  /**
   * Package-private: code outside this package makes models through
   * ComposerLifeEventModel$Builder.
   */
  ComposerLifeEventModel(String description, String lifeEventType, CommonGraphQLModels.DefaultImageFieldsModel icon) {
    this.description = description;
    this.lifeEventType = lifeEventType;
    this.icon = icon;
  }

  public String getDescription() {
    return description;
  }

  public String getLifeEventType() {
    return lifeEventType;
  }

  public CommonGraphQLModels.DefaultImageFieldsModel getIcon() {
    return icon;
  }

  @Override
  public int describeContents() {
    // 0 means the parcel carries no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(description);
    dest.writeString(lifeEventType);
    dest.writeParcelable(icon, flags);
  }
}
