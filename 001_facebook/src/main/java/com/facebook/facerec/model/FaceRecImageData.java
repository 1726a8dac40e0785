/*
 * Pairs a photo's URI with its face boxes, which stay null until detection sets them. The URI is
 * fixed, and the boxes are replaced as a whole.
 */
package com.facebook.facerec.model;

import android.graphics.RectF;
import android.net.Uri;

import java.util.List;

/** A photo and its face boxes (null until found). */
public class FaceRecImageData {
  private final Uri uri;
  private List<RectF> faceBoxes;

  public FaceRecImageData(Uri uri) {
    this.uri = uri;
  }

  public Uri getUri() {
    return uri;
  }

  public List<RectF> getFaceBoxes() {
    return faceBoxes;
  }

  public void setFaceBoxes(List<RectF> faceBoxes) {
    this.faceBoxes = faceBoxes;
  }
}
