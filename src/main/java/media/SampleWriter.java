/*
 * Write side: it registers track formats, writes encoded samples with their buffer info, stops,
 * and reports the output path.
 */
package media;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

public interface SampleWriter {
    int addTrack(MediaFormat trackFormat, int index);

    void writeSampleData(int trackIndex, ByteBuffer byteBuf, MediaCodec.BufferInfo bufferInfo);

    void stop();

    String getOutputPath();
}
