/*
 * Reads samples from a media uri through the MediaSource contract by delegating each sample and
 * track operation to one MediaExtractor. The constructor opens the uri twice: once with the
 * extractor, and once with a MediaMetadataRetriever that is used only to read rotation and is then
 * released. Duration comes from MediaUtils. The extractor stays open until release, and the time
 * range is only stored and returned, never applied to the extractor here.
 */
package media;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.IOException;
import java.nio.ByteBuffer;

public class MediaExtractorSource implements MediaSource {
    private final TimeRange timeRange;
    private final MediaExtractor extractor;
    /**
     * Taken from MediaUtils for the uri, not from the extractor's track formats.
     */
    private long durationUs;
    /**
     * Parsed from the retriever's metadata in the constructor; it stays 0 when that entry is
     * missing.
     */
    private int rotation;

    public MediaExtractorSource(Context context, Uri uri, TimeRange timeRange) throws IOException, errors.DataSourceException {
        this.timeRange = timeRange;
        this.extractor = new MediaExtractor();
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            // Both readers open the same uri. An IOException releases both readers and is
            // rethrown as DataSourceException carrying the uri.
            this.extractor.setDataSource(context, uri, null);
            mediaMetadataRetriever.setDataSource(context, uri);
        } catch (IOException e) {
            mediaMetadataRetriever.release();
            this.extractor.release();
            throw new errors.DataSourceException(errors.DataSourceException.ErrorReason.DATA_SOURCE, uri, e);
        }
        String extractMetadata = mediaMetadataRetriever.extractMetadata(24);
        if (extractMetadata != null) {
            this.rotation = Integer.parseInt(extractMetadata);
        }
        this.durationUs = utils.MediaUtils.getDurationUs(context, uri);
        // The retriever is needed only during construction; the extractor is kept until release().
        mediaMetadataRetriever.release();
    }

    @Override
    public TimeRange getTimeRange() {
        return this.timeRange;
    }

    @Override
    public void release() {
        // Releases only the extractor, since the retriever was already released in the
        // constructor; the extractor must not be used after this.
        this.extractor.release();
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public void advance() {
        this.extractor.advance();
    }

    @Override
    public int getSampleTrackIndex() {
        return this.extractor.getSampleTrackIndex();
    }

    @Override
    public long getSampleTime() {
        return this.extractor.getSampleTime();
    }

    @Override
    public int getRotation() {
        return this.rotation;
    }

    @Override
    public int getTrackCount() {
        return this.extractor.getTrackCount();
    }

    @Override
    public int readSampleData(ByteBuffer byteBuffer, int i) {
        // Passes on the extractor's result: the number of bytes written at the offset, or a
        // negative value when no sample is left.
        return this.extractor.readSampleData(byteBuffer, i);
    }

    @Override
    public MediaFormat getTrackFormat(int i) {
        return this.extractor.getTrackFormat(i);
    }

    @Override
    public void selectTrack(int i) {
        this.extractor.selectTrack(i);
    }

    @Override
    public int getSampleFlags() {
        return this.extractor.getSampleFlags();
    }

    @Override
    public void seekTo(long j, int i) {
        // The mode is passed through unchanged, so callers use MediaExtractor's seek-mode
        // constants.
        this.extractor.seekTo(j, i);
    }
}
