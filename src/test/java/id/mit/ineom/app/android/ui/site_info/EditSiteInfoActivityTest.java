package id.mit.ineom.app.android.ui.site_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;

import app.entity.Entity;
import app.form6.TextInputField2;
import app.ui4.SelectedChipAdapter;
import app.state.FormManager;
import backend.Backend;
import id.mit.ineom.m.android.R;
import id.mit.ineom.m.android.arch.updatecenter.UpdateCenterEditEntityActivity;
import kotlin.Pair;

/**
 * The site edit as its home menu entry opens it (the entry hands its extras on as strings): an area
 * looked up on the server becomes a chip and is saved (the server takes the site's areas only as a
 * list), and the edit button opens the site in the update center.
 */
@RunWith(RobolectricTestRunner.class)
public class EditSiteInfoActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        Backend.stop();
    }

    private static void layout(EditSiteInfoActivity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static boolean dialogShows(EditSiteInfoActivity screen, String text) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && shows(((DialogFragment) f).getDialog().getWindow().getDecorView(), text)) return true;
        }
        return false;
    }

    @Test
    public void savesAPickedAreaAndOpensTheSiteInTheUpdateCenter() throws Exception {
        Backend.signIn("tech1", "secret123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditSiteInfoActivity.class)
                .putExtra("key_site_id", "101").putExtra("key_site_code", "JKT-001")
                .putExtra("key_site_name", "Jakarta Kuningan").putExtra("key_field", "sitearea");
        EditSiteInfoActivity screen = Robolectric.buildActivity(EditSiteInfoActivity.class, intent).setup().get();
        layout(screen);

        TextInputField2 area = (TextInputField2) FormManager.getInstance().findField(screen, "sitearea");
        area.getAutoCompleteView().requestFocus();
        area.getAutoCompleteView().setText("Band");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the field's typing pause
        Backend.await(() -> !area.getDisplayItems().isEmpty());
        assertEquals(Arrays.asList("Bandung"), area.getDisplayItems());
        area.getAutoCompleteView().getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        screen.findViewById(R.id.save_button_container).performClick();
        Backend.await(() -> dialogShows(screen, "1 site fields saved"));
        assertTrue(dialogShows(screen, "1 site fields saved"));

        screen.findViewById(R.id.edit_data_button).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(UpdateCenterEditEntityActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Arrays.asList(new Entity(101, "JKT-001", "JKT-001", "Jakarta Kuningan", false)),
                started.getParcelableArrayListExtra("extra_entity_list"));
    }

    /** A shorter list of areas put in the chips list replaces the rows shown. */
    @Test
    public void chipsListShowsAShorterListOfAreas() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditSiteInfoActivity.class)
                .putExtra("key_site_id", "101").putExtra("key_site_code", "JKT-001")
                .putExtra("key_site_name", "Jakarta Kuningan").putExtra("key_field", "sitearea");
        EditSiteInfoActivity screen = Robolectric.buildActivity(EditSiteInfoActivity.class, intent).setup().get();
        RecyclerView chips = screen.findViewById(R.id.recycler_view);
        SelectedChipAdapter adapter = (SelectedChipAdapter) chips.getAdapter();
        adapter.setItems(Arrays.asList(new Pair<>(1, "Bandung"), new Pair<>(2, "Bogor")));
        layout(screen);
        adapter.setItems(Arrays.asList(new Pair<>(3, "Depok")));
        shadowOf(Looper.getMainLooper()).idle();
        layout(screen);
        assertEquals(1, chips.getChildCount());
        assertTrue(shows(chips, "Depok"));
    }
}
