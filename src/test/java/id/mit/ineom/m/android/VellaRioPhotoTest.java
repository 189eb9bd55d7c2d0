package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

import id.mit.ineom.m.android.model.PhotoPath;
import id.mit.ineom.mobile.android.util.PhotoPathHelper;

/** A physical check's photo step: each of the four site slots takes its photo with the camera into the ticket's
 *  photo file; with all four taken, the button goes on to the physical check. */
@RunWith(RobolectricTestRunner.class)
public class VellaRioPhotoTest {

    @Test
    public void takesTheFourSitePhotosThenGoesOn() throws Exception {
        VellaRioPhoto screen = Robolectric.buildActivity(VellaRioPhoto.class, new Intent(RuntimeEnvironment.getApplication(),
                VellaRioPhoto.class).putExtra("taskticketId", "702")).setup().get();
        RecyclerView slots = screen.findViewById(ViewIds.recyclerview_photo);
        View next = screen.findViewById(ViewIds.activity_physical_check_photo_btn_label);
        PhotoPath path = PhotoPathHelper.getPhotoPath(screen, 702, "AM");
        String[] files = {path.FRONT_PHOTO, path.BACK_PHOTO, path.LEFT_PHOTO, path.RIGHT_PHOTO};
        for (int slot = 0; slot < 4; slot++) {
            assertFalse(next.isEnabled());
            slots.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            slots.layout(0, 0, 1000, 2000);
            slots.getChildAt(slot).performClick();
            Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
            assertTrue(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString().endsWith(files[slot].substring(files[slot].lastIndexOf('/'))));
            try (FileOutputStream out = new FileOutputStream(files[slot])) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
            shadowOf(Looper.getMainLooper()).idle();
        }
        slots.layout(0, 0, 1000, 2000);
        assertTrue(next.isEnabled());
        next.performClick();
        assertEquals(VellaRio.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
