// Stand-in for LinkedIn LiTr's MediaTransformer (com.linkedin.android.litr, served by no registry here): no
// transcoding; transform() hands the source on unchanged (copies it to the output path) and reports start,
// progress and completion (or the copy's error) to the listener, so the caller goes on with the original file.
package com.linkedin.android.litr;

import android.content.Context;
import android.media.MediaFormat;
import android.net.Uri;

import com.linkedin.android.litr.analytics.TrackTransformationInfo;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class MediaTransformer {
    private final Context context;

    public MediaTransformer(Context context) {
        this.context = context.getApplicationContext();
    }

    public void transform(String requestId, Uri inputUri, String outputFilePath, MediaFormat targetVideoFormat,
                          MediaFormat targetAudioFormat, TransformationListener listener, TransformationOptions options) {
        List<TrackTransformationInfo> infos = new ArrayList<>();
        listener.onStarted(requestId);
        try (InputStream in = context.getContentResolver().openInputStream(inputUri);
             OutputStream out = new FileOutputStream(outputFilePath)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            listener.onError(requestId, e, infos);
            return;
        }
        listener.onProgress(requestId, 1f);
        listener.onCompleted(requestId, infos);
    }
}
