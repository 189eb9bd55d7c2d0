package api.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.bottomsheet.NotificationDialog;
import app.dialog.ActivityDialogHost;
import app.res3.AlertBottomSheetDialog;
import id.mit.ineom.m.android.ViewIds;

/** Server error texts: an unregistered device gets a copyable id; a JSON body gives the sheet its caption and message. */
@RunWith(RobolectricTestRunner.class)
public class DialogExecutorTest {
    @Test
    public void unregisteredDeviceShowsCopyableId() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertNull(DialogExecutorKt.buildErrorDialog(new ActivityDialogHost(activity), 1, "Unregistered Device: 8f3aB2c, call admin", null));
        shadowOf(Looper.getMainLooper()).idle();

        NotificationDialog shown = (NotificationDialog) activity.getSupportFragmentManager().findFragmentByTag("Dialog Notification");
        assertEquals("Unregistered Device: 8f3aB2c",
                ((TextView) shown.requireDialog().findViewById(ViewIds.dialog_message)).getText().toString());
        shown.requireDialog().findViewById(ViewIds.dialog_action_button).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("8f3aB2c", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void jsonBodyGivesCaptionAndMessage() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AlertBottomSheetDialog sheet = DialogExecutorKt.buildErrorDialog(new ActivityDialogHost(activity), 1,
                "{\"@context\":\"err\",\"caption\":\"Access denied\",\"message\":\"Role not allowed\"}", null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Access denied", sheet.requireBinding().textTitle.getText().toString());
        assertEquals("Role not allowed", sheet.requireBinding().textMessage.getText().toString());
    }
}
