package com.facebook.composer.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.text.method.LinkMovementMethod;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.ipc.media.PhotoItem;
import com.google.common.collect.ImmutableList;
import com.facebook.composer.metatext.MinutiaeIcon;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.tagging.graphql.utils.MentionsUtils;
import com.google.common.collect.Lists;

import java.util.List;

import java.util.function.Supplier;

/** The post's status text field and photos: tells of its first draw and its text, and brings up the keyboard. */
public class ComposerStatusView extends LinearLayout {
  /** Told once, when the view is first drawn. */
  public interface OnFirstDrawListener {
    void onFirstDraw();
  }

  /** Told when the people tagged in the post change. */
  public interface TagsChangedListener {
    void onTagsChanged();
  }

  /** Told the plain text after each edit. */
  public interface TextChangeListener {
    void onTextChanged(String text);
  }

  private final MultiAutoCompleteTextView statusText;
  private final LinearLayout photos;
  private Supplier<CharSequence> hint;
  private final TextView metaText;
  private final ImageView minutiaeIcon;

  public ComposerStatusView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    statusText = new MultiAutoCompleteTextView(context);
    statusText.setHint(R.string.composer_status_hint);
    statusText.setGravity(Gravity.TOP);
    addView(statusText, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    metaText = new TextView(context);
    metaText.setMovementMethod(LinkMovementMethod.getInstance());
    addView(metaText);
    minutiaeIcon = new ImageView(context);
    minutiaeIcon.setImageResource(R.drawable.composer_minutiae_icon);
    minutiaeIcon.setVisibility(GONE);
    addView(minutiaeIcon);
    photos = new LinearLayout(context);
    addView(photos);
  }

  /** '@' in the text offers these friends (as "@Name") to mention. */
  public void setMentionFriends(List<GraphQLActor> friends) {
    statusText.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line, Lists.transform(friends, friend -> "@" + friend.getName())));
    statusText.setTokenizer(MentionsUtils.newTokenizer(friends));
  }

  /** The line under the status that tells who is tagged, where and how; its parts can be tapped. */
  public void setMetaText(SpannableStringBuilder text, boolean animate) {
    metaText.setText(text);
    metaText.setAlpha(animate ? 0f : 1f);
    metaText.animate().alpha(1f);
  }

  /** The picked feeling or activity's icon beside the status; none hides it. */
  public void setMinutiaeIcon(MinutiaeIcon icon) {
    minutiaeIcon.setVisibility(icon == null ? GONE : VISIBLE);
    minutiaeIcon.setContentDescription(icon == null ? null : icon.description);
  }

  public void setOnMinutiaeIconClickListener(OnClickListener listener) {
    minutiaeIcon.setOnClickListener(listener);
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
