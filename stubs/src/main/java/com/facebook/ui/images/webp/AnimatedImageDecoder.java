package com.facebook.ui.images.webp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableList;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the native animated WebP decoder: each ANMF frame's picture is wrapped as a WebP
 * image of its own and decoded by BitmapFactory, without compositing the frames onto the canvas.
 * An image without frames is one frame.
 */
public class AnimatedImageDecoder {
  public static AnimatedImageDecoder getInstance(InjectorLike injector) {
    return new AnimatedImageDecoder();
  }

  public AnimatedImage decode(byte[] data, int sampleSize, int unusedFirst, int unusedSecond) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inSampleSize = Math.max(sampleSize, 1);
    ByteBuffer riff = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
    int end = Math.min(data.length, 8 + riff.getInt(4));
    ImmutableList.Builder<Bitmap> frames = ImmutableList.builder();
    ImmutableList.Builder<Integer> durations = ImmutableList.builder();
    for (int chunk = 12; chunk + 8 <= end; chunk += 8 + ((riff.getInt(chunk + 4) + 1) & ~1)) {
      if (fourCc(data, chunk).equals("ANMF")) {
        int payload = chunk + 8;
        // Each frame's X and Y offsets (the payload's first six bytes) and its blending and
        // disposal bits are skipped, so a frame smaller than the canvas comes back at its own
        // size, unlike animated WebP as the format defines it, where each frame is drawn at its
        // offset onto the canvas.
        byte[] frame = frame(data, payload + 16, chunk + 8 + riff.getInt(chunk + 4), uint24(data, payload + 6) + 1, uint24(data, payload + 9) + 1);
        frames.add(BitmapFactory.decodeByteArray(frame, 0, frame.length, options));
        durations.add(uint24(data, payload + 12));
      }
    }
    ImmutableList<Bitmap> bitmaps = frames.build();
    return bitmaps.isEmpty()
        ? new AnimatedImage(ImmutableList.of(BitmapFactory.decodeByteArray(data, 0, end, options)), ImmutableList.of(0))
        : new AnimatedImage(bitmaps, durations.build());
  }

  /** A still WebP of a frame's chunks (ALPH and VP8, or VP8L), under a VP8X header when it has alpha. */
  private static byte[] frame(byte[] data, int start, int end, int width, int height) {
    ByteArrayOutputStream body = new ByteArrayOutputStream();
    body.write("WEBP".getBytes(StandardCharsets.ISO_8859_1), 0, 4);
    if (fourCc(data, start).equals("ALPH")) {
      ByteBuffer header = ByteBuffer.allocate(18).order(ByteOrder.LITTLE_ENDIAN);
      header.put("VP8X".getBytes(StandardCharsets.ISO_8859_1)).putInt(10).putInt(0x10);
      header.put((byte) (width - 1)).put((byte) ((width - 1) >> 8)).put((byte) ((width - 1) >> 16));
      header.put((byte) (height - 1)).put((byte) ((height - 1) >> 8)).put((byte) ((height - 1) >> 16));
      body.write(header.array(), 0, 18);
    }
    body.write(data, start, end - start);
    ByteBuffer file = ByteBuffer.allocate(8 + body.size()).order(ByteOrder.LITTLE_ENDIAN);
    file.put("RIFF".getBytes(StandardCharsets.ISO_8859_1)).putInt(body.size()).put(body.toByteArray());
    return file.array();
  }

  private static String fourCc(byte[] data, int offset) {
    return new String(data, offset, 4, StandardCharsets.ISO_8859_1);
  }

  private static int uint24(byte[] data, int offset) {
    return (data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8 | (data[offset + 2] & 0xFF) << 16;
  }
}
