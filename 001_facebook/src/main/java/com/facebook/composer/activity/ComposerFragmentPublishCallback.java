/*
 * Takes the publish future's outcome and acts on the composer fragment and its host activity.
 * Success yields the new story's id; failure carries only the error.
 */
package com.facebook.composer.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.facebook.R;
import com.facebook.common.futures.AbstractDisposableFutureCallback;

/** The post reached the server: the draft goes and the composer closes with the story; else it stays. */
class ComposerFragmentPublishCallback extends AbstractDisposableFutureCallback<String> {
  final ComposerFragment fragment;

  ComposerFragmentPublishCallback(ComposerFragment composerFragment) {
    this.fragment = composerFragment;
  }

  @Override
  protected void handleSuccess(String storyId) {
    this.fragment.clearDraft();
    // The result must be set before finish() so the calling activity receives the story id under
    // EXTRA_STORY_ID.
    this.fragment.getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra(ComposerFragment.EXTRA_STORY_ID, storyId));
    this.fragment.getActivity().finish();
  }

  @Override
  protected void handleFailure(Throwable error) {
    // Nothing is cleared or closed here, so the draft and the open composer stay as they were.
    Toast.makeText(this.fragment.getContext(), R.string.composer_post_failed, Toast.LENGTH_SHORT).show();
  }
}
