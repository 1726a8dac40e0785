/*
 * Drives CreativeEditingActivity under Robolectric against StubServerRule's server, with a 64x48
 * photo. start() must run first, because it sets the activity field that dialog() and editor()
 * read. The tests tap views by their text, then pump the main looper so that work posted from
 * other threads lands before the asserts. They cover the crop dialog, the sticker button and the
 * sticker editor's grid.
 */
package com.facebook.photos.creativeediting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.facebook.friendsharing.raven.ui.RavenEditFragment;
import com.facebook.stickers.model.Sticker;
import com.facebook.testing.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

@RunWith(RobolectricTestRunner.class)
public class CreativeEditingTest {
  @Rule
  public StubServerRule api = new StubServerRule();
  private ActivityController<CreativeEditingActivity> activity;

  /**
   * Sets the activity field, idles so the photo can load, and returns the first child of the
   * content view, which the tests use as the photo view.
   */
  private CreativeEditingPhotoView start() throws Exception {
    activity = Robolectric.buildActivity(CreativeEditingActivity.class, CreativeEditingActivity.intent(
        RuntimeEnvironment.getApplication(), "photo.png", 64, 48)).setup();
    idle();
    return (CreativeEditingPhotoView) ((ViewGroup) activity.get().findViewById(android.R.id.content)).getChildAt(0);
  }

  private PhotoCropDialogFragment dialog() {
    return (PhotoCropDialogFragment) activity.get().getFragmentManager().findFragmentByTag("PhotoCropDialogFragment");
  }

