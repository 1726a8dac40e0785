/*
 * Prepares photos for upload on a shared cached thread pool and keeps the last run's result as a
 * future. startPreprocessing cancels the previous run, then submits a task that decodes each
 * item's file, scales it down and writes a JPEG next to the source. getPreprocessedFiles hands out
 * that future. The field starts as a finished empty list, so reading or cancelling it before any
 * run works.
 */
package com.facebook.composer.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.facebook.debug.log.BLog;
import com.facebook.ipc.media.MediaItem;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import javax.annotation.Nullable;

/** Prepares photos for upload: a JPEG beside each, scaled to fit MAX_SIZE; gives the files, null for an item that is no image. */
public class ComposerMediaPreprocessor {
  public static final int MAX_SIZE = 2048;
  private static final ListeningExecutorService EXECUTOR = MoreExecutors.listeningDecorator(Executors.newCachedThreadPool());
  private ListenableFuture<List<File>> preprocessing = Futures.immediateFuture(Collections.emptyList());

  public void startPreprocessing(List<MediaItem> mediaItems, String sessionId, @Nullable String targetContext) {
    // Cancels any earlier run before this one replaces the future.
    cancelPreprocessing();
    BLog.debug(ComposerMediaPreprocessor.class, "Preprocessing " + mediaItems.size() + " items for " + (targetContext == null ? "the viewer" : targetContext));
    preprocessing = EXECUTOR.submit(() -> {
      List<File> files = new ArrayList<>();
      for (int i = 0; i < mediaItems.size(); i++) {
        File source = new File(mediaItems.get(i).getUri().getPath());
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath());
        // A null entry keeps the list aligned with mediaItems, so index i names the same item in
        // both; e.g. an undecodable item at index 1 gives null there.
        files.add(bitmap == null ? null : new File(source.getParent(), "upload_" + sessionId + "_" + i + ".jpg"));
        if (bitmap != null) {
          // Shrinks the longer side to MAX_SIZE and never enlarges. A 4096×3072 photo gets
          // 2048/4096 = 0.5 and becomes 2048×1536; a 1000×800 photo keeps scale 1.
          float scale = Math.min(1f, (float) MAX_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
          try (FileOutputStream out = new FileOutputStream(files.get(i))) {
            // Writes at JPEG quality 85. An IOException from writing fails the future, since the
            // submitted lambda is a Callable.
            Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true).compress(Bitmap.CompressFormat.JPEG, 85, out);
          }
        }
      }
      return files;
    });
  }

  /** The files of the last preprocessing, one an item that it was given, once it is done. */
  public ListenableFuture<List<File>> getPreprocessedFiles() {
    return preprocessing;
  }

  public void cancelPreprocessing() {
    preprocessing.cancel(true);
  }
}
