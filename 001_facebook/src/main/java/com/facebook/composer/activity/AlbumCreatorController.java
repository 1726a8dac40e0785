package com.facebook.composer.activity;

/** The album creator's smallest form here: its views come with the album part (issue 16). */
class AlbumCreatorController {
  void collapse() {
  }
}