  /**
   * Runs 25 rounds of a 20 ms sleep followed by a main looper idle, about half a second in all. No
   * condition is checked, so slower work would land after the asserts.
   */
  private static void idle() throws InterruptedException {
    for (int i = 0; i < 25; i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  /**
   * Clicks the first view that findViewsWithText returns; if nothing matches, get(0) throws
   * IndexOutOfBoundsException. It then idles, so the click's results are in place.
   */
  private static void click(View root, String text) throws InterruptedException {
    ArrayList<View> found = new ArrayList<>();
    root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
    found.get(0).performClick();
    idle();
  }

  /** Drags the crop box's top left corner to (x, y) in the dialog's frame (padding 16 included). */
  private static void drag(PhotoCropDialogFragment dialog, float x, float y) {
    // Child 1 of the content frame is the touch overlay. The gesture goes down at (0, 0), where
    // the doc comment puts the grabbed corner, moves to (x, y) and lifts there.
    View overlay = dialog.contentFrame.getChildAt(1);
    overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
    overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
  }

  @Test
  public void cropDialogShowsThePhotoTurnsAndGivesItsCropOnDoneOnly() throws Exception {
    CreativeEditingPhotoView view = start();
    click(view, "Crop");
    PhotoCropDialogFragment dialog = dialog();
    assertNotNull(dialog.photoView.getDrawable());
    // A copy is taken before Rotate, so the asserts after Done show that rotating left the crop
    // unchanged.
    RectF crop = new RectF(dialog.cropBox);
    click(dialog.getView(), "Rotate");
    assertEquals(90, dialog.contentFrame.getRotation(), 0);
    // 0.75 is 48/64, the photo's height over its width.
    assertEquals(0.75f, dialog.contentFrame.getScaleX(), 0.01f);
    click(dialog.getView(), "Done");
    assertNull(dialog());
    assertEquals(crop, view.cropController.getCropRect());
    // Done must hand the same rect to both the crop controller and the sticker controller.
    assertEquals(crop, view.stickerController.cropRect);

    click(view, "Crop");
    // The second round drags and then leaves with Back, and the view must keep the earlier crop,
    // so Back discards the drag.
    drag(dialog(), 56, 46);
    dialog().getDialog().onBackPressed();
    idle();
    assertNull(dialog());
    assertEquals(crop, view.cropController.getCropRect());
  }

  @Test
  public void recreatedDialogKeepsPhotoSizeAndCropAndReportsToTheNewView() throws Exception {
    click(start(), "Crop");
    RectF start = new RectF(dialog().cropBox);
    drag(dialog(), 56, 46);
    RectF crop = new RectF(dialog().cropBox);
    // With 16 of padding, a drag to (56, 46) puts the top left corner at (40, 30); the right and
    // bottom edges stay where they started.
    assertEquals(new RectF(40, 30, start.right, start.bottom), crop);
    activity.recreate();
    idle();
    Bundle state = new Bundle();
    // Calling onSaveInstanceState on the restored dialog shows what it carried across the
    // recreate: the intent's photo URI and the 64x48 size.
    dialog().onSaveInstanceState(state);
    assertEquals(activity.get().getIntent().getData(), state.getParcelable("photo_crop_photo_uri"));
    assertEquals(64, state.getInt("photo_crop_photo_width"));
    assertEquals(48, state.getInt("photo_crop_photo_height"));
    assertEquals(crop, dialog().cropBox);
    assertNotNull(dialog().photoView.getDrawable());
    click(dialog().getView(), "Done");
    // The view is looked up again because the recreated activity has a new one, and that new view
    // must get the crop.
    View view = ((ViewGroup) activity.get().findViewById(android.R.id.content)).getChildAt(0);
    assertEquals(crop, ((CreativeEditingPhotoView) view).cropController.getCropRect());
  }

  @Test
  public void stickerButtonRevertsAModifiedPhotoElseOpensTheEditorWithPhotoAndCrop() throws Exception {
    CreativeEditingPhotoView view = start();
    // While the photo is enhanced, the first Stickers tap only reverts the enhancement and opens
    // no RavenEditFragment.
    view.enableEnhancement();
    click(view, "Stickers");
    assertFalse(view.isEnhanced());
    assertFalse(editor() instanceof RavenEditFragment);
    RectF crop = new RectF(10, 20, 100, 120);
    // Calling the dismiss listener directly gives the view a crop without going through the
    // dialog.
    view.cropController.dismissListener.onDismiss(crop);
    click(view, "Stickers");
    assertEquals(activity.get().getIntent().getData(), editor().getArguments().getParcelable("photo_uri"));
    assertEquals(crop, editor().getArguments().getParcelable("crop_rect"));
  }

  @Test
  public void tappedStickerGoesOnTheCropUntilTheStickerButtonRevertsIt() throws Exception {
    CreativeEditingPhotoView view = start();
    // The crop (10, 20, 50, 40) is used again below to check where the sticker is placed.
    view.cropController.dismissListener.onDismiss(new RectF(10, 20, 50, 40));
    click(view, "Stickers");
    // After Animals is chosen, child 2 of the editor is the sticker grid, and position 0 is its
    // first sticker, cat, as the last test shows.
    click(editor().getView(), "Animals");
    ((GridView) ((ViewGroup) editor().getView()).getChildAt(2)).performItemClick(null, 0, 0);
    idle();
    ArrayList<View> cat = new ArrayList<>();
    view.findViewsWithText(cat, "cat", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
    assertNotNull(((ImageView) cat.get(0)).getDrawable());
    // The sticker fills the crop shifted by 16 of padding, which gives (26, 36, 66, 56).
    assertEquals(new Rect(16 + 10, 16 + 20, 16 + 50, 16 + 40), new Rect(cat.get(0).getLeft(),
        cat.get(0).getTop(), cat.get(0).getRight(), cat.get(0).getBottom()));
    // With a sticker placed, Stickers reverts the photo; only the next tap opens
    // RavenEditFragment.
    click(view, "Stickers");
    assertFalse(view.getIsPhotoModified());
    click(view, "Stickers");
    assertTrue(editor() instanceof RavenEditFragment);
  }

  private Fragment editor() {
    return activity.get().getFragmentManager().findFragmentById(android.R.id.content);
  }

  @Test
  public void editorGridShowsThePacksStickersAndThenTheChosenPacks() throws Exception {
    click(start(), "Stickers");
    View editor = editor().getView();
    ListAdapter stickers = ((GridView) ((ViewGroup) editor).getChildAt(2)).getAdapter();
    assertEquals("smile wink grin", ids(stickers));
    List<String> shown = new ArrayList<>();
    // Records the ids after every data change, to prove that the Animals stickers are never shown.
    stickers.registerDataSetObserver(new DataSetObserver() {
      @Override
      public void onChanged() {
        shown.add(ids(stickers));
      }
    });
    ArrayList<View> packs = new ArrayList<>();
    editor.findViewsWithText(packs, "Animals", View.FIND_VIEWS_WITH_TEXT);
    packs.get(0).performClick();
    // The second search adds Faces to the same list, so index 1 is the Faces button.
    editor.findViewsWithText(packs, "Faces", View.FIND_VIEWS_WITH_TEXT);
    packs.get(1).performClick();
    // Animals and then Faces are tapped before any idle. The grid must still show the Faces
    // stickers and never the Animals ones, so the later choice wins.
    idle();
    assertEquals("smile wink grin", ids(stickers));
    assertFalse(shown.contains("cat dog"));
    click(editor, "Animals");
    assertEquals("cat dog", ids(stickers));
  }

  /**
   * Joins the sticker ids in adapter order with single spaces, for example "cat dog".
   */
  private static String ids(ListAdapter adapter) {
    return IntStream.range(0, adapter.getCount())
        .mapToObj(i -> ((Sticker) adapter.getItem(i)).id).collect(Collectors.joining(" "));
  }
}
