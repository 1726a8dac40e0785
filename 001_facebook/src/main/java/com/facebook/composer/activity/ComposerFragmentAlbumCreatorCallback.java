package com.facebook.composer.activity;

/**
 * Writes album title and description straight into the model; the post button follows the title.
 */
class ComposerFragmentAlbumCreatorCallback implements AlbumCreatorController.AlbumCreatorCallback {
  final ComposerFragment fragment;

  ComposerFragmentAlbumCreatorCallback(ComposerFragment composerFragment) {
    this.fragment = composerFragment;
  }

  @Override
  public final void onTitleChanged(String title) {
    this.fragment.composerModel.composition.setAlbumTitle(title);
    this.fragment.refreshPostButton();
  }

  @Override
  public final void onDescriptionChanged(String description) {
    this.fragment.composerModel.composition.setAlbumDescription(description);
  }
}
