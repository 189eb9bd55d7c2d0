/*
 * Builds LiTr transformation settings: a clip range for trimming and a target H.264 format for
 * transcoding. createTranscodeFormat reads the source size and bitrate from the URI and picks
 * smaller target values by tier.
 */
package app.discuss

import android.content.Context
import android.media.MediaFormat
import android.net.Uri
import com.linkedin.android.litr.TransformationOptions
import media.TimeRange
import kotlin.math.roundToInt

class MediaFormats {

    companion object {

        /**
         * Both positions are multiplied by 1000 into Long values. For example, 2 and 5 become 2000
         * and 5000.
         */
        fun createClipConfig(startPosition: Int, endPosition: Int): TransformationOptions {
            val timeRange = TimeRange(startPosition.times(1000L), endPosition.times(1000L))
            return TransformationOptions.Builder()
                    .setGranularity(100)
                    .setSourceMediaRange(timeRange)
                    .build()
        }

        // Scales large videos down to multiples of 16 pixels and lowers high bitrates
        fun createTranscodeFormat(context: Context, uri: Uri): MediaFormat {
            val pair = uri.getVideoDimensions(context)
            var width = pair.first
            var height = pair.second
            val bitrateWantedFinal: Int
            var widthWantedFinal = 0
            var heightWantedFinal = 0
            val bitrate = uri.getMediaIntMetadata(context)
            val bitrateWanted = 1000000

            // The larger side picks the tier, and each scaled side is rounded to a multiple of 16.
            // For example, 1920x1080 at 0.33 gives 640x352. Sizes below 854 pass through without
            // rounding, and a missing dimension becomes 0.
            if ((width ?: 0) >= 1920 || (height ?: 0) >= 1920) {
                widthWantedFinal = (width ?: 0).times(0.33).div(16.0).roundToInt().times(16)
                heightWantedFinal = (height ?: 0).times(0.33).div(16.0).roundToInt().times(16)
            } else if ((width ?: 0) >= 1280 || (height ?: 0) >= 1280) {
                widthWantedFinal = (width ?: 0).times(0.5).div(16.0).roundToInt().times(16)
                heightWantedFinal = (height ?: 0).times(0.5).div(16.0).roundToInt().times(16)
            } else if ((width ?: 0) >= 854 || (height ?: 0) >= 854) {
                widthWantedFinal = (width ?: 0).times(0.75).div(16.0).roundToInt().times(16)
                heightWantedFinal = (height ?: 0).times(0.75).div(16.0).roundToInt().times(16)
            } else {
                widthWantedFinal = width ?: 0
                heightWantedFinal = height ?: 0
            }


            when {
                // A missing bitrate uses 1,000,000. A bitrate under 500,000 is kept, under
                // 1,000,000 it is scaled by 0.9, and under 2,000,000 by 0.6. From 2,000,000 up to
                // 3,000,000 the else branch scales it by 0.3.
                bitrate == null -> bitrateWantedFinal = bitrateWanted
                bitrate ?: 0 < 500000 -> bitrateWantedFinal = bitrate ?: 0
                bitrate ?: 0 < 1000000 -> bitrateWantedFinal = (bitrate ?: 0).times(0.9).toInt()
                bitrate ?: 0 < 2000000 -> bitrateWantedFinal = (bitrate ?: 0).times(0.6).toInt()
                // At 3,000,000 and above, the bitrate is cut to a fifth and capped at 1,000,000.
                // For example, 4,000,000 gives 800,000 and 8,000,000 gives 1,000,000.
                bitrate ?: 0 >= 3000000 -> bitrateWantedFinal = ((bitrate ?: 0).times(0.2) > 1000000).let{ output: Boolean ->
                    if (output)
                        bitrateWanted
                    else (bitrate ?: 0).times(0.2).toInt()
                }
                else -> bitrateWantedFinal = (bitrate ?: 0).times(0.3).toInt()
            }

            val result = MediaFormat()
            result.setString(MediaFormat.KEY_MIME, "video/avc")
            result.setInteger(MediaFormat.KEY_WIDTH, widthWantedFinal)
            result.setInteger(MediaFormat.KEY_HEIGHT, heightWantedFinal)
            result.setInteger(MediaFormat.KEY_BIT_RATE, bitrateWantedFinal)
            // Asks for a key frame every 5 seconds at 30 frames per second.
            result.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 5)
            result.setInteger(MediaFormat.KEY_FRAME_RATE, 30)

            return result
        }
    }
}
