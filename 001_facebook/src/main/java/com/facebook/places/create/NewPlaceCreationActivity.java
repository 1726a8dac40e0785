package com.facebook.places.create;

import android.app.Activity;
import android.os.Bundle;

/** Hosts the new place form; its result carries the place's id. */
public class NewPlaceCreationActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState == null) {
      getFragmentManager().beginTransaction().add(android.R.id.content, new NewPlaceCreationFormFragment()).commit();
    }
  }
}
