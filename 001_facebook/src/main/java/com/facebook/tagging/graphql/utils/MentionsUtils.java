package com.facebook.tagging.graphql.utils;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.widget.MultiAutoCompleteTextView;

import com.facebook.graphql.model.GraphQLActor;
import com.facebook.widget.text.watcher.BaseTextWatcher;

import java.util.List;

/** Mentions: '@' and a friend's name put in the name, marked with the friend's id while it stays whole. */
public final class MentionsUtils {
  private MentionsUtils() {
  }

  /** Told when a text's mentions change. */
  public interface MentionChangeListener {
    void onMentionChanged();
  }

  /** Marks a mentioned friend's name. */
  public static class MentionSpan extends StyleSpan {
    public final String id;
    public final String name;

    MentionSpan(String id, String name) {
      super(Typeface.BOLD);
      this.id = id;
      this.name = name;
    }
  }

  /** A mention starts at '@'; a picked "@Name" becomes the name, marked. */
  public static MultiAutoCompleteTextView.Tokenizer newTokenizer(List<GraphQLActor> friends) {
    return new MultiAutoCompleteTextView.Tokenizer() {
      @Override
      public int findTokenStart(CharSequence text, int cursor) {
        int at = text.toString().lastIndexOf('@', cursor - 1);
        return at < 0 ? cursor : at;
      }

      @Override
      public int findTokenEnd(CharSequence text, int cursor) {
        return cursor;
      }

      @Override
      public CharSequence terminateToken(CharSequence text) {
        String name = text.toString().substring(1);
        SpannableString mention = new SpannableString(name + " ");
        for (GraphQLActor friend : friends) {
          if (friend.getName().equals(name)) {
            mention.setSpan(new MentionSpan(friend.getId(), name), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          }
        }
        return mention;
      }
    };
  }

  /** Drops a mention whose name was edited, and tells the listener whenever the number of mentions changes. */
  public static TextWatcher newMentionWatcher(MentionChangeListener listener) {
    return new BaseTextWatcher() {
      private int mentions;

      @Override
      public void afterTextChanged(Editable text) {
        for (MentionSpan span : text.getSpans(0, text.length(), MentionSpan.class)) {
          if (!span.name.contentEquals(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)))) {
            text.removeSpan(span);
          }
        }
        int count = text.getSpans(0, text.length(), MentionSpan.class).length;
        if (count != mentions) {
          mentions = count;
          listener.onMentionChanged();
        }
      }
    };
  }
}
