/*
 * Binds the album title and description fields to the composition's current values, and reports
 * each edit to the callback as the field's full text. The description field is shown once the
 * title field's focus changes, and collapse hides it again. The whole form is made visible on
 * construction.
 */
package com.facebook.composer.activity;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.facebook.R;
import com.facebook.composer.Composition;
import com.facebook.widget.text.watcher.BaseTextWatcher;

import java.util.function.Consumer;

/** The album form: its name and description go into the post. */
public class AlbumCreatorController {
  /** The state the form starts from. */
  public interface AlbumCreatorDataProvider {
    Composition getComposition();
  }

  /** Hears the form's edits. */
  public interface AlbumCreatorCallback {
    void onTitleChanged(String title);

    void onDescriptionChanged(String description);
  }

  private final View description;

  public AlbumCreatorController(View form, AlbumCreatorDataProvider dataProvider, AlbumCreatorCallback callback) {
    // Assigned before the title's focus listener is built, because that listener reads this field.
    description = bind(form.findViewById(R.id.composer_album_description), dataProvider.getComposition().getAlbumDescription(), callback::onDescriptionChanged);
    bind(form.findViewById(R.id.composer_album_title), dataProvider.getComposition().getAlbumTitle(), callback::onTitleChanged)
        .setOnFocusChangeListener((view, focused) -> description.setVisibility(View.VISIBLE));
    form.setVisibility(View.VISIBLE);
  }

  /**
   * The initial text is set before the watcher is added, so setting the starting value is not
   * reported to the callback as an edit.
   */
  private static EditText bind(EditText field, String text, Consumer<String> onChange) {
    field.setText(text);
    field.addTextChangedListener(new BaseTextWatcher() {
      @Override
      public void afterTextChanged(Editable editable) {
        onChange.accept(editable.toString());
      }
    });
    return field;
  }

  public void collapse() {
    description.setVisibility(View.GONE);
  }
}
