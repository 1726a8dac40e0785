/*
 * Keeps the running activities in a stack, with two parallel stacks holding the request code and
 * Intent that started each one above home; all three are pushed and popped together. After each
 * command, settle repeatedly idles the main looper and calls follow, which starts requested
 * activities, answers pickers, finishes closed ones and passes results back, until things stay
 * quiet. windows lists the views shown over the top activity. print renders them as indented text,
 * while tap, type, back and drag act on the topmost window.
 */
package com.facebook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.inject.FbInjector;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.testing.HostLocation;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import stubs.ApiServer;

/**
 * The start command: runs the launcher activity under Robolectric, the host here, and reads
 * commands from standard input, one a line (tap TEXT, type TEXT, back, wait), printing after each
 * what the screen shows. It plays the host's part only: it starts the activities that the app
 * starts, hands their results back, answers an image picker with a placeholder photo, and shows
 * dialogs and popovers.
 */
@RunWith(RobolectricTestRunner.class)
public class AppShell {
  /**
   * The top is the activity being shown; home sits at the bottom and is never paired with a
   * request.
   */
  private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
  /**
   * requestCodes and requests hold one entry for each activity above home, in the same order as
   * stack.
   */
  private final Deque<Integer> requestCodes = new ArrayDeque<>();
  private final Deque<Intent> requests = new ArrayDeque<>();
  private CharSequence lastToast;

  public static void main(String[] args) {
    // Runs this class as a JUnit test so Robolectric's runner sets up the Android environment; the
    // exit status is 0 only if the run succeeded.
    org.junit.runner.Result result = JUnitCore.runClasses(AppShell.class);
    result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  @Test
  public void run() throws Exception {
    ApiServer server = ApiServer.start();
    // The stub server's URL is stored before any activity starts, so the app's GraphQL calls go to
    // it.
    FbSharedPreferences.getInstance(FbInjector.get(RuntimeEnvironment.getApplication()))
        .edit().putString(GraphQLQueryExecutor.API_BASE_URL, server.url()).commit();
    HostLocation.set();
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    stack.push(shown(Robolectric.buildActivity(HomeActivity.class).setup()));
    settle();
    print();
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String raw; !stack.isEmpty() && (raw = in.readLine()) != null; ) {
      String line = raw.trim();
      if (line.isEmpty()) {
        continue;
      }
      System.out.println("> " + line);
      // Takes the text after the first space, trimmed: "tap Save draft" gives "Save draft", and a
      // lone word gives an empty string.
      String arg = line.indexOf(' ') < 0 ? "" : line.substring(line.indexOf(' ') + 1).trim();
      if (line.startsWith("tap ")) {
        tap(arg);
      } else if (line.equals("type") || line.startsWith("type ")) {
        // Uses the raw line to keep spaces and strips only one space after the word, so the raw
        // line "type  hi " types " hi ".
        type(raw.substring(raw.indexOf("type") + 4).replaceFirst("^ ", ""));
      } else if (line.equals("back")) {
        back();
      } else if (line.startsWith("scroll ")) {
        // Scrolls the first shown list in the topmost window; a non-numeric amount throws
        // NumberFormatException out of run.
        View list = find(windows().get(windows().size() - 1), AbsListView.class);
        if (list != null) {
          drag(list, Integer.parseInt(arg));
        }
      } else if (!line.equals("wait")) {
        System.out.println("? commands: tap TEXT, type TEXT, scroll PIXELS, back, wait");
      }
      settle();
      print();
    }
  }

  /** Lets background work and the main looper finish, following activities started and ended. */
  private void settle() throws InterruptedException {
    // Ends after 30 quiet rounds in a row, about 50 ms apart, or when the app has closed. Any
    // change reported by follow restarts the count, so a chain of activity starts is followed to
    // its end.
    for (int quiet = 0; quiet < 30 && !stack.isEmpty(); ) {
      shadowOf(Looper.getMainLooper()).idle();
      quiet = follow() ? 0 : quiet + 1;
      Thread.sleep(50);
    }
  }

