package id.mit.android.camera360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import app.camera.CameraViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** The 360 viewer shows a stored panorama (flat, through the player stand-in). */
@RunWith(RobolectricTestRunner.class)
public class Photo360ViewerTest {

    @Test
    public void showsStoredPanorama() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), "pano.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent intent = new Intent(context, Photo360Viewer.class).setData(Uri.fromFile(file));
        Photo360Viewer viewer = Robolectric.buildActivity(Photo360Viewer.class, intent).setup().get();
        View panorama = viewer.findViewById(CameraViewIds.container_panorama);
        Drawable shown = null;
        for (int i = 0; i < 100 && !((shown = panorama.getBackground()) instanceof BitmapDrawable); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }

        assertTrue(shown instanceof BitmapDrawable);
        assertEquals(400, ((BitmapDrawable) shown).getBitmap().getWidth());
    }
}
