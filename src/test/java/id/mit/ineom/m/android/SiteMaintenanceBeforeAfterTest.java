package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ui4.SiteMaintenancePhotoAdapter;

import backend.Backend;

/** The after-photo screen, started with the extras the maintenance overview hands on, shows its four photo slots, each named. */
@RunWith(RobolectricTestRunner.class)
public class SiteMaintenanceBeforeAfterTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        Backend.stop();
    }

    @Test
    public void showsTheFourNamedPhotoSlots() throws Exception {
        Backend.signIn("tech1", "secret123");
        try {
            WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        } catch (IllegalStateException alreadyInitialised) { }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SiteMaintenanceBeforeAfter.class);
        intent.putExtra("ticket_id", 9102);
        intent.putExtra("workscope", "PM");
        intent.putExtra("isAfterPhoto", true);
        intent.putExtra("isSubmitted", true);
        intent.putExtra("isTicketOnline", true);
        intent.putExtra("ttNumber", "TT-9102");
        intent.putExtra("siteId", "1");
        intent.putExtra("latitude", -6.2);
        intent.putExtra("longitude", 106.8);
        SiteMaintenanceBeforeAfter screen = Robolectric.buildActivity(SiteMaintenanceBeforeAfter.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView photos = screen.findViewById(ViewIds.list_photo);
        photos.measure(0, 0);
        photos.layout(0, 0, 1080, 4000);
        assertEquals(4, photos.getAdapter().getItemCount());
        String[] names = {"Front", "Back", "Left", "Right"};
        for (int i = 0; i < 4; i++) {
            RecyclerView.ViewHolder slot = photos.getAdapter().createViewHolder(photos, 0);
            photos.getAdapter().bindViewHolder(slot, i);
            assertEquals(names[i], ((TextView) slot.itemView.findViewById(ViewIds.site_position)).getText().toString());
        }
    }

    @Test
    public void previewOfALaterSlotOpensThatPhoto() throws Exception {
        Backend.signIn("tech1", "secret123");
        try {
            WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        } catch (IllegalStateException alreadyInitialised) { }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SiteMaintenanceBeforeAfter.class);
        intent.putExtra("ticket_id", 9102);
        intent.putExtra("workscope", "PM");
        intent.putExtra("isAfterPhoto", true);
        intent.putExtra("isSubmitted", true);
        intent.putExtra("isTicketOnline", true);
        intent.putExtra("ttNumber", "TT-9102");
        intent.putExtra("siteId", "1");
        intent.putExtra("latitude", -6.2);
        intent.putExtra("longitude", 106.8);
        SiteMaintenanceBeforeAfter screen = Robolectric.buildActivity(SiteMaintenanceBeforeAfter.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Front stays empty; Back gets a photo, then its preview is chosen
        RecyclerView photos = screen.findViewById(ViewIds.list_photo);
        RecyclerView.ViewHolder back = photos.getAdapter().createViewHolder(photos, 0);
        photos.getAdapter().bindViewHolder(back, 1);
        back.itemView.performClick();
        ((SiteMaintenancePhotoAdapter) photos.getAdapter()).setPhotoPath("/sdcard/back.jpg");
        photos.getAdapter().bindViewHolder(back, 1);
        back.itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.site_photo_preview).performClick();

        Intent gallery = shadowOf(screen).getNextStartedActivity();
        while (gallery.getComponent() == null || !PhotoGallery.class.getName().equals(gallery.getComponent().getClassName())) {
            gallery = shadowOf(screen).getNextStartedActivity();
        }
        assertEquals(1, new JSONArray(gallery.getStringExtra("list")).length());
        assertEquals(0, gallery.getIntExtra("position", -1));
    }
}
