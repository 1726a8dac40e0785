package com.facebook.widget.listview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import com.facebook.widget.OnDrawListenerSet;

import java.util.ArrayList;
import java.util.List;

/** A ListView whose scroll events and draw passes go to any number of listeners. */
public class BetterListView extends ListView {
  private final List<OnScrollListener> scrollListeners = new ArrayList<>();
  private final OnDrawListenerSet drawListeners = new OnDrawListenerSet();

  public BetterListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    super.setOnScrollListener(new OnScrollListener() {
      @Override
      public void onScrollStateChanged(AbsListView view, int scrollState) {
        for (OnScrollListener listener : scrollListeners) {
          listener.onScrollStateChanged(view, scrollState);
        }
      }

      @Override
      public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        for (OnScrollListener listener : scrollListeners) {
          listener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
      }
    });
  }

  public void addScrollListener(OnScrollListener listener) {
    scrollListeners.add(listener);
  }

  public void addOnDrawListener(OnDrawListenerSet.OnDrawListener listener) {
    drawListeners.add(listener);
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    drawListeners.onDraw();
  }

  /** Whether the list shows its last row in full. */
  public boolean isAtBottom() {
    return getChildCount() == 0 || getLastVisiblePosition() == getCount() - 1 && getChildAt(getChildCount() - 1).getBottom() <= getHeight() - getPaddingBottom();
  }

  /** Whether the list shows its first row in full. */
  public boolean isAtTop() {
    return getChildCount() == 0 || getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= getPaddingTop();
  }

  /** Lets go of the adapter and the draw listeners, once the list is no longer shown. */
  public void release() {
    setAdapter(null);
    drawListeners.clear();
  }
}
