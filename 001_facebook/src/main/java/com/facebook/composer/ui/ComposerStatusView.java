package com.facebook.composer.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.ipc.media.PhotoItem;
import com.google.common.collect.ImmutableList;

import java.util.function.Supplier;

/** The post's status text field and photos: tells of its first draw and its text, and brings up the keyboard. */
public class ComposerStatusView extends LinearLayout {
  /** Told once, when the view is first drawn. */
  public interface OnFirstDrawListener {
    void onFirstDraw();
  }

  /** Told the plain text after each edit. */
  public interface TextChangeListener {
    void onTextChanged(String text);
  }

  private final EditText statusText;
  private final LinearLayout photos;
  private Supplier<CharSequence> hint;

  public ComposerStatusView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    statusText = new EditText(context);
    statusText.setHint(R.string.composer_status_hint);
    statusText.setGravity(Gravity.TOP);
    addView(statusText, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    photos = new LinearLayout(context);
    addView(photos);
  }

  public void setHintSupplier(Supplier<CharSequence> hint) {
    this.hint = hint;
  }

  public void refreshHint() {
    statusText.setHint(hint.get());
  }

  public void updatePhotoItems(ImmutableList<PhotoItem> items) {
    photos.removeAllViews();
    for (PhotoItem item : items) {
      SimpleDrawableHierarchyView photo = new SimpleDrawableHierarchyView(getContext());
      photo.setImageURI(item.getUri(), new CallerContext(ComposerStatusView.class, "composer"));
      photos.addView(photo, 160, 120);
    }
    refreshPhotoTags(items);
    refreshHint();
  }

  public void refreshPhotoTags(ImmutableList<PhotoItem> items) {
    for (int i = 0; i < items.size(); i++) {
      photos.getChildAt(i).setContentDescription(getContext().getString(R.string.composer_photo_face_tags, items.get(i).getFaceTags().size()));
    }
  }

  /** The listener hears of the first frame that draws this view, as it is about to be drawn. */
  public void setOnFirstDrawListener(OnFirstDrawListener listener) {
    getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
      @Override
      public boolean onPreDraw() {
        getViewTreeObserver().removeOnPreDrawListener(this);
        listener.onFirstDraw();
        return true;
      }
    });
  }

  public void addTextChangedListener(TextWatcher watcher) {
    statusText.addTextChangedListener(watcher);
  }

  public void setStatusText(CharSequence text) {
    statusText.setText(text);
    statusText.setSelection(text.length());
  }

  public CharSequence getStatusTextWithEntities() {
    return new SpannableStringBuilder(statusText.getText());
  }

  public void showKeyboard() {
    statusText.requestFocus();
    inputMethodManager().showSoftInput(statusText, 0);
  }

  /** The post is thrown away: the keyboard goes down. */
  public void onDiscard() {
    inputMethodManager().hideSoftInputFromWindow(getWindowToken(), 0);
  }

  private InputMethodManager inputMethodManager() {
    return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
  }
}