  /** Does the host's part for activities; says whether anything changed. */
  private boolean follow() {
    Activity top = stack.peek().get();
    // A plain startActivity also shows up here, with a negative request code, and that code
    // decides below whether a result is handed back.
    IntentForResult started = shadowOf(top).getNextStartedActivityForResult();
    if (started != null) {
      // Also takes the same start off the application's record, so it is not seen again.
      shadowOf(top.getApplication()).getNextStartedActivity();
      Class<? extends Activity> type = activityClass(started.intent);
      // An intent with no activity class that asks for an image gets an OK result. Its data is a
      // file URI to stubs/data/images/photo.png, resolved against the working directory.
      if (type == null && isImagePicker(started.intent)) {
        System.out.println("(host: the picker gives photo.png)");
        shadowOf(top).receiveResult(started.intent, Activity.RESULT_OK,
            new Intent().setData(Uri.fromFile(new File("stubs/data/images/photo.png").getAbsoluteFile())));
        return true;
      }
      if (type == null) {
        System.out.println("(host: nothing here opens " + started.intent + ")");
        return true;
      }
      // The covered activity is paused and stopped first, as on a device, and then the new one is
      // built from the intent and shown.
      stack.peek().pause().stop();
      requestCodes.push(started.requestCode);
      requests.push(started.intent);
      stack.push(shown(Robolectric.buildActivity(type, started.intent).setup()));
      return true;
    }
    if (!top.isFinishing()) {
      return false;
    }
    ActivityController<? extends Activity> done = stack.pop();
    int resultCode = shadowOf(top).getResultCode();
    Intent data = shadowOf(top).getResultIntent();
    if (data != null) {
      System.out.println("(result " + resultCode + ": " + data.getExtras() + ")");
    }
    done.pause().stop().destroy();
    if (stack.isEmpty()) {
      System.out.println("(the app has closed)");
      return true;
    }
    // Pops the pair pushed when this activity started. For example, home starting A with code 5
    // pushes 5; when A finishes, 5 is popped and A's result goes to home with that request.
    int requestCode = requestCodes.pop();
    Intent request = requests.pop();
    // Negative codes mark plain starts, which get no result.
    if (requestCode >= 0) {
      shadowOf(stack.peek().get()).receiveResult(request, resultCode, data);
    }
    // The result is delivered before restart and resume, matching the platform's order of
    // onActivityResult before onResume.
    stack.peek().restart().resume();
    return true;
  }

  private static boolean isImagePicker(Intent intent) {
    // String.valueOf turns a null type into the text "null", which fails the image/ test instead
    // of throwing.
    return (Intent.ACTION_GET_CONTENT.equals(intent.getAction()) || Intent.ACTION_PICK.equals(intent.getAction()))
        && String.valueOf(intent.getType()).startsWith("image/");
  }

  /** As a device does, the host gives the activity's window the focus and marks it shown (not drawn, which is slow here). */
  public static <T extends Activity> ActivityController<T> shown(ActivityController<T> controller) {
    // Sets the window visibility in the decor view's attach info, so views report their window as
    // visible without a draw pass.
    ReflectionHelpers.setField(ReflectionHelpers.getField(controller.get().getWindow().getDecorView(), "mAttachInfo"), "mWindowVisibility", View.VISIBLE);
    return controller.windowFocusChanged(true);
  }

