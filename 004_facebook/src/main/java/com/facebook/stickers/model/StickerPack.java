package com.facebook.stickers.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/** A named pack of stickers, by their ids. */
public class StickerPack {
  public String name;
  @JsonProperty("sticker_ids")
  List<String> stickerIds;

  public List<String> getStickerIds() {
    return stickerIds;
  }
}
