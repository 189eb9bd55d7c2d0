package id.mit.ineom.m.android.arch.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.photo.PhotoGridAdapter;
import app.warehouse.AdditionalDOPhotoFragment;
import app.warehouse.WHTaskWorkspace;
import backend.Backend;
import id.mit.ineom.m.android.R;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.WHTask;
import id.mit.ineom.m.android.db.PhotoModel;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.mobile.android.util.StorageDirs;
import io.realm.Realm;

/**
 * A delivery order's additional photos, opened from the order's panel in its warehouse task: the add dialog
 * refuses to save without a photo, then saves a camera photo with its label and note to the order's list.
 */
@RunWith(RobolectricTestRunner.class)
public class WHAdditionalDOPhotoActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        Backend.stop();
    }

    @Test
    public void addsACameraPhotoToTheOrder() throws Exception {
        Backend.signIn("tech1", "secret123");
        Ticket ticket = new Ticket("4", "3-WHTRANSFER");
        ticket.setNumber("WH-0004");
        ticket.setSiteId(11);
        WHTask task = Robolectric.buildActivity(WHTask.class, new Intent(RuntimeEnvironment.getApplication(), WHTask.class)
                .putExtra("ticket", ticket).putExtra("USING_HIERARCHY", false)).setup().get();
        Backend.settle();
        WHTaskWorkspace workspace = (WHTaskWorkspace) task.getSupportFragmentManager().findFragmentById(R.id.whtask_container);
        RecyclerView orders = workspace.requireView().findViewById(R.id.recycler_do_list);
        orders.measure(0, 0);
        orders.layout(0, 0, 1000, 2000);
        orders.getChildAt(0).performClick();
        Backend.settle();
        Fragment panel = workspace.getChildFragmentManager().findFragmentById(R.id.container_fragment_right_panel);
        RecyclerView panelPhotos = panel.requireView().findViewById(ViewIds.photo_recyler);
        ((PhotoGridAdapter) panelPhotos.getAdapter()).getOnAddClick().invoke(0);

        WHAdditionalDOPhotoActivity screen = Robolectric.buildActivity(WHAdditionalDOPhotoActivity.class,
                shadowOf(task).getNextStartedActivity()).setup().get();
        Backend.settle();
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.menu_add_photo));
        shadowOf(Looper.getMainLooper()).idle();
        AdditionalDOPhotoFragment dialog = (AdditionalDOPhotoFragment) screen.getSupportFragmentManager().findFragmentByTag("dialog_add_photo");
        View form = dialog.getDialog().getWindow().getDecorView();
        form.findViewById(ViewIds.container_button_positive).performClick();
        assertTrue("no photo yet: stays open", dialog.getDialog().isShowing());

        form.findViewById(ViewIds.container_photo_image_input).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        // the camera writes its picture where the request asks
        android.net.Uri output = camera.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        File file = new File(StorageDirs.getWarehouseDir(screen, "DO Photo"), output.getLastPathSegment());
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ((EditText) form.findViewById(ViewIds.text_photo_label_input)).setText("Unloading at gate");
        ((EditText) form.findViewById(ViewIds.text_photo_note_input)).setText("two pallets");
        form.findViewById(ViewIds.container_button_positive).performClick();
        Backend.settle();

        List<PhotoModel> stored = Realm.getDefaultInstance().where(PhotoModel.class).findAll();
        assertEquals(1, stored.size());
        assertEquals("Unloading at gate", stored.get(0).getLabel());
        assertEquals("two pallets", stored.get(0).getNote());
        assertEquals(1, ((RecyclerView) screen.findViewById(ViewIds.photos_recycler)).getAdapter().getItemCount());
    }
}
