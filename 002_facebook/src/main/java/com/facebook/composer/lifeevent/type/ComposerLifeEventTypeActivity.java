package com.facebook.composer.lifeevent.type;

import android.app.Activity;
import android.os.Bundle;

/** Hosts the life-event type picker; the chosen type comes back as this activity's result. */
public class ComposerLifeEventTypeActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState == null) {
      getFragmentManager().beginTransaction().add(android.R.id.content, new ComposerLifeEventTypeFragment()).commit();
    }
  }
}
