/*
 * Runs face detection for each photo on the background executor and sorts the found boxes by area,
 * largest first. Then, on the UI executor, it stores the boxes in the photo's data and tells the
 * listener. Photos are handled independently, so their results may arrive in any order.
 */
package com.facebook.facerec.manager;

import android.graphics.RectF;

import com.facebook.device.FaceDetector;
import com.facebook.facerec.model.FaceRecImageData;

import java.util.List;
import java.util.concurrent.Executor;

/** Finds the faces in photos off the main thread, largest first. */
public class FaceBoxPrioritizer {
  /** Hears each photo's faces, on the main thread. */
  public interface FaceBoxPrioritizerListener {
    void onFaceDetectionComplete(FaceRecImageData faceRecImageData);

    void onFaceBoxesPrioritized(FaceRecImageData faceRecImageData);
  }

  private final Executor backgroundExecutor;
  private final Executor uiExecutor;

  public FaceBoxPrioritizer(Executor backgroundExecutor, Executor uiExecutor) {
    this.backgroundExecutor = backgroundExecutor;
    this.uiExecutor = uiExecutor;
  }

  public void detectFaces(List<FaceRecImageData> images, FaceBoxPrioritizerListener listener) {
    for (FaceRecImageData image : images) {
      backgroundExecutor.execute(() -> {
        List<RectF> faces = FaceDetector.findFaces(image.getUri());
        // Sorted by width times height, descending: a 0.5×0.5 box (0.25) comes before a 0.3×0.6
        // box (0.18).
        faces.sort((a, b) -> Float.compare(b.width() * b.height(), a.width() * a.height()));
        uiExecutor.execute(() -> {
          // The boxes are stored before either listener call, so both callbacks can read them from
          // the image data.
          image.setFaceBoxes(faces);
          listener.onFaceDetectionComplete(image);
          listener.onFaceBoxesPrioritized(image);
        });
      });
    }
  }
}
