package utils;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

/**
 * Media helpers (declared nowhere in the tree; written from MediaExtractorSource's call).
 */
public final class MediaUtils {
    private MediaUtils() {
    }

    /** The media's duration in microseconds, as its metadata gives it; -1 when it gives none. */
    public static long getDurationUs(Context context, Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms != null ? Long.parseLong(ms) * 1000 : -1;
        } finally {
            try {
                retriever.release();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }
}
