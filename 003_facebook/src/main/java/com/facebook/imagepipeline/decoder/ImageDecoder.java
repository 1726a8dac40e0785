/*
 * Chooses a platform decoder method from the image format and forwards the encoded bytes to it. A
 * format that is null or UNKNOWN is detected from the buffer's stream. JPEG, GIF and animated WebP
 * each have their own call, and every other detected format goes to the static decode.
 */
package com.facebook.imagepipeline.decoder;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.memory.PooledByteBuffer;
import com.facebook.libraries.imageformat.ImageFormat;
import com.facebook.libraries.imageformat.ImageFormatChecker;

import javax.annotation.Nullable;

/**
 * Convenience class to dispatch decodes based on image format.
 */
public class ImageDecoder {
    private final PlatformImageDecoder platformDecoder;

    public ImageDecoder(final PlatformImageDecoder platformDecoder) {
        super();
        this.platformDecoder = platformDecoder;
    }

    public final CloseableImage decode(CloseableReference<PooledByteBuffer> encodedImageRef,
            @Nullable ImageFormat format,
            int progressiveJpegLength,
            int progressiveJpegOffset,
            boolean rotationEnabled,
            boolean flipEnabled,
            int sampleSize) {
        CloseableImage closeableImage;

        // For example, a null format on a buffer the checker reports as GIF selects decodeGif. If
        // detection also yields UNKNOWN, the switch throws.
        ImageFormat imageFormat = ((format == null || format == ImageFormat.UNKNOWN)? ImageFormatChecker.getImageFormat(encodedImageRef.get().getStream()) : format);

        switch (imageFormat) {
            case UNKNOWN:
                throw new IllegalArgumentException("unknown image format");
            case JPEG:
                // Only JPEG receives the progressive length and offset and the rotation and flip
                // flags; sampleSize reaches only the animated WebP decode.
                closeableImage = platformDecoder.decodeJpeg(encodedImageRef, progressiveJpegLength, progressiveJpegOffset,
                		rotationEnabled, flipEnabled);
                break;
            case GIF:
                closeableImage = platformDecoder.decodeGif(encodedImageRef);
                break;
            case WEBP_ANIMATED:
                closeableImage = platformDecoder.decodeAnimatedWebp(encodedImageRef, sampleSize);
                break;
            default:
                closeableImage = platformDecoder.decodeStatic(encodedImageRef);
        }
        
        return closeableImage;
    }
}
