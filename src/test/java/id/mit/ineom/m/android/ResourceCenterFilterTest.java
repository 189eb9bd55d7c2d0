package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.bottomsheet.FilterDialog;
import backend.Backend;

/** The resource center dashboard's filter offers the workscopes its maintenance tickets are counted by. */
@RunWith(RobolectricTestRunner.class)
public class ResourceCenterFilterTest {
    @BeforeClass
    public static void start() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    @Test
    public void filterListsTheWorkscopes() throws Exception {
        Backend.signIn("tech1", "secret123");
        ResourceCenter screen = Robolectric.buildActivity(ResourceCenter.class).setup().get();
        Backend.settle();
        screen.findViewById(ViewIds.workscope_filter_container).performClick();
        DialogFragment[] filter = new DialogFragment[1];
        Backend.await(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (f instanceof FilterDialog) filter[0] = (DialogFragment) f;
            return filter[0] != null;
        });
        RecyclerView workscopes = filter[0].getDialog().findViewById(ViewIds.workscope_filter_category);
        // data.json's two maintenance workscopes
        assertEquals(2, workscopes.getAdapter().getItemCount());
    }

    /** Filter pressed while location and period still show their placeholders asks for both. */
    @Test
    public void filterOnThePlaceholdersAsksForLocationAndPeriod() throws Exception {
        Backend.signIn("tech1", "secret123");
        ResourceCenter screen = Robolectric.buildActivity(ResourceCenter.class).setup().get();
        Backend.settle();
        screen.findViewById(ViewIds.workscope_filter_container).performClick();
        DialogFragment[] filter = new DialogFragment[1];
        Backend.await(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (f instanceof FilterDialog) filter[0] = (DialogFragment) f;
            return filter[0] != null;
        });
        AlertDialog dialog = (AlertDialog) filter[0].getDialog();
        ((Spinner) dialog.findViewById(ViewIds.spinner_cluster)).setSelection(0);
        ((Spinner) dialog.findViewById(ViewIds.spinner_period)).setSelection(0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.settle();
        assertEquals("Please select location and period.", ShadowToast.getTextOfLatestToast());
    }
}
