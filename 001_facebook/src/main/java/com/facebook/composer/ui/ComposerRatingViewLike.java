/*
 * Builds a row of five buttons. Tapping the nth button fills stars 1 to n and reports n to the
 * listener. setRating redraws the buttons without notifying anyone.
 */
package com.facebook.composer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

/** A review's star rating: five buttons. */
public class ComposerRatingViewLike extends LinearLayout {
  /** Hears the rating change. */
  public interface RatingListener {
    void onRatingChanged(int rating);
  }

  private RatingListener ratingListener;

  public ComposerRatingViewLike(Context context, AttributeSet attrs) {
    super(context, attrs);
    for (int stars = 1; stars <= 5; stars++) {
      Button star = new Button(context);
      // A per-iteration copy, so each click lambda captures its own rating rather than the
      // changing loop variable.
      int rating = stars;
      star.setOnClickListener(view -> {
        setRating(rating);
        // The listener is called without a null check, so it must be set before any tap.
        ratingListener.onRatingChanged(rating);
      });
      addView(star);
    }
    setRating(0);
  }

  public void setRatingListener(RatingListener ratingListener) {
    this.ratingListener = ratingListener;
  }

  public void setRating(int rating) {
    // Button i gets a filled star when i < rating, followed by its number, so rating 2 reads ★1 ★2
    // ☆3 ☆4 ☆5.
    for (int i = 0; i < getChildCount(); i++) {
      ((Button) getChildAt(i)).setText((i < rating ? "\u2605" : "\u2606") + (i + 1));
    }
  }
}
