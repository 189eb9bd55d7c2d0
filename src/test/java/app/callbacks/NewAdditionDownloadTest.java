package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.res3.AlertBottomSheetDialog;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.features.corrective_maintenance.subs.newaddition.ui.ResourcesManagementNewAdditionActivity;

/**
 * The new-addition screen of a ticket with nothing stored shows its empty message; a finished
 * download of the added resources reloads the pages, a failed one shows the error.
 */
@RunWith(RobolectricTestRunner.class)
public class NewAdditionDownloadTest {
    private static ResourcesManagementNewAdditionActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResourcesManagementNewAdditionActivity.class);
        intent.putExtra("ticket_id", 501);
        intent.putExtra("form_id", 74);
        intent.putExtra("ticket_workscope", "74-NEWADDITION");
        ResourcesManagementNewAdditionActivity screen =
                Robolectric.buildActivity(ResourcesManagementNewAdditionActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static boolean showsError(ResourcesManagementNewAdditionActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AlertBottomSheetDialog) return true;
        }
        return false;
    }

    @Test
    public void downloadResultReloadsOrShowsTheError() {
        ResourcesManagementNewAdditionActivity screen = start();
        assertEquals(View.VISIBLE, screen.findViewById(ViewIds.container_empty_message).getVisibility());
        assertEquals("0", ((TextView) screen.findViewById(ViewIds.max_tab_number)).getText().toString());

        new EditResultCallback(screen, true).onResult(true, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(showsError(screen));
        assertEquals(View.VISIBLE, screen.findViewById(ViewIds.container_empty_message).getVisibility());

        new ResourceResultCallback(screen).onResult(false, new IllegalStateException("no connection"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(showsError(screen));
    }
}
