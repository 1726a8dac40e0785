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
import java.util.List;
import java.util.concurrent.Executors;

import javax.annotation.Nullable;

/**
 * Prepares the attached media for upload, off the main thread: each photo is scaled to fit
 * MAX_SIZE and written as a JPEG beside it, named for the session.
 */
public class ComposerMediaPreprocessor {
  public static final int MAX_SIZE = 2048;
  private static final ListeningExecutorService EXECUTOR = MoreExecutors.listeningDecorator(Executors.newCachedThreadPool());
  private ListenableFuture<List<File>> preprocessing = Futures.immediateFuture(new ArrayList<>());

  public void startPreprocessing(List<MediaItem> mediaItems, String sessionId, @Nullable String targetContext) {
    cancelPreprocessing();
    BLog.debug(ComposerMediaPreprocessor.class, "Preprocessing " + mediaItems.size() + " items for " + (targetContext == null ? "the viewer" : targetContext));
    preprocessing = EXECUTOR.submit(() -> {
      List<File> files = new ArrayList<>();
      for (MediaItem item : mediaItems) {
        File source = new File(item.getUri().getPath());
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath());
        if (bitmap != null) {
          float scale = Math.min(1f, (float) MAX_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
          File file = new File(source.getParent(), "upload_" + sessionId + "_" + files.size() + ".jpg");
          try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true).compress(Bitmap.CompressFormat.JPEG, 85, out);
          }
          files.add(file);
        }
      }
      return files;
    });
  }

  /** Stops preparing the media. */
  public void cancelPreprocessing() {
    preprocessing.cancel(true);
  }
}