  @SuppressWarnings("unchecked")
  private static Class<? extends Activity> activityClass(Intent intent) {
    try {
      return intent.getComponent() == null
          ? null
          : (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    } catch (ClassNotFoundException e) {
      return null;
    }
  }

  /** The windows now shown over the top activity, its own first and the topmost last. */
  private List<View> windows() {
    List<View> shown = new ArrayList<>();
    View decor = stack.peek().get().getWindow().getDecorView();
    // WindowManagerGlobal's roots are listed in the order windows were added. above turns true at
    // the top activity's decor, so windows of covered activities are skipped while its later
    // dialogs and popups are kept; hidden windows are dropped.
    Object global = ReflectionHelpers.callStaticMethod(
        ReflectionHelpers.loadClass(getClass().getClassLoader(), "android.view.WindowManagerGlobal"),
        "getInstance");
    List<?> roots = ReflectionHelpers.getField(global, "mRoots");
    boolean above = false;
    for (Object root : roots) {
      View view = ReflectionHelpers.callInstanceMethod(root, "getView");
      above |= view == decor;
      if (view != null && above && view.getVisibility() == View.VISIBLE) {
        shown.add(view);
      }
    }
    return shown;
  }

  private void print() {
    CharSequence toast = ShadowToast.getTextOfLatestToast();
    if (toast != null && toast != lastToast) {
      System.out.println("[toast] " + toast);
      lastToast = toast;
    }
    if (stack.isEmpty()) {
      return;
    }
    List<View> windows = windows();
    for (int i = 0; i < windows.size(); i++) {
      if (i > 0) {
        System.out.println("[window]");
      }
      List<String> lines = new ArrayList<>();
      describe(windows.get(i), 0, lines);
      System.out.println(String.join("\n", lines));
    }
    System.out.println("----");
  }

  private static void describe(View view, int depth, List<String> lines) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    // Text fields show their text, or their hint followed by "...", plus * when focused. Toggles
    // get [x] or [ ], images with a drawable show [image], and other leaves show their content
    // description. Newlines become " / " so each view stays on one line.
    String text = null;
    if (view instanceof EditText) {
      EditText edit = (EditText) view;
      text = edit.length() > 0 ? "[" + edit.getText() + "]" : "[" + nullToEmpty(edit.getHint()) + "...]";
      text += edit.isFocused() ? " *" : "";
    } else if (view instanceof TextView && ((TextView) view).length() > 0) {
      text = ((TextView) view).getText().toString();
      if (view instanceof CompoundButton) {
        text = (((CompoundButton) view).isChecked() ? "[x] " : "[ ] ") + text;
      }
    } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
      text = "[image]" + (view.getContentDescription() == null ? "" : " " + view.getContentDescription());
    } else if (!(view instanceof ViewGroup) && view.getContentDescription() != null) {
      text = "[" + view.getContentDescription() + "]";
    }
    if (text != null) {
      lines.add("  ".repeat(depth) + text.replace("\n", " / "));
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Children are indented under a view that printed a line and kept at the same depth
        // otherwise, so bare layouts add no nesting.
        describe(group.getChildAt(i), text == null ? depth : depth + 1, lines);
      }
    }
  }

  private static String nullToEmpty(CharSequence text) {
    return text == null ? "" : text.toString();
  }

  private void tap(String text) {
    List<View> windows = windows();
    // Searches the topmost window first and, within each window, tries an exact match before a
    // substring match. With both "Post" and "Posts" shown, tap Post hits "Post".
    for (int i = windows.size() - 1; i >= 0; i--) {
      View view = find(windows.get(i), text, true);
      view = view != null ? view : find(windows.get(i), text, false);
      if (view != null) {
        // Taking focus as a touch would lets a tapped text field receive later type commands.
        view.requestFocusFromTouch();
        click(view);
        return;
      }
    }
    System.out.println("(nothing shown reads \"" + text + "\")");
  }

  private static View find(View view, String text, boolean exact) {
    if (view.getVisibility() != View.VISIBLE) {
      return null;
    }
    CharSequence shown = view instanceof TextView ? ((TextView) view).getText() : null;
    shown = shown == null || shown.length() == 0 ? view.getContentDescription() : shown;
    shown = (shown == null || shown.length() == 0) && view instanceof EditText ? ((EditText) view).getHint() : shown;
    if (shown != null && (exact ? shown.toString().equals(text) : shown.toString().contains(text))) {
      return view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      // Children are searched last to first, so a view drawn later, on top, wins over one beneath
      // it.
      for (int i = group.getChildCount() - 1; i >= 0; i--) {
        View found = find(group.getChildAt(i), text, exact);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private static View find(View view, Class<?> type) {
    if (type.isInstance(view) && view.isShown()) {
      return view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = find(((ViewGroup) view).getChildAt(i), type);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /** A finger drags the view's content up by dy pixels (down for a negative dy), then rests and lifts. */
  public static void drag(View view, int dy) {
    // Adds the touch slop so the content moves the full dy once the slop is used up: with a slop
    // of 16 px, a dy of 100 drags 116 px.
    dy += Integer.signum(dy) * android.view.ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
    ReflectionHelpers.callInstanceMethod(view.getRootView().getParent(), "ensureTouchMode",
        ReflectionHelpers.ClassParameter.from(boolean.class, true));
    long start = SystemClock.uptimeMillis();
    float x = view.getWidth() / 2f;
    // Starts half the distance below the centre so the drag is centred: a height of 400 with dy
    // 100 goes from y 250 to y 150.
    float y = view.getHeight() / 2f + dy / 2f;
    view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
    for (int step = 1; step <= 10; step++) {
      view.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 50, MotionEvent.ACTION_MOVE, x, y - dy * step / 10f, 0));
    }
    // The last move repeats the end point 2000 ms after the start, a pause before the lift so the
    // release carries little velocity.
    view.dispatchTouchEvent(MotionEvent.obtain(start, start + 2000, MotionEvent.ACTION_MOVE, x, y - dy, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(start, start + 2000, MotionEvent.ACTION_UP, x, y - dy, 0));
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void click(View view) {
    // Walks up from the matched view, often a label, to the first ancestor that handles clicks.
    // That is a clickable view with listeners, a CompoundButton, or a row of an AdapterView, which
    // gets an item click at its position.
    for (View at = view; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
      if (at.isClickable() && at.hasOnClickListeners() || at instanceof CompoundButton) {
        at.performClick();
        return;
      }
      if (at.getParent() instanceof AdapterView) {
        AdapterView<?> list = (AdapterView<?>) at.getParent();
        int position = list.getPositionForView(at);
        list.performItemClick(at, position, list.getItemIdAtPosition(position));
        return;
      }
    }
    view.performClick();
  }

  private void type(String text) {
    List<View> windows = windows();
    // The text is appended to whatever the focused field in the topmost window already holds.
    View focused = windows.get(windows.size() - 1).findFocus();
    if (focused instanceof EditText) {
      ((EditText) focused).getText().append(text);
    } else {
      System.out.println("(no text field has focus)");
    }
  }

  private void back() {
    List<View> windows = windows();
    View top = windows.get(windows.size() - 1);
    // Like the platform's onBackPressed (Robolectric's only finishes): the fragment back stack first.
    if (windows.size() == 1 && stack.peek().get().getFragmentManager().popBackStackImmediate()) {
      return;
    }
    // Sends back key down and up to the topmost window's root, so a shown dialog or popup handles
    // it before the activity does.
    top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
  }
}
