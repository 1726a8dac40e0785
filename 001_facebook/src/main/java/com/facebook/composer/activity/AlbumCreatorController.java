package com.facebook.composer.activity;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.facebook.R;
import com.facebook.composer.Composition;
import com.facebook.widget.text.watcher.BaseTextWatcher;

/** The album form of an album composer: its name and description go into the post as they are typed. */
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
    EditText title = (EditText) form.findViewById(R.id.composer_album_title);
    EditText description = (EditText) form.findViewById(R.id.composer_album_description);
    this.description = description;
    title.setText(dataProvider.getComposition().getAlbumTitle());
    description.setText(dataProvider.getComposition().getAlbumDescription());
    title.addTextChangedListener(new BaseTextWatcher() {
      @Override
      public void afterTextChanged(Editable text) {
        callback.onTitleChanged(text.toString());
      }
    });
    description.addTextChangedListener(new BaseTextWatcher() {
      @Override
      public void afterTextChanged(Editable text) {
        callback.onDescriptionChanged(text.toString());
      }
    });
    title.setOnFocusChangeListener((view, focused) -> description.setVisibility(View.VISIBLE));
    form.setVisibility(View.VISIBLE);
  }

  /** Folds the form to its name field, until the name is edited again. */
  public void collapse() {
    description.setVisibility(View.GONE);
  }
}
