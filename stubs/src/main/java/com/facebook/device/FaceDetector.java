package com.facebook.device;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the device's face detector: the face of a photo is the box around its pixels of
 * FACE_COLOR (the stand-in camera's photos have one); a photo without them has none.
 */
public final class FaceDetector {
  public static final int FACE_COLOR = 0xFFF1C27D;

  private FaceDetector() {
  }

  public static List<RectF> findFaces(Uri photo) {
    List<RectF> faces = new ArrayList<>();
    Bitmap bitmap = BitmapFactory.decodeFile(photo.getPath());
    if (bitmap == null) {
      return faces;
    }
    int width = bitmap.getWidth();
    int[] pixels = new int[width * bitmap.getHeight()];
    bitmap.getPixels(pixels, 0, width, 0, 0, width, bitmap.getHeight());
    RectF face = null;
    for (int i = 0; i < pixels.length; i++) {
      if (pixels[i] == FACE_COLOR) {
        RectF pixel = new RectF(i % width, i / width, i % width + 1, i / width + 1);
        if (face == null) {
          face = pixel;
        } else {
          face.union(pixel);
        }
      }
    }
    if (face != null) {
      faces.add(face);
    }
    return faces;
  }
}
