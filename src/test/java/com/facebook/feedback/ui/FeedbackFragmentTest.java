/*
 * Drives FeedbackActivity end to end in Robolectric against the server behind StubServerRule. Each
 * test opens the activity for feedback_1 and polls the main looper with waitFor until the wanted
 * views show. It then reads the screen by walking the view tree for the text of shown TextViews,
 * and clicks views found by their exact text. Before the action under test, the server's JSON data
 * can be edited or told to fail its next calls of a named operation, and the result is checked in
 * the server data or on screen. The FeedbackController singleton is cleared before each test, so
 * no loaded feedback or cache carries over between tests.
 */
package com.facebook.feedback.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.facebook.testing.MainLooper.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.Settings;
import android.view.animation.Animation;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.fbui.draggable.Direction;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.inject.FbInjector;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.testing.StubServerRule;
import com.facebook.ufiservices.flyout.BaseUFIFragment;
import com.facebook.ufiservices.flyout.params.FlyoutParams;
import com.facebook.ufiservices.qe.UfiFlyoutQuickExperimentController;
import com.fasterxml.jackson.databind.node.ArrayNode;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeedbackFragmentTest {
  /**
   * api.server's data("feedback") tree is both what the app fetches and where posted comments and
   * likes are written, so tests seed it before opening and read it back afterwards.
   */
  @Rule public StubServerRule api = new StubServerRule();
  private Activity activity;
  /**
   * Kept so a test can call recreate() and then point activity at the new instance.
   */
  private ActivityController<FeedbackActivity> controller;

  /**
   * JUnit runs this before every test, so the reset always comes before open() or getInstance can
   * build a controller.
   */
  @Before
  public void newController() {
    // The controller is a process-wide singleton; each test has a new app and server.
    ReflectionHelpers.setStaticField(FeedbackController.class, "instance", null);
  }

  private void open() {
    // The extra key must be "flyoutParams", and the id must be one the server holds data for.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class)
        .putExtra("flyoutParams", new FlyoutParams("feedback_1", null));
    // setup() takes the activity through create, start and resume, so the fragment has started
    // loading but may not have finished; callers needing loaded content use openLoaded.
    controller = Robolectric.buildActivity(FeedbackActivity.class, intent).setup();
    activity = controller.get();
  }

  private void openLoaded() throws InterruptedException {
    open();
    // The header is only shown once feedback has loaded, so this wait marks the end of the first
    // load.
    waitFor(() -> view(R.id.feedback_header_view).isShown());
  }

  private View view(int id) {
    return activity.findViewById(id);
  }

  /**
   * Collects, depth first with each parent before its children, the text of every TextView whose
   * isShown() is true. isShown also checks ancestors, so a hidden group adds nothing. For example,
   * a header showing "2 likes" and a "Like" checkbox yields ["2 likes", "Like"].
   */
  private List<String> shown(View root) {
    List<String> texts = new ArrayList<>();
    if (root.isShown() && root instanceof TextView) {
      texts.add(((TextView) root).getText().toString());
    }
    // The instanceof test in the condition guards the cast, so a leaf view runs the loop zero
    // times.
    for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
      texts.addAll(shown(((ViewGroup) root).getChildAt(i)));
    }
    return texts;
  }

  /**
   * Joins the header's first shown text with the Like checkbox state, so "2 likes" with the box
   * unchecked reads "2 likes [ ]". A CheckBox is a TextView, so find locates it by its label.
   */
  private String header() {
    CheckBox like = find(view(R.id.feedback_header_view), "Like");
    return shown(view(R.id.feedback_header_view)).get(0) + (like.isChecked() ? " [x]" : " [ ]");
  }

  /**
   * Returns the first shown TextView, in the same order as shown(), whose text equals the argument
   * exactly, or null. The cast to T is unchecked, so a wrong type only fails where the caller uses
   * the result, and clicking a null result throws.
   */
  private <T extends View> T find(View root, String text) {
    if (root.isShown() && root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
      return (T) root;
    }
    for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
      T found = find(((ViewGroup) root).getChildAt(i), text);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /**
   * The adapter also counts rows that are not drawn, including a pending comment, so counts here
   * do not depend on scrolling.
   */
  private CommentAdapter comments() {
    return (CommentAdapter) ((ListView) view(R.id.feedback_list_view)).getAdapter();
  }

  private void post(String text) {
    post(R.id.feedback_comment_composer, text);
  }

  /**
   * The input is found as the composer's shown TextView with empty text, so the box must be empty
   * when this runs. Its "Post" button is then found by label and clicked.
   */
  private void post(int composer, String text) {
    ((EditText) find(view(composer), "")).setText(text);
    find(view(composer), "Post").performClick();
  }

  /** The page that the flyout shows. */
  private android.app.Fragment page() {
    // Looks first in the fragment in android.R.id.content, then in that fragment's child fragment
    // in ufi_container_content. The answer changes as taps push the likers or replies pages.
    return activity.getFragmentManager().findFragmentById(android.R.id.content).getChildFragmentManager().findFragmentById(R.id.ufi_container_content);
  }

  private List<String> shownNow() {
    return shown(view(android.R.id.content));
  }

  private void tap(String text) {
    find(view(android.R.id.content), text).performClick();
  }

  /** The back key, as the platform handles it (Robolectric's onBackPressed only finishes). */
  private void back() {
    // popBackStackImmediate returns false when there is nothing to pop, so the test fails if no
    // page was pushed.
    assertTrue(activity.getFragmentManager().popBackStackImmediate());
  }

  /**
   * Appends count comments, with ids c0, c1 and so on and author u1, to the server's comment array
   * for feedbackId, then returns that array. With count 0 it only reads, which tests use to
   * inspect what the app posted. For example, count 12 on feedback_1 adds c0 to c11 after its two
   * comments, giving 14.
   */
  private ArrayNode comments(String feedbackId, int count) {
    // If the pointer path is absent, Jackson's at() returns a MissingNode and this cast throws.
    ArrayNode comments = (ArrayNode) api.server.data("feedback").at("/feedback/" + feedbackId + "/comments");
    for (int i = 0; i < count; i++) {
      comments.addObject().put("id", "c" + i).put("author", "u1").put("text", "Comment " + i);
    }
    return comments;
  }

  @Test
  public void openingShowsLikesAndComments() throws Exception {
    openLoaded();
    assertEquals("2 likes [ ]", header());
    assertEquals(2, comments().getCount());
    // The adapter's item 0 holds the first comment in the server's data.
    assertEquals("What a view!", comments().getItem(0).getBody().getText());
    // This checks that the second comment is also drawn on screen, not only held in the adapter.
    assertTrue(shown(view(R.id.feedback_list_view)).contains("Wish I was there."));
  }

  @Test
  public void cachedFeedbackComesFirstThenTheNetworkOne() throws Exception {
    List<String> calls = new ArrayList<>();
    OnFeedbackLoadListener listener = new OnFeedbackLoadListener() {
      @Override public void onFeedbackLoaded(GraphQLFeedback feedback) {
        // Each callback is recorded with its like count, plus " cached" when the feedback came
        // from the cache.
        calls.add("loaded " + feedback.getLikeCount() + (feedback.isFromCache() ? " cached" : ""));
      }
      @Override public void onFeedbackUpdated(GraphQLFeedback feedback) {
        calls.add("updated " + feedback.getLikeCount() + (feedback.isFromCache() ? " cached" : ""));
      }
      @Override public void onFeedbackLoadFailed(ServiceException error) {
        calls.add("failed");
      }
    };
    FeedbackController controller = FeedbackController.getInstance(FbInjector.get(RuntimeEnvironment.getApplication()));
    controller.loadFeedback("feedback_1", listener);
    // The first load has no cache, so both callbacks carry the network's 2 likes.
    waitFor(() -> calls.size() == 2);
    ((ArrayNode) api.server.data("feedback").at("/feedback/feedback_1/likers")).add("u3");
    controller.loadFeedback("feedback_1", listener);
    waitFor(() -> calls.size() == 4);
    // On the second load the cached 2 likes arrive through onFeedbackLoaded before the network's 3
    // arrive through onFeedbackUpdated.
    assertEquals("[loaded 2, updated 2, loaded 2 cached, updated 3]", calls.toString());
  }

  @Test
  public void postedCommentShowsPendingThenAsTheServersComment() throws Exception {
    openLoaded();
    post("Lovely photo");
    // The comment is added to the list at once, before the server answers.
    assertEquals(3, comments().getCount());
    // Until the server answers, the row carries a 36-character id made by the client.
    assertEquals(36, comments().getItem(2).getId().length());
    // The server's id takes the form feedback_1_N, and it replaces the pending row in place, so
    // the count stays 3.
    waitFor(() -> comments().getItem(2).getId().equals("feedback_1_3"));
    assertEquals(3, comments().getCount());
    assertEquals("Lovely photo", api.server.data("feedback").at("/feedback/feedback_1/comments/2/text").asText());
  }

  @Test
  public void refusedCommentShowsTheErrorAndIsDropped() throws Exception {
    openLoaded();
    // Only the next single AddComment call fails; later ones succeed.
    api.server.failNext("AddComment", 1);
    post("Hello");
    // A failed post shows a toast and removes its pending row, bringing the count back to 2.
    waitFor(() -> ShadowToast.getTextOfLatestToast() != null && comments().getCount() == 2);
    assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast());
    post("Hello");
    // The same text posts successfully once the single queued failure is used up.
    waitFor(() -> comments().getCount() == 3 && comments().getItem(2).getId().equals("feedback_1_3"));
    post("Hello");
    // A third identical post is answered with a dialog rather than a toast, and no row is kept.
    waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && comments().getCount() == 3);
    assertTrue(shown(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).contains("You can't post this"));
  }

  @Test
  public void likeShowsAtOnceAndAFailureTakesItBack() throws Exception {
    openLoaded();
    find(view(R.id.feedback_header_view), "Like").performClick();
    // The like shows at once: the count goes from 2 to 3 and the box is checked before the server
    // replies.
    assertEquals("3 likes [x]", header());
    // The test waits until the server has stored the like under the viewer's id u0.
    waitFor(() -> api.server.data("feedback").at("/feedback/feedback_1/likers").toString().contains("u0"));
    api.server.failNext("ToggleLike", 1);
    find(view(R.id.feedback_header_view), "Like").performClick();
    // The unlike also shows at once, even though the server will refuse it.
    assertEquals("2 likes [ ]", header());
    // When the failure comes back, the header returns to the liked state.
    waitFor(() -> header().equals("3 likes [x]"));
  }

  @Test
  public void failedLoadShowsErrorAndRetryLoadsAgainAlsoWhenRecreatedWhileLoading() throws Exception {
    api.server.failNext("FetchFeedback", 1);
    open();
    // The first fetch fails, so the loading area shows the error message and a Retry button.
    waitFor(() -> find(view(R.id.feedback_loading_indicator_view), "Something went wrong. Please try again.") != null);
    find(view(R.id.feedback_loading_indicator_view), "Retry").performClick();
    // Clicking Retry starts a new load, and the button is hidden while it runs.
    assertFalse(shown(view(R.id.feedback_loading_indicator_view)).contains("Retry"));
    // The activity is rebuilt while the retried load is still running; the new instance must still
    // get the feedback.
    activity = controller.recreate().get();
    waitFor(() -> view(R.id.feedback_header_view).isShown());
    assertEquals(2, comments().getCount());
  }

  @Test
  public void offlineStateNeedsTestGroupOfflinePostingAndConnectionFailure() throws Exception {
    // This flag is set before opening, so the fragment sees the test group from the start.
    FbSharedPreferences.getInstance(FbInjector.get(RuntimeEnvironment.getApplication())).edit()
        .putBoolean(UfiFlyoutQuickExperimentController.IN_TEST_GROUP, true).commit();
    // The first fetch fails on its own, which gives only the ordinary error.
    api.server.failNext("FetchFeedback", 1);
    open();
    waitFor(() -> shown(view(R.id.feedback_loading_indicator_view)).contains("Something went wrong. Please try again."));
    FbSharedPreferences.getInstance(FbInjector.get(RuntimeEnvironment.getApplication())).edit()
        .putBoolean(UfiFlyoutQuickExperimentController.OFFLINE_POSTING_ENABLED, true)
        .putString(GraphQLQueryExecutor.API_BASE_URL, "http://localhost:1").commit();
    find(view(R.id.feedback_loading_indicator_view), "Retry").performClick();
    // After the connection failure, the indicator offers "Try again" together with the offline
    // posting text.
    waitFor(() -> shown(view(R.id.feedback_loading_indicator_view)).contains("Try again"));
    assertTrue(shown(view(R.id.feedback_loading_indicator_view)).contains(activity.getString(R.string.feed_offline_comment_posting)));
  }

  @Test
  public void copyPutsTheCommentOnTheClipboard() throws Exception {
    openLoaded();
    // The wait ensures both rows are drawn, so child 1 of the list is the second comment.
    waitFor(() -> ((ListView) view(R.id.feedback_list_view)).getChildCount() == 2);
    find(((ListView) view(R.id.feedback_list_view)).getChildAt(1), "Copy").performClick();
    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("Wish I was there.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
  }

  @Test
  public void likersOfTheStoryAndOfACommentComeFromTheServer() throws Exception {
    openLoaded();
    // The story's like count opens the likers page inside the flyout.
    tap("2 likes");
    // Comparing the whole list checks that the comments page is no longer shown underneath.
    waitFor(() -> shownNow().equals(List.of("People who like this", "Ana Silva", "Ben Okafor")));
    back();
    // "1 like" is a comment's like count, shown again after the back step.
    tap("1 like");
    waitFor(() -> shownNow().equals(List.of("People who like this", "Chen Li")));
  }

  @Test
  public void repliesShowInTheReplyFlyoutWhereOneCanBeWritten() throws Exception {
    openLoaded();
    // Tapping "1 reply" opens the replies page for comment feedback_1_1.
    tap("1 reply");
    waitFor(() -> shownNow().contains("Where is this?"));
    // The replies page has its own composer, found by ufi_comment_composer.
    post(R.id.ufi_comment_composer, "Near the lake");
    // The reply becomes the second entry under feedback_1_1 on the server, stored with a client_id
    // field.
    waitFor(() -> shownNow().contains("Near the lake") && comments("feedback_1_1", 0).path(1).has("client_id"));
    back();
    // Going back shows the comments page, which does not list the reply.
    waitFor(() -> shownNow().contains("What a view!") && !shownNow().contains("Near the lake"));
  }

  @Test
  public void editHistoryShowsTheCommentsTextsNewestFirst() throws Exception {
    openLoaded();
    tap("Edited");
    // The current text comes first and the older one after it.
    waitFor(() -> shownNow().equals(List.of("Edit history", "Wish I was there.", "Wish I was their.")));
  }

  @Test
  public void pickedPhotoShowsInTheComposerAndIsSentWithTheComment() throws Exception {
    openLoaded();
    tap("Photo");
    // Tapping Photo starts a picker for a result, which Robolectric records instead of launching.
    IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(954, picker.requestCode);
    File photo = new File("stubs/data/images/photo.png").getAbsoluteFile();
    // The file URI is delivered as the picker's result through the activity's result path.
    shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    // Child 1 of the comment composer is the image preview; it gets a drawable once the photo has
    // loaded.
    waitFor(() -> ((ImageView) ((ViewGroup) view(R.id.feedback_comment_composer)).getChildAt(1)).getDrawable() != null);
    post("Look");
    // This waits until the third comment on the server carries a photo name.
    waitFor(() -> comments("feedback_1", 0).path(2).has("photo"));
    byte[] sent = new URL(api.server.imageUrl(comments("feedback_1", 0).get(2).path("photo").asText())).openStream().readAllBytes();
    // The image served under that name must be byte for byte the picked file.
    assertArrayEquals(Files.readAllBytes(photo.toPath()), sent);
  }

  @Test
  public void flyoutScrollsOnlyAtTheListsEndsNeverOverTheComposerAndTakesFooters() throws Exception {
    // The 12 added comments make 14 rows, enough that the list overflows and can scroll.
    comments("feedback_1", 12);
    openLoaded();
    FeedbackFragment flyout = (FeedbackFragment) page();
    ListView list = (ListView) view(R.id.feedback_list_view);
    Rect inList = new Rect();
    Rect inComposer = new Rect();
    list.getGlobalVisibleRect(inList);
    // The centres of these rectangles serve as touch points inside the list and inside the
    // composer.
    view(R.id.feedback_comment_composer).getGlobalVisibleRect(inComposer);
    // At the top of the list, the flyout reports scrolling down but not up; over the composer it
    // reports neither.
    assertTrue(flyout.canScrollInDirection(inList.centerX(), inList.centerY(), Direction.DOWN));
    assertFalse(flyout.canScrollInDirection(inList.centerX(), inList.centerY(), Direction.UP));
    assertFalse(flyout.canScrollInDirection(inComposer.centerX(), inComposer.centerY(), Direction.DOWN));
    // Position 13 is the last of the 14 rows.
    list.setSelection(13);
    waitFor(() -> flyout.canScrollInDirection(inList.centerX(), inList.centerY(), Direction.UP));
    assertFalse(flyout.canScrollInDirection(inList.centerX(), inList.centerY(), Direction.DOWN));
    assertFalse(flyout.canScrollInDirection(inComposer.centerX(), inComposer.centerY(), Direction.UP));
    // The footer is given a parent first, so addFooterView must move it out of that parent.
    TextView footer = new TextView(activity);
    new FrameLayout(activity).addView(footer);
    flyout.addFooterView(footer);
    assertSame(view(R.id.feedback_footer_container), footer.getParent());
  }

  @Test
  public void withAnimationsOffTheContainerIsToldAndWorkHeldDuringAnAnimationRunsAfterIt() throws Exception {
    // An animator duration scale of 0 turns animations off before the activity is built.
    Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0);
    openLoaded();
    // The container is told the fragment is visible, which shows as a log line starting with
    // "FragmentVisible".
    waitFor(() -> ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("FragmentVisible")));
    // The likers page's first fetch fails, so it shows Retry.
    api.server.failNext("FetchLikers", 1);
    tap("2 likes");
    waitFor(() -> shownNow().contains("Retry"));
    BaseUFIFragment likers = (BaseUFIFragment) page();
    // An enter animation is made but not started, so the page counts as animating.
    Animation animation = likers.onCreateAnimation(0, true, 0);
    tap("Retry");
    // The retried result is held as pending work instead of being shown.
    waitFor(() -> ReflectionHelpers.<Boolean>callInstanceMethod(likers, "hasPendingWork"));
    assertFalse(shownNow().contains("Ana Silva"));
    likers.getView().startAnimation(animation);
    // Once the animation runs, the held result is applied and the likers show.
    waitFor(() -> shownNow().contains("Ana Silva"));
  }

  @Test
  public void keyboardCoveringTheRepliesBringsTheLastIntoView() throws Exception {
    // The 12 added replies plus the existing one give "13 replies".
    comments("feedback_1_1", 12);
    openLoaded();
    tap("13 replies");
    waitFor(() -> shownNow().contains("Comment 0"));
    ListView list = (ListView) view(R.id.ufi_list_view);
    // At first the last reply, position 12, is out of view.
    assertTrue(list.getLastVisiblePosition() < 12);
    View page = page().getView();
    // Halving the page height, as a keyboard would, must scroll the list so position 12 becomes
    // visible.
    page.getLayoutParams().height = page.getHeight() / 2;
    page.requestLayout();
    waitFor(() -> list.getLastVisiblePosition() == 12);
  }
}
