/*
 * On a tap, puts the tapped ComposerLifeEventModel into the result Intent under
 * EXTRA_LIFE_EVENT_MODEL, sets the result to OK and closes the picker activity.
 */
package com.facebook.composer.lifeevent.type;

import android.app.Activity;
import android.content.Intent;

import com.facebook.composer.lifeevent.ComposerLifeEventModel;
import com.facebook.content.SecureContextHelper;
import com.facebook.widget.compositeadapter.CompositeAdapter;

/** Hands the tapped life-event type to the activity that opened the picker, as the result. */
public class ComposerLifeEventTypeSuggestionListController implements CompositeAdapter.Controller {
  public static final String EXTRA_LIFE_EVENT_MODEL = "extra_composer_life_event_model";
  private final Activity activity;

  public ComposerLifeEventTypeSuggestionListController(Activity activity, SecureContextHelper secureContextHelper) {
    this.activity = activity;
  }

  @Override
  public void onItemClicked(Object item) {
    // The item must be a ComposerLifeEventModel or the cast throws ClassCastException; it is
    // stored as a Parcelable extra.
    activity.setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_LIFE_EVENT_MODEL, (ComposerLifeEventModel) item));
    activity.finish();
  }
}
