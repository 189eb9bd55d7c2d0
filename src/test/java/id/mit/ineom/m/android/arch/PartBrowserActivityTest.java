package id.mit.ineom.m.android.arch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;

import backend.Backend;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.db.Part;
import id.mit.ineom.m.android.fragment.cymelio.PartBrowserFragment;
import id.mit.ineom.m.android.fragment.cymelio.SearchAssetFragment;

/**
 * The part browser as the maintenance form's part dialogs open it: the server's physical groups, then its five
 * taxonomy levels, then the parts of the last one; the tapped part goes back to the dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class PartBrowserActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        Backend.stop();
    }

    /** Stands for the dialog: the launcher it registers and the part it is handed. */
    public static class Dialog extends Fragment {
        Part picked;
        final ActivityResultLauncher<Intent> launcher = PartBrowserFragment.registerPartResult(this, part -> {
            picked = part;
            return kotlin.Unit.INSTANCE;
        });
    }

    private static int tapFirstRow(SearchAssetFragment search) throws InterruptedException {
        RecyclerView list = search.requireView().findViewById(ViewIds.recyclerview_asset_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        int rows = list.getAdapter().getItemCount();
        list.getChildAt(0).performClick();
        Backend.settle();
        return rows;
    }

    @Test
    public void walksTheTaxonomyToAPartAndHandsItBack() throws Exception {
        Backend.signIn("tech1", "secret123");
        FragmentActivity form = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Dialog dialog = new Dialog();
        form.getSupportFragmentManager().beginTransaction().add(dialog, "BeldeTraDialog").commitNow();
        PartBrowserActivity.start(form, dialog.launcher, PartBrowserFragment.buildArgs("9102", "PM", new HashMap<>(), true));
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        PartBrowserActivity browser = Robolectric.buildActivity(PartBrowserActivity.class, started.intent).setup().get();
        Backend.settle();
        SearchAssetFragment search = (SearchAssetFragment) browser.getSupportFragmentManager().findFragmentByTag("PartBrowserFragment");

        assertEquals("Power and Cooling", 2, tapFirstRow(search));
        assertEquals("DC and AC power", 2, tapFirstRow(search));
        for (int level = 2; level <= 5; level++) tapFirstRow(search);
        assertEquals("the parts of the last level", 2, tapFirstRow(search));

        assertTrue(browser.isFinishing());
        shadowOf(form).receiveResult(started.intent, shadowOf(browser).getResultCode(), shadowOf(browser).getResultIntent());
        assertEquals("RECT", dialog.picked.getCode());
    }
}
