package com.facebook.composer.activity;

import android.app.Activity;
import android.os.Bundle;

/** Hosts the composer, opened with a ComposerConfiguration; back goes to the composer. */
public class ComposerActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState == null) {
      getFragmentManager().beginTransaction().add(android.R.id.content, new ComposerFragment()).commit();
    }
  }

  @Override
  public void onBackPressed() {
    ((ComposerFragment) getFragmentManager().findFragmentById(android.R.id.content)).onBackPressed();
  }
}
