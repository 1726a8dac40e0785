package com.facebook.feedback.ui;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.ufiservices.flyout.UFIContainerFragment;

/**
 * Hosts the comments flyout for the feedback that the "flyoutParams" extra names; the flyout is the
 * primary navigation, so back leaves the page that it pushed last.
 */
public class FeedbackActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState == null) {
      UFIContainerFragment container = new UFIContainerFragment();
      getFragmentManager().beginTransaction().add(android.R.id.content, container)
          .setPrimaryNavigationFragment(container).commitNow();
      FeedbackFragment content = new FeedbackFragment();
      content.setArguments(getIntent().getExtras());
      container.pushFragment(content);
    }
  }
}
