package com.facebook.drawablehierarchy.pyrosome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.imagepipeline.OrchestratorTest;
import com.facebook.testing.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SimpleDrawableHierarchyViewTest {
  @Rule public StubServerRule api = new StubServerRule();

  @Test
  public void showsTheImageFetchedFromItsUri() throws Exception {
    OrchestratorTest.resetSingletons();
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    SimpleDrawableHierarchyView view = new SimpleDrawableHierarchyView(activity);
    activity.setContentView(view);
    view.setImageURI(Uri.parse(api.server.imageUrl("photo.jpg")), new CallerContext(getClass(), "test"));
    for (int i = 0; i < 200 && view.getDrawable() == null; i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(24, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
  }
}
