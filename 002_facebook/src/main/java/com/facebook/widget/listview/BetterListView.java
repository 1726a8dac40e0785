package com.facebook.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/** A ListView whose scroll events go to any number of listeners. */
public class BetterListView extends ListView {
  private final List<OnScrollListener> scrollListeners = new ArrayList<>();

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
}
