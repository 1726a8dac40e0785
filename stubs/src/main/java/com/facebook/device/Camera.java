package com.facebook.device;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the device's camera: each picture is a placeholder photo, a coloured background
 * with one face-coloured oval, written as PNG to the app's cache; it gives the photo's file Uri.
 */
public final class Camera {
  private static final int[] BACKGROUNDS = {Color.rgb(70, 130, 180), Color.rgb(60, 140, 90), Color.rgb(150, 80, 160)};
  private static int pictures;

  private Camera() {
  }

  public static Uri takePicture(Context context) {
    Bitmap bitmap = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(BACKGROUNDS[pictures % BACKGROUNDS.length]);
    Paint face = new Paint();
    face.setColor(FaceDetector.FACE_COLOR);
    new Canvas(bitmap).drawOval(60, 30, 100, 90, face);
    File file = new File(context.getCacheDir(), "quick_cam_" + ++pictures + ".png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    return Uri.fromFile(file);
  }
}
