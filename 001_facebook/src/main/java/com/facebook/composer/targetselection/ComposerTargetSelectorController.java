/*
 * Refreshes a text view from a data provider, hiding it when the target is hidden and labelling it
 * with the target. Call refresh after the target changes, because nothing updates the view by
 * itself.
 */
package com.facebook.composer.targetselection;

import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.ipc.composer.intent.ComposerTargetData;

/** Shows where the post goes, unless the target is to stay hidden. */
public class ComposerTargetSelectorController {
  /** The target the selector shows. */
  public interface DataProvider {
    ComposerTargetData getTargetData();

    boolean isTargetHidden();
  }

  private final TextView view;
  private final DataProvider dataProvider;

  public ComposerTargetSelectorController(TextView view, DataProvider dataProvider) {
    this.view = view;
    this.dataProvider = dataProvider;
  }

  public void refresh() {
    view.setVisibility(dataProvider.isTargetHidden() ? View.GONE : View.VISIBLE);
    long targetId = dataProvider.getTargetData().targetId;
    // A target id of 0 picks the own-timeline text. Any other id is passed as the format argument
    // of the profile string.
    view.setText(targetId == 0 ? view.getResources().getString(R.string.composer_target_own_timeline) : view.getResources().getString(R.string.composer_target_profile, targetId));
  }
}
