package com.facebook.stickers.model;

/** A sticker: its id and the URL of its image. */
public class Sticker {
  public String id;
  public String uri;
}
