package com.facebook.composer.ui.titlebar;

import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.TitleBarButtonSpec;
import com.google.common.collect.ImmutableList;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.BooleanSupplier;

/**
 * Drives a title bar from a stack of states: the screen's own at the bottom, and states pushed over
 * it (e.g. while a selector is open) until they are popped. The bottom state's primary button is
 * on only while the supplier says so; its button listener serves the states pushed without one.
 */
public class ComposerTitleBar {
  private final FbTitleBar titleBar;
  private final Deque<State> states = new ArrayDeque<>();
  private BooleanSupplier primaryButtonEnabled = () -> true;
  private FbTitleBar.OnBackPressedListener onBackPressedListener;

  public ComposerTitleBar(FbTitleBar titleBar, State state) {
    this.titleBar = titleBar;
    states.push(state);
    refresh();
  }

  public void pushState(State state) {
    states.push(state);
    refresh();
  }

  public void popState() {
    states.pop();
    refresh();
  }

  public void setOnBackPressedListener(FbTitleBar.OnBackPressedListener listener) {
    this.onBackPressedListener = listener;
    refresh();
  }

  public void setPrimaryButtonEnabledSupplier(BooleanSupplier supplier) {
    this.primaryButtonEnabled = supplier;
    refresh();
  }

  public boolean isPrimaryButtonEnabled() {
    return states.size() > 1 || primaryButtonEnabled.getAsBoolean();
  }

  /** Shows the top state again, asking again whether its primary button is on. */
  public void refresh() {
    State state = states.peek();
    titleBar.setTitle(state.title);
    titleBar.setButtonSpecs(state.primaryButton == null ? ImmutableList.of() : ImmutableList.of(state.primaryButton));
    titleBar.setButtonsEnabled(isPrimaryButtonEnabled());
    titleBar.setOnToolbarButtonListener(state.onToolbarButtonListener != null ? state.onToolbarButtonListener : states.peekLast().onToolbarButtonListener);
    if (onBackPressedListener != null) {
      titleBar.setOnBackPressedListener(state.showBackButton ? onBackPressedListener : null);
    }
  }

  /** What the title bar shows: a title, a primary button, whether there is a back button. */
  public static class State {
    final String title;
    final TitleBarButtonSpec primaryButton;
    final boolean showBackButton;
    final FbTitleBar.OnToolbarButtonListener onToolbarButtonListener;

    State(StateBuilder builder) {
      this.title = builder.title;
      this.primaryButton = builder.primaryButton;
      this.showBackButton = builder.showBackButton;
      this.onToolbarButtonListener = builder.onToolbarButtonListener;
    }
  }

  /** Builds a State. */
  public static class StateBuilder {
    private String title;
    private TitleBarButtonSpec primaryButton;
    private boolean showBackButton = true;
    private FbTitleBar.OnToolbarButtonListener onToolbarButtonListener;

    public StateBuilder setTitle(String title) {
      this.title = title;
      return this;
    }

    public StateBuilder setPrimaryButton(TitleBarButtonSpec primaryButton) {
      this.primaryButton = primaryButton;
      return this;
    }

    public StateBuilder setShowBackButton(boolean showBackButton) {
      this.showBackButton = showBackButton;
      return this;
    }

    public StateBuilder setOnToolbarButtonListener(FbTitleBar.OnToolbarButtonListener listener) {
      this.onToolbarButtonListener = listener;
      return this;
    }

    /** The bar here has one icon style. */
    public StateBuilder setHarrisonPlusIconType(HarrisonPlusIconType iconType) {
      return this;
    }

    public State build() {
      return new State(this);
    }
  }
}
