package com.facebook.api.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcel creator of UserLeadGenInfoCoreMutationFieldsModel. */
public final class LeadGenShareUserInfoMutationsModels$UserLeadGenInfoCoreMutationFieldsModel$1 implements Parcelable.Creator<LeadGenShareUserInfoMutationsModels$UserLeadGenInfoCoreMutationFieldsModel> {
  @Override
  public LeadGenShareUserInfoMutationsModels$UserLeadGenInfoCoreMutationFieldsModel createFromParcel(Parcel parcel) {
    return new LeadGenShareUserInfoMutationsModels$UserLeadGenInfoCoreMutationFieldsModel(parcel, (byte) 0);
  }

  @Override
  public LeadGenShareUserInfoMutationsModels$UserLeadGenInfoCoreMutationFieldsModel[] newArray(int size) {
    return new LeadGenShareUserInfoMutationsModels$UserLeadGenInfoCoreMutationFieldsModel[size];
  }
}
