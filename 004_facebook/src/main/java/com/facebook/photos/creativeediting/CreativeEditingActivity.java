/*
 * Hosts a CreativeEditingFragment filling the content area; intent() packs the photo's URI and
 * size into the intent, which the fragment reads back, and the activity's own fragment manager
 * serves as the host one.
 */
package com.facebook.photos.creativeediting;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.base.fragment.FragmentManagerHost;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.inject.FbInjector;
import com.facebook.prefs.shared.FbSharedPreferences;

/** Hosts the photo editing screen for the photo in its intent; its dialogs show over it. */
public class CreativeEditingActivity extends Activity implements FragmentManagerHost {
  /**
   * Keys shared with CreativeEditingFragment, which reads them with a default of 0.
   */
  public static final String EXTRA_PHOTO_WIDTH = "photo_width";
  public static final String EXTRA_PHOTO_HEIGHT = "photo_height";

  /** Opens the image of that name and size on the API server. */
  public static Intent intent(Context context, String image, int width, int height) {
    // The base comes from shared preferences and the path is appended: base B and image "cat.jpg"
    // give the URI B/images/cat.jpg.
    String base = FbSharedPreferences.getInstance(FbInjector.get(context))
        .getString(GraphQLQueryExecutor.API_BASE_URL, "");
    return new Intent(context, CreativeEditingActivity.class)
        .setData(Uri.parse(base + "/images/" + image))
        .putExtra(EXTRA_PHOTO_WIDTH, width)
        .putExtra(EXTRA_PHOTO_HEIGHT, height);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // On recreation the fragment manager restores the fragment itself; adding it again would stack
    // a second copy.
    if (savedInstanceState == null) {
      getFragmentManager().beginTransaction()
          .add(android.R.id.content, new CreativeEditingFragment()).commit();
    }
  }

  @Override
  public FragmentManager getHostFragmentManager() {
    return getFragmentManager();
  }
}
