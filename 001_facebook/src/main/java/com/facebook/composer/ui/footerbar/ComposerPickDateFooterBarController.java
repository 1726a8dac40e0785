/*
 * Wires a button to a date picker that opens on today's date. On a pick, it writes the formatted
 * date on the button and hands the date to the listener. refresh shows the button only for the
 * life-event composer type.
 */
package com.facebook.composer.ui.footerbar;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.Button;

import com.facebook.ipc.composer.model.ComposerType;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.function.Consumer;

/** The footer's date button, for life events: the picked date shows on it and goes to the listener. */
public class ComposerPickDateFooterBarController {
  /** What the button reads. */
  public interface PickDateFooterDataProvider {
    ComposerType getComposerType();
  }

  private final Button button;
  private final PickDateFooterDataProvider dataProvider;

  public ComposerPickDateFooterBarController(Button button, PickDateFooterDataProvider dataProvider, Consumer<Date> dateListener) {
    this.button = button;
    this.dataProvider = dataProvider;
    // Read once at construction, so the picker always opens at that day and never at a date picked
    // earlier.
    Calendar today = Calendar.getInstance();
    button.setOnClickListener(view -> new DatePickerDialog(view.getContext(), (picker, year, month, day) -> {
      // Month is zero-based in both the picker and GregorianCalendar, so it passes through
      // unchanged. The time is midnight in the default time zone.
      Date date = new GregorianCalendar(year, month, day).getTime();
      // Formatted in the default locale's medium date style.
      button.setText(DateFormat.getDateInstance().format(date));
      dateListener.accept(date);
    }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show());
  }

  public void refresh() {
    button.setVisibility(dataProvider.getComposerType() == ComposerType.LIFE_EVENT ? View.VISIBLE : View.GONE);
  }
}
