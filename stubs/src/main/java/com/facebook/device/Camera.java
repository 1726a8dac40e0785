/*
 * Each picture is a 160x120 cache PNG with a 40x60 FACE_COLOR box at (60, 30) over a cycling
 * background.
 */
package com.facebook.device;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

/** Stand-in for the device's camera: each picture is a placeholder PNG (one face-coloured box) in the cache. */
public final class Camera {
  private static final int[] BACKGROUNDS = {Color.rgb(70, 130, 180), Color.rgb(60, 140, 90), Color.rgb(150, 80, 160)};
  private static int pictures;

  private Camera() {
  }

  public static Uri takePicture(Context context) {
    Bitmap bitmap = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(BACKGROUNDS[pictures % BACKGROUNDS.length]);
    int[] face = new int[40 * 60];
    Arrays.fill(face, FaceDetector.FACE_COLOR);
    bitmap.setPixels(face, 0, 40, 60, 30, 40, 60);
    File file = new File(context.getCacheDir(), "quick_cam_" + ++pictures + ".png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    return Uri.fromFile(file);
  }
}
