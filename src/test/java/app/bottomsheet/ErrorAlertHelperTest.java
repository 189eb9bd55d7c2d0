package app.bottomsheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import id.mit.ineom.m.android.ViewIds;

/** One error alert at a time: a second call while it shows is ignored; its button closes it and reports. */
@RunWith(RobolectricTestRunner.class)
public class ErrorAlertHelperTest {
    @Test
    public void secondAlertIsIgnoredAndButtonReportsAndCloses() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        int[] actions = {0, 0};
        ErrorAlertHelper.showErrorAlert(activity, "Session expired", () -> actions[0]++);
        ErrorAlertHelper.showErrorAlert(activity, "Other error", () -> actions[1]++);
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Session expired", ((TextView) dialog.findViewById(ViewIds.dialog_message)).getText().toString());

        dialog.findViewById(ViewIds.dialog_action_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(1, actions[0]);
        assertEquals(0, actions[1]);
    }

    @Test
    public void alertLeftOpenOnAClosedScreenGivesWayToTheNextScreensAlert() {
        org.robolectric.android.controller.ActivityController<AppCompatActivity> first =
                Robolectric.buildActivity(AppCompatActivity.class).setup();
        ErrorAlertHelper.showErrorAlert(first.get(), "Session expired", null);
        shadowOf(Looper.getMainLooper()).idle();
        first.pause().stop().destroy();

        AppCompatActivity second = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ErrorAlertHelper.showErrorAlert(second, "Upload failed", null);
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Upload failed", ((TextView) dialog.findViewById(ViewIds.dialog_message)).getText().toString());
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
