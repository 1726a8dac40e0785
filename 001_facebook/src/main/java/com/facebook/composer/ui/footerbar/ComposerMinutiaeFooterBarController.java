/*
 * Keeps the footer's activity/feeling button in step with a data provider. refresh labels it with
 * the chosen item's text, or a default, and shows it only when suggestions exist and the choice is
 * not locked. Taps go to the given listener.
 */
package com.facebook.composer.ui.footerbar;

import android.view.View;
import android.widget.Button;

import com.facebook.R;
import com.facebook.composer.minutiae.model.MinutiaeObject;

/** The footer's activity/feeling button. */
public class ComposerMinutiaeFooterBarController {
  /** What the button reads. */
  public interface MinutiaeFooterBarDataProvider {
    MinutiaeObject getMinutiaeObject();

    boolean hasSuggestions();

    boolean isMinutiaeLocked();
  }

  private final Button button;
  private final MinutiaeFooterBarDataProvider dataProvider;

  public ComposerMinutiaeFooterBarController(Button button, MinutiaeFooterBarDataProvider dataProvider, View.OnClickListener choose) {
    this.button = button;
    this.dataProvider = dataProvider;
    button.setOnClickListener(choose);
  }

  public void refresh() {
    MinutiaeObject minutiae = dataProvider.getMinutiaeObject();
    // With no item chosen (null), the default label is shown.
    button.setText(minutiae == null ? button.getContext().getString(R.string.composer_minutiae) : minutiae.text);
    // A lock hides the button even when suggestions are available.
    button.setVisibility(dataProvider.hasSuggestions() && !dataProvider.isMinutiaeLocked() ? View.VISIBLE : View.GONE);
  }
}
