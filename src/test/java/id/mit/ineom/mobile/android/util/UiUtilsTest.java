package id.mit.ineom.mobile.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.notification.dialog.HeaderNotificationDialog;
import app.notification.dialog.LoadingNotificationDialog;

/** The shared loading dialog shows on an activity and can't be cancelled; a header dialog's builder shows its dialog;
 *  distances switch to km above 1000 m. */
@RunWith(RobolectricTestRunner.class)
public class UiUtilsTest {
    @Test
    public void loadingDialogShowsOnActivityOnly() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LoadingNotificationDialog dialog = UiUtils.createLoadingDialog(activity, "Loading");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog.isAdded());
        assertFalse(dialog.isCancelable());
        assertNull(UiUtils.createLoadingDialog(RuntimeEnvironment.getApplication(), "Loading"));
    }

    @Test
    public void headerDialogBuilderShowsItsDialog() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new HeaderNotificationDialog.Builder(activity).setPositiveButton("OK", (d, which) -> { })
                .show(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();

        HeaderNotificationDialog shown = (HeaderNotificationDialog) activity.getSupportFragmentManager().findFragmentByTag("dialog_tag");
        assertTrue(shown != null && shown.isDialogShowing());
    }

    @Test
    public void distanceAbove1000MetersIsShownInKm() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        UiUtils.setDistanceText(view, 1000f);
        assertTrue(view.getText().toString().endsWith("m"));
        assertFalse(view.getText().toString().endsWith("km"));
        UiUtils.setDistanceText(view, 1500f);
        assertTrue(view.getText().toString().endsWith("km"));
        UiUtils.setDistanceText(view, 0f);
        assertEquals("", view.getText().toString());
    }
}
