package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.events.Result;
import cyretor.AssetListPage;
import cyretor.AssetListPageViewModel;
import cyretor.AssetViewModelFactory;
import form2.FormDialogFragment;
import id.mit.ineom.android.fragment.operationalsupport.OperationalSupportListFragment;
import id.mit.ineom.m.android.model.OperationalSupportDataTicket;
import kotlinx.coroutines.flow.MutableStateFlow;

/** Screens whose view, or whose activity, is made again: a page back from the back stack, a rotation. */
@RunWith(RobolectricTestRunner.class)
public class RecreatedScreensTest {

    /** Adds the fragment, then takes its view down and makes it again, as the back stack does. */
    private static FragmentManager viewMadeTwice(Fragment fragment) {
        FragmentManager fm = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getSupportFragmentManager();
        fm.beginTransaction().add(android.R.id.content, fragment).commitNow();
        fm.beginTransaction().detach(fragment).commitNow();
        fm.beginTransaction().attach(fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fm;
    }

    /** Shows the dialog, rotates the activity and returns what the new activity holds under its tag. */
    private static Fragment afterRotation(androidx.fragment.app.DialogFragment dialog) {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        dialog.show(host.get().getSupportFragmentManager(), "dialog");
        shadowOf(Looper.getMainLooper()).idle();
        host.recreate();
        return host.get().getSupportFragmentManager().findFragmentByTag("dialog");
    }

    @Test
    public void anAssetListShowsItsAssetsInItsSecondView() throws Exception {
        AssetListPage page = new AssetListPage();
        viewMadeTwice(page);
        AssetListPageViewModel model = new ViewModelProvider(page, AssetViewModelFactory.defaultFactory).get(AssetListPageViewModel.class);
        Field state = AssetListPageViewModel.class.getDeclaredField("_state");
        state.setAccessible(true);
        ((MutableStateFlow<Object>) state.get(model)).setValue(new Result.Success<>(Collections.emptyList(), 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("loaded: no progress", View.GONE, page.requireView().findViewById(R.id.list_progress).getVisibility());
        assertEquals("no rows: the list hidden", View.GONE, page.requireView().findViewById(R.id.item_list).getVisibility());
    }

    @Test
    public void aTicketListKeepsItsTicketsInItsSecondView() {
        List<OperationalSupportDataTicket> tickets = new ArrayList<>(Arrays.asList(new OperationalSupportDataTicket(), new OperationalSupportDataTicket()));
        OperationalSupportListFragment list = new OperationalSupportListFragment(Robolectric.setupActivity(AppCompatActivity.class));
        list.setTickets(tickets);
        viewMadeTwice(list);
        assertEquals("the caller's list", 2, tickets.size());
        assertEquals(2, ((ExpandableListView) list.requireView().findViewById(ViewIds.list)).getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void aFormDialogIsMadeAgainAfterARotation() {
        assertTrue(afterRotation(FormDialogFragment.newInstance("New Shopping List", null, null)) instanceof FormDialogFragment);
    }
}
