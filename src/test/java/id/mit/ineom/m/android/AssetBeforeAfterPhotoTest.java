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
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import id.mit.ineom.m.android.db.AssetOfflineData;
import id.mit.ineom.m.android.db.DataParam;
import id.mit.ineom.m.android.db.TicketGlobalProperties;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.PhotoPath;
import id.mit.ineom.mobile.android.util.PhotoPathHelper;
import io.realm.Realm;
import io.realm.RealmList;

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

    /** A kept decimal value longer than its field allows and a property of a type the screen has no field for: the
     *  screen opens with the decimal field, its value cut to the length. */
    @Test
    public void keptPropertiesOpenWithTheScreen() {
        ViewGroup props = openWithProperties(9601, property("voltage", "decimal", "12345", 0, 100000, 3),
                property("installed", "date", null, 0, 0, 0));
        assertEquals(1, props.getChildCount());
        assertEquals("123", ((EditText) props.getChildAt(0).findViewById(ViewIds.edittext)).getText().toString());
    }

    /** A decimal field in 10 - 500 with no length limit (max length 0) takes the digits as typed. */
    @Test
    public void aDecimalFieldTakesTheTypedDigits() {
        ViewGroup props = openWithProperties(9602, property("load", "decimal", null, 10, 500, 0));
        EditText load = props.getChildAt(0).findViewById(ViewIds.edittext);
        load.append("2");
        load.append("5");
        assertEquals("25", load.getText().toString());
    }

    private static TicketGlobalProperties property(String field, String type, String value, int min, int max, int maxLength) {
        DataParam param = new DataParam();
        param.setId(field);
        param.setMinValue(min);
        param.setMaxValue(max);
        param.setMaxLength(maxLength);
        TicketGlobalProperties property = new TicketGlobalProperties();
        property.setId(field);
        property.setFieldName(field);
        property.setName(field);
        property.setType(type);
        property.setValue(value);
        property.setDataParam(param);
        return property;
    }

    /** The before screen of an asset ticket kept with these global properties; its properties container. */
    private static ViewGroup openWithProperties(int ticketId, TicketGlobalProperties... properties) {
        Realm realm = new RealmHelper(RuntimeEnvironment.getApplication()).getRealm();
        realm.executeTransaction(r -> {
            AssetOfflineData data = new AssetOfflineData();
            data.setTicketId(ticketId);
            data.setTicketGlobalPropertyList(new RealmList<>(properties));
            r.copyToRealm(data);
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssetBeforeAfterPhoto.class)
                .putExtra("asset_page_mode", "before").putExtra("taskticketId", String.valueOf(ticketId)).putExtra("taskticketSubType", "14-TROUBLESHOOT");
        AssetBeforeAfterPhoto screen = Robolectric.buildActivity(AssetBeforeAfterPhoto.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen.findViewById(ViewIds.container_props);
    }
}
