package com.facebook.widget.titlebar;

/** One title bar button: the id its listener tells it by, and the text it shows. */
public class TitleBarButtonSpec {
  public final int id;
  public final String text;

  private TitleBarButtonSpec(int id, String text) {
    this.id = id;
    this.text = text;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /** Builds a button spec. */
  public static class Builder {
    private int id;
    private String text;

    public Builder setId(int id) {
      this.id = id;
      return this;
    }

    public Builder setText(String text) {
      this.text = text;
      return this;
    }

    /** The button shows its text; title bar buttons here are all of this kind. */
    public Builder asTextButton() {
      return this;
    }

    /** Buttons start enabled; a title bar may turn them off. */
    public Builder enable() {
      return this;
    }

    public TitleBarButtonSpec build() {
      return new TitleBarButtonSpec(id, text);
    }
  }
}
