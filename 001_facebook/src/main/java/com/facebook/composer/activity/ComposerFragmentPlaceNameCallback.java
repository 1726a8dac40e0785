/*
 * Completes a place-name lookup. On success the composition's place is rebuilt from the fetched
 * page data, views are refreshed and the fetch is marked complete. On failure the error is shown
 * or the fetch is marked complete, depending on the model's reportPlaceErrors flag.
 */
package com.facebook.composer.activity;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.composer.ComposerEvent;
import com.facebook.ipc.katana.model.FacebookPlace;
import com.facebook.pages.identity.protocol.graphql.PageInformationDataModels;

class ComposerFragmentPlaceNameCallback extends AbstractDisposableFutureCallback<PageInformationDataModels.PageInformationDataModel> {
  final ComposerFragment fragment;
  /**
   * The place that was looked up; only its page id carries over into the rebuilt place.
   */
  final FacebookPlace place;

  ComposerFragmentPlaceNameCallback(ComposerFragment composerFragment, FacebookPlace facebookPlace) {
    this.fragment = composerFragment;
    this.place = facebookPlace;
  }

  protected final void handleSuccess(PageInformationDataModels.PageInformationDataModel pageInformationDataModel) {
    updatePlace(pageInformationDataModel);
  }

  protected final void handleFailure(Throwable error) {
    // When place errors are reported, the error is shown and onFetchComplete is not called on this
    // path.
    if (this.fragment.composerModel.reportPlaceErrors) {
      ComposerFragment.showError(this.fragment, error, "Failed to get place name.");
    } else {
      this.fragment.onFetchComplete();
    }
  }

  private void updatePlace(PageInformationDataModels.PageInformationDataModel pageInformationDataModel) {
    // The name and coordinates come from the page data, and the remaining arguments are null or
    // zero.
    this.fragment.composerModel.composition.setPlace(new FacebookPlace(this.place.mPageId, pageInformationDataModel.getName(), null, pageInformationDataModel.getLocation().getLatitude(), pageInformationDataModel.getLocation().getLongitude(), 0, null));
    // The composition is updated first, so onPlaceChanged, refreshPlaceViews and ON_DATASET_CHANGE
    // all see the new place.
    this.fragment.onPlaceChanged(this.fragment.composerModel.composition.getPlace());
    this.fragment.refreshPlaceViews();
    this.fragment.dispatchEvent(ComposerEvent.ON_DATASET_CHANGE);
    this.fragment.onFetchComplete();
  }
}
