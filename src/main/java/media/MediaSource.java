/*
 * Read side of media processing: it lists and selects tracks, reads samples one at a time with
 * their timing and flags, seeks, and reports rotation, duration and time range.
 */
package media;

import android.media.MediaFormat;

import java.nio.ByteBuffer;

public interface MediaSource {
    void advance();

    int getRotation();

    int getTrackCount();

    int getSampleTrackIndex();

    int readSampleData(ByteBuffer buffer, int offset);

    int getSampleFlags();

    long getSampleTime();

    MediaFormat getTrackFormat(int index);

    void selectTrack(int index);

    void seekTo(long presentationTimeUs, int mode);

    void release();

    TimeRange getTimeRange();

    long getDurationUs();
}
