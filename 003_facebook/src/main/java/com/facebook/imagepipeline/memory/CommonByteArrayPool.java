package com.facebook.imagepipeline.memory;

/** The byte array pool that streams borrow their read buffers from. */
public class CommonByteArrayPool extends SingleByteArrayPool {
}
