/*
 * Fetches page information for the captured place's page ID through the composer service and
 * returns the service's future. The place is fixed at construction.
 */
package com.facebook.composer.activity;

import com.facebook.ipc.katana.model.FacebookPlace;
import com.facebook.pages.identity.protocol.graphql.PageInformationDataModels;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

class ComposerFragment$49 implements Callable<ListenableFuture<PageInformationDataModels.PageInformationDataModel>> {
   final ComposerFragment fragment;
   final FacebookPlace place;

   ComposerFragment$49(ComposerFragment fragment, FacebookPlace place) {
      this.fragment = fragment;
      this.place = place;
   }

   private ListenableFuture<PageInformationDataModels.PageInformationDataModel> fetchPageInformation() {
      // The place must be non-null, since its mPageId is read without a check.
      return this.fragment.composerService.fetchPageInformation(this.place.mPageId);
   }

   public ListenableFuture<PageInformationDataModels.PageInformationDataModel> call() {
      return this.fetchPageInformation();
   }
}
