package id.mit.android.camera360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import app.camera.CameraViewIds;
import app.camera.CaptureSettings;
import app.camera.EmbeddedJpegStream;

/** A capture with no camera answering (the camera's host pointed at a closed local port) ends in the capture error. */
@RunWith(RobolectricTestRunner.class)
public class Camera360Lv2Test {

    @Test
    public void captureReportsThatNoCameraAnswers() throws Exception {
        System.setProperty("camera360.host", "localhost:1");
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        Camera360Lv2 screen = Robolectric.buildActivity(Camera360Lv2.class).setup().get();
        View capture = screen.findViewById(CameraViewIds.image_capture);
        capture.performClick();
        assertFalse(capture.isEnabled());
        for (int i = 0; i < 100 && !capture.isEnabled(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        Thread.setDefaultUncaughtExceptionHandler(previous);

        assertTrue(capture.isEnabled());
        assertEquals(Collections.emptyList(), crashes);
        assertTrue(ShadowLog.getLogsForTag("Camera360").stream()
                .anyMatch(log -> log.msg.startsWith("CaptureError java.net.ConnectException")));
    }

    /** Leaving the screen hands back its WiFi callback and no longer routes the app's traffic through the camera's WiFi. */
    @Test
    public void leavingReleasesTheCameraWifi() {
        System.setProperty("camera360.host", "localhost:1");
        CaptureSettings.enabled = false; // no live view: its retries would hold up the next test's capture
        ActivityController<Camera360Lv2> controller = Robolectric.buildActivity(Camera360Lv2.class).setup();
        ConnectivityManager connectivity = (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(connectivity).getNetworkCallbacks())) {
            callback.onAvailable(ShadowNetwork.newInstance(7));
        }
        assertNotNull(connectivity.getBoundNetworkForProcess());

        controller.pause().stop().destroy();
        CaptureSettings.enabled = true;

        assertTrue(shadowOf(connectivity).getNetworkCallbacks().isEmpty());
        assertNull(connectivity.getBoundNetworkForProcess());
    }

    /** A live view frame whose headers give no Content-Length is read up to the JPEG's end marker. */
    @Test
    public void frameWithoutContentLengthIsDecoded() throws Exception {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write("--frame\r\nContent-Type: image/jpeg\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, frame);
        Bitmap decoded = new EmbeddedJpegStream(new ByteArrayInputStream(frame.toByteArray())).decodeEmbeddedBitmap();
        assertEquals(40, decoded.getWidth());
    }
}
