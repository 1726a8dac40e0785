package com.facebook.imagepipeline.operations;

/** An image could not be decoded. */
public class DecodeOperation$DecodeException extends RuntimeException {
  public DecodeOperation$DecodeException(String message) {
    super(message);
  }
}
