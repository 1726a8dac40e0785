/*
 * Returns at most one face, the box around every FACE_COLOR pixel; an unreadable file gives none.
 */
package com.facebook.device;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the device's face detector: a photo's face is the box around its FACE_COLOR pixels. */
public final class FaceDetector {
  public static final int FACE_COLOR = 0xFFF1C27D;

  private FaceDetector() {
  }

  public static List<RectF> findFaces(Uri photo) {
    List<RectF> faces = new ArrayList<>();
    Bitmap bitmap = BitmapFactory.decodeFile(photo.getPath());
    RectF face = new RectF();
    for (int y = 0; bitmap != null && y < bitmap.getHeight(); y++) {
      for (int x = 0; x < bitmap.getWidth(); x++) {
        if (bitmap.getPixel(x, y) == FACE_COLOR) {
          face.union(x, y, x + 1, y + 1);
        }
      }
    }
    if (!face.isEmpty()) {
      faces.add(face);
    }
    return faces;
  }
}
