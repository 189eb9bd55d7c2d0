package id.mit.ineom.mobile.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A photo taken while the screen was recreated (rotated) reaches the new screen with its path and data. */
@RunWith(RobolectricTestRunner.class)
public class PhotoCaptureHelperTest {
    @Test
    public void photoResultReachesRecreatedScreen() {
        List<PhotoCaptureHelper.ImageCaptureContract.Output<String>> results = new ArrayList<>();
        ActivityController<AppCompatActivity> first = Robolectric.buildActivity(AppCompatActivity.class).create();
        ActivityResultLauncher<PhotoCaptureHelper.ImageCaptureContract.Input<String>> launcher =
                PhotoCaptureHelper.registerImageCapture(first.get(), r -> { results.add(r); return Unit.INSTANCE; });
        first.start().resume();
        String path = new File(first.get().getCacheDir(), "photo.jpg").getPath();
        launcher.launch(new PhotoCaptureHelper.ImageCaptureContract.Input<>(path, "site photo"));
        int requestCode = shadowOf(first.get()).getNextStartedActivityForResult().requestCode;

        Bundle saved = new Bundle();
        first.pause().stop().saveInstanceState(saved).destroy();
        ActivityController<AppCompatActivity> second = Robolectric.buildActivity(AppCompatActivity.class).create(saved);
        PhotoCaptureHelper.<String>registerImageCapture(second.get(), r -> { results.add(r); return Unit.INSTANCE; });
        second.start().resume();
        second.get().getActivityResultRegistry().dispatchResult(requestCode, Activity.RESULT_OK, null);

        assertEquals(1, results.size());
        assertTrue(results.get(0).isSuccess());
        assertEquals(path, results.get(0).getLocalPath());
        assertEquals("site photo", results.get(0).getData());
    }
}
