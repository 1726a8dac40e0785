package com.facebook;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
  @Test
  public void launcherShowsItsList() {
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    assertTrue(home.findViewById(android.R.id.content).isShown());
    assertTrue(((android.view.ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0) instanceof ListView);
  }
}
