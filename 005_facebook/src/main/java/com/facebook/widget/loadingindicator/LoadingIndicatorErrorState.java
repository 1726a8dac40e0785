package com.facebook.widget.loadingindicator;

/** What a loading indicator shows for an error: a message, the retry button's text and an image. */
public class LoadingIndicatorErrorState {
  String errorMessage;
  String retryText;
  int imageResource;

  public static Builder newBuilder() {
    return new Builder();
  }

  /** Sets the parts one by one; unset ones keep the indicator's own. */
  public static class Builder {
    private final LoadingIndicatorErrorState state = new LoadingIndicatorErrorState();

    public Builder setErrorMessage(String errorMessage) {
      state.errorMessage = errorMessage;
      return this;
    }

    public Builder setRetryText(String retryText) {
      state.retryText = retryText;
      return this;
    }

    public Builder setImageResource(int imageResource) {
      state.imageResource = imageResource;
      return this;
    }

    public LoadingIndicatorErrorState build() {
      return state;
    }
  }
}
