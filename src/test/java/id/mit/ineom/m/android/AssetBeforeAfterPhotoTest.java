package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import id.mit.ineom.m.android.model.PhotoPath;
import id.mit.ineom.mobile.android.util.PhotoPathHelper;

/** An asset ticket's before photos, opened as the check-in opens them: each of the four slots is taken with the camera
 *  app into the ticket's photo file, then the screen goes on to the asset check with the ticket. */
@RunWith(RobolectricTestRunner.class)
public class AssetBeforeAfterPhotoTest {

    @Test
    public void fourBeforePhotosThenTheAssetCheck() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssetBeforeAfterPhoto.class)
                .putExtra("asset_page_mode", "before").putExtra("taskticketId", "705").putExtra("taskticketSubType", "14-TROUBLESHOOT");
        AssetBeforeAfterPhoto screen = Robolectric.buildActivity(AssetBeforeAfterPhoto.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView photos = screen.findViewById(ViewIds.recyclerview_photo);
        PhotoPath path = PhotoPathHelper.getPhotoPath(screen, 705, "AM");
        String[] files = {path.FRONT_PHOTO, path.BACK_PHOTO, path.LEFT_PHOTO, path.RIGHT_PHOTO};

        for (int slot = 0; slot < 4; slot++) {
            assertFalse(screen.findViewById(ViewIds.container_button).isEnabled());
            photos.getChildAt(slot).performClick();
            Intent camera = shadowOf(screen).getNextStartedActivity();
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
            new FileOutputStream(files[slot]).close();
            shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(new File(files[3]).exists());
        assertTrue(screen.findViewById(ViewIds.container_button).isEnabled());

        screen.findViewById(ViewIds.container_button).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CyreTor.class.getName(), next.getComponent().getClassName());
        assertEquals("705", next.getStringExtra("taskticketId"));
    }
}
