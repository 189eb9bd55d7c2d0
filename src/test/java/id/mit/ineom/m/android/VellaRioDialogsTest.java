package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import id.mit.ineom.m.android.fragment.cymelio.PhysicalAssetFragment;
import id.mit.ineom.mobile.android.util.AssetShifter;
import id.mit.ineom.mobile.android.util.PhysicalListManager;

/** The physical check's dialogs: a scanned part's photos, an asset shift's conflict. */
@RunWith(RobolectricTestRunner.class)
public class VellaRioDialogsTest {

    @Test
    public void barcodePartWithoutFarPhotoSaysSoUnderFar() throws Exception {
        VellaRio screen = Robolectric.buildActivity(VellaRio.class).setup().get();
        screen.onPermissionsResult(PhysicalAssetFragment.Mode.DEFAULT, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        PhysicalAssetFragment parts = (PhysicalAssetFragment) screen.getSupportFragmentManager().findFragmentById(android.R.id.content);
        Method show = PhysicalAssetFragment.class.getDeclaredMethod("showBarcodePartDialog", String.class, String.class, String.class,
                String.class, String.class, String.class, String.class, String.class, String.class, String.class, boolean.class,
                String.class, String[].class);
        show.setAccessible(true);
        show.invoke(parts, "Label", "BC001", "SN1", "Rectifier", "Brand", "NE1", "NE one", "Room", "near.jpg", null, false, "5", null);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Tap to download", ((TextView) dialog.findViewById(ViewIds.activity_physical_check_child_near_photo_text)).getText().toString());
        assertEquals("No far photo yet", ((TextView) dialog.findViewById(ViewIds.activity_physical_check_child_far_photo_text)).getText().toString());
    }

    @Test
    public void conflictDialogShiftButtonShifts() {
        VellaRio screen = Robolectric.buildActivity(VellaRio.class).setup().get();
        List<String> chosen = new ArrayList<>();
        new AssetShifter(screen, new PhysicalListManager(screen, null, null, null, 0)).showConflictDialog("NE1 holds the asset",
                new AssetShifter.ConflictCallback() {
                    @Override public void onShift() { chosen.add("shift"); }
                    @Override public void onDoNothing() { chosen.add("nothing"); }
                });
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Shift", ((TextView) dialog.findViewById(ViewIds.button_text)).getText().toString());
        dialog.findViewById(ViewIds.dialog_action_button).performClick();
        assertEquals(List.of("shift"), chosen);
    }
}
