/*
 * Flattens stories into rows, one per attachment, and leaves out attachments that no part accepts.
 * Each Row builds its binder once, subscribes once to the events stream and relays each event to
 * the actions its binder registered. getView reuses convertView when it is given, strips any
 * diagnostics wrapper and binds the row to the inner view. Each binding is recorded in
 * ViewBindingsMap so the row can be found from the view alone. View types are indexes into parts,
 * so a reused view always comes from the same part.
 */
package com.facebook.feed.rows.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderAction;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.widget.viewdiagnostics.ViewDiagnosticsFrameLayout;
import com.facebook.widget.viewdiagnostics.ViewDiagnosticsWrapper;
import com.google.common.base.Optional;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * The feed's rows: one for each story attachment that a part definition applies to, made by the
 * first such definition, set up once and bound to each view it is shown in. The list's recycler
 * listener unbinds them.
 */
public class MultipleRowsStoriesAdapter extends BaseAdapter {
  private final Context context;
  private final List<SinglePartDefinition> parts;
  private final ViewBindingsMap viewBindingsMap;
  private final EventsStream eventsStream;
  private final boolean viewDiagnostics;
  private final List<Row> rows = new ArrayList<>();

  public MultipleRowsStoriesAdapter(Context context, List<SinglePartDefinition> parts, ViewBindingsMap viewBindingsMap,
      EventsStream eventsStream, boolean viewDiagnostics) {
    this.context = context;
    this.parts = parts;
    this.viewBindingsMap = viewBindingsMap;
    this.eventsStream = eventsStream;
    this.viewDiagnostics = viewDiagnostics;
  }

  public void setStories(List<GraphQLStory> stories) {
    // Rows are rebuilt on every call, so each binder is created and set up again, even for stories
    // already shown.
    rows.clear();
    for (GraphQLStory story : stories) {
      for (GraphQLStoryAttachment attachment : story.getAttachments()) {
        for (SinglePartDefinition part : parts) {
          if (part.isApplicableTo(attachment)) {
            rows.add(new Row(part, attachment));
            // The break keeps it to one row per attachment, so when several parts apply, the order
            // of parts decides which one wins.
            break;
          }
        }
      }
    }
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return rows.size();
  }

  @Override
  public Object getItem(int position) {
    return rows.get(position).model;
  }

  @Override
  public long getItemId(int position) {
    // Ids are positions, so an id can name a different row after setStories.
    return position;
  }

  /** Rows take their own taps; the list selects none of them. */
  @Override
  public boolean isEnabled(int position) {
    return false;
  }

  @Override
  public int getViewTypeCount() {
    return parts.size();
  }

  @Override
  public int getItemViewType(int position) {
    // Every row's part was taken from parts, so this gives a value from 0 to getViewTypeCount() -
    // 1. That lets the list hand back a convertView made by the same part's view type.
    return parts.indexOf(rows.get(position).part);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    Row row = rows.get(position);
    View view = convertView;
    if (view == null) {
      view = row.part.getRowType().getViewType().createView(context);
      // Only newly created views are wrapped. The list keeps the wrapper, while the line below
      // unwraps it so the binder always gets the part's own view.
      view = viewDiagnostics ? new ViewDiagnosticsFrameLayout(context, view) : view;
    }
    row.bind(view instanceof ViewDiagnosticsWrapper ? ((ViewDiagnosticsWrapper) view).getWrappedView() : view);
    return view;
  }

  /** One row: its model's binder, the view it is bound to, and what it subscribed to on the feed's events. */
  private class Row extends BaseBinder<View> implements BinderContext {
    final SinglePartDefinition part;
    final Object model;
    final Binder binder;
    /**
     * Keyed by event key, so a second subscribe with the same key replaces the earlier action.
     */
    final Map<Object, Consumer<Object>> subscriptions = new HashMap<>();
    /**
     * Null while unbound; actions that run then receive Optional.absent().
     */
    View view;

    Row(SinglePartDefinition part, Object model) {
      this.part = part;
      this.model = model;
      this.binder = part.createBinder(model);
      binder.setUp(this);
      // One stream subscription per row, made at construction and never removed here. It passes
      // each event to every current subscription.
      eventsStream.subscribe(event -> subscriptions.values().forEach(subscription -> subscription.accept(event)));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E, V extends View> void subscribe(Class<E> eventType, Object eventKey, BinderAction<E, V> action) {
      subscriptions.put(eventKey, event -> {
        if (eventType.isInstance(event)) {
          // The action gets the view bound when the event arrives, not the one bound at subscribe
          // time. The cast to V is unchecked.
          action.handle(eventType.cast(event), Optional.fromNullable((V) view));
        }
      });
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bindView(View view) {
      this.view = view;
      // Registering here lets the recycler side find this row from the view.
      viewBindingsMap.put(view, this);
      binder.bind(view);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void unbindView(View view) {
      // The binder unbinds before the map entry and the view field are cleared, so event actions
      // still see the view while unbinding runs.
      binder.unbind(view);
      viewBindingsMap.remove(view);
      this.view = null;
    }
  }
}
