/*
 * Builds a MediaRecorder bound to a Context through the constructor that requires API level 31.
 */
package app.viewmodel2;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.MediaRecorder;

public final class MediaRecorderFactory {

    @TargetApi(31)
    public static MediaRecorder createRecorder(Context context) {
        return new MediaRecorder(context);
    }
}
