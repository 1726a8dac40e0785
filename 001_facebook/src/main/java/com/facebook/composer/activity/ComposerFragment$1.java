/*
 * Adapts the composer fragment to the audience educator controller. It launches the educator
 * screen for a result tagged with the fragment's audience educator request code. It also records
 * the educator's type and active state in the fragment's composer model. The model is replaced
 * rather than changed: each update builds a new model from the current one, so fields not set here
 * are kept.
 */
package com.facebook.composer.activity;

import android.content.Intent;

import com.facebook.composer.audienceeducator.ComposerAudienceEducatorData;
import com.facebook.privacy.audience.AudienceEducatorManager;

class ComposerFragment$1 implements AudienceEducatorController.ActivityLauncherCallback {
   final ComposerFragment fragment;

   ComposerFragment$1(ComposerFragment fragment) {
      this.fragment = fragment;
   }

   public final void launchActivity(Intent intent) {
      // The result comes back to the fragment under REQUEST_AUDIENCE_EDUCATOR, which is how it
      // tells this screen's result apart from others.
      this.fragment.activityLauncher.startActivityForResult(intent, ComposerFragment.REQUEST_AUDIENCE_EDUCATOR, this.fragment);
      // Runs right after startActivityForResult so that the fade applies to the transition just
      // started.
      this.fragment.getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
   }

   public final void onEducatorStateChanged(AudienceEducatorManager.AudienceEducatorType type, boolean active) {
      ComposerAudienceEducatorData data = (new ComposerAudienceEducatorData.Builder(this.fragment.composerModel.audienceEducatorData)).setEducatorType(type).setEducatorActive(active).build();
      this.fragment.composerModel = this.fragment.composerModel.toBuilder().setAudienceEducatorData(data).build();
   }
}
