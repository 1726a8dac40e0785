/*
 * Exercises the suggestion model's filter against four fixed descriptions. Android's Filter works
 * on a worker thread and posts its results to the main looper. filter() therefore sleeps and idles
 * the main looper until the result callback sets done, with no timeout.
 */
package com.facebook.composer.lifeevent.type;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.composer.lifeevent.ComposerLifeEventModel;
import com.facebook.composer.lifeevent.ComposerLifeEventModel$Builder;
import com.google.common.collect.ImmutableList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class LifeEventTypeSuggestionsFilterTest {
  private static List<String> filter(String query) throws InterruptedException {
    ComposerLifeEventTypeSuggestionListModel model = new ComposerLifeEventTypeSuggestionListModel();
    ImmutableList.Builder<ComposerLifeEventModel> suggestions = ImmutableList.builder();
    for (String description : new String[] {"New Job", "Moved Home", "Got Engaged", "Jobless"}) {
      suggestions.add(new ComposerLifeEventModel$Builder().setDescription(description).build());
    }
    model.setSuggestions(suggestions.build());
    AtomicBoolean done = new AtomicBoolean();
    model.getFilter().filter(query, count -> done.set(true));
    while (!done.get()) {
      Thread.sleep(5);
      shadowOf(Looper.getMainLooper()).idle();
    }
    List<String> rows = new ArrayList<>();
    for (int i = 0; i < model.getCount(); i++) {
      rows.add(((ComposerLifeEventModel) model.getItem(i)).getDescription());
    }
    return rows;
  }

  @Test
  public void matchesAWordPrefixOrTheWholeDescriptionTrimmedAndIgnoringCase() throws Exception {
    // Matching is trimmed and case-insensitive on the start of words. So " JOB " matches New Job
    // and Jobless, and the typed text is appended untrimmed as the last row.
    assertEquals(List.of("New Job", "Jobless", " JOB "), filter(" JOB "));
    assertEquals(List.of("New Job", "new j"), filter("new j"));
    assertEquals(List.of("Moved Home", "home"), filter("home"));
    // "g" matches the word Got but not the inner g of Engaged.
    assertEquals(List.of("Got Engaged", "g"), filter("g"));
  }

  @Test
  public void anInnerMatchIsNoMatchAndTheTypedTextStaysAsTheCustomEntry() throws Exception {
    assertEquals(List.of("ob"), filter("ob"));
    // Whitespace-only input gives no rows at all, not even a custom entry.
    assertEquals(List.of(), filter("   "));
  }
}
