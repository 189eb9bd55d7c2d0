package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.res3.AlertBottomSheetDialog;
import app.res3.StringIds;
import kotlin.Unit;

/** The app's alert sheet: a confirmation shows its texts and both buttons; confirm reports and closes. A screen's error
 *  sheet given no title is headed as an error. */
@RunWith(RobolectricTestRunner.class)
public class AlertDialogsTest {
    @Test
    public void confirmationSheetReportsConfirmAndCloses() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        boolean[] confirmed = {false};
        AlertBottomSheetDialog sheet = AlertDialogsKt.showConfirmation(activity, "Delete", "Remove this item?", () -> {
            confirmed[0] = true;
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(sheet.isAdded());
        assertEquals("Delete", sheet.requireBinding().textTitle.getText().toString());
        assertEquals("Remove this item?", sheet.requireBinding().textMessage.getText().toString());
        assertEquals(View.VISIBLE, sheet.requireBinding().groupConfirmButton.getVisibility());

        sheet.requireBinding().buttonConfirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(confirmed[0]);
        assertFalse(sheet.isAdded());
    }

    @Test
    public void screensErrorSheetWithoutTitleIsHeadedAsError() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment screen = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(screen, null).commitNow();
        AlertBottomSheetDialog sheet = AlertDialogsKt.showFragmentDialog(screen, option -> {
            option.setMessage("Could not load the data");
            return Unit.INSTANCE;
        }, AlertType.ERROR, false, () -> Unit.INSTANCE, () -> Unit.INSTANCE, () -> Unit.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(StringIds.text_error), sheet.requireBinding().textTitle.getText().toString());
    }
}
