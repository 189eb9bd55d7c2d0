package id.mit.ineom.m.android.nice.ui.e_mom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.res3.AlertBottomSheetDialog;
import id.mit.ineom.m.android.E_MoM;
import id.mit.ineom.m.android.ViewIds;

/** From the e-MoM list a row opens the create screen with that meeting; a task saved in its task sheet joins the task list;
 *  a task row's delete asks under the sheet's title, and its confirm takes the task away. */
@RunWith(RobolectricTestRunner.class)
public class EMomCreateFragmentTest {
    @Test
    public void savedTaskJoinsTheMeeting() {
        E_MoM activity = Robolectric.buildActivity(E_MoM.class).setup().get();
        RecyclerView list = activity.findViewById(ViewIds.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(ViewIds.main_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Weekly site review", ((TextView) activity.findViewById(ViewIds.input_title)).getText().toString());
        RecyclerView tasks = activity.findViewById(ViewIds.recycler_task);
        assertEquals(3, tasks.getAdapter().getItemCount());

        activity.findViewById(ViewIds.add_task).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        Fragment sheet = host.getChildFragmentManager().getFragments().get(host.getChildFragmentManager().getFragments().size() - 1);
        ((TextView) sheet.requireView().findViewById(ViewIds.input_desc)).setText("Order spare antenna");
        sheet.requireView().findViewById(ViewIds.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, tasks.getAdapter().getItemCount());

        tasks.measure(0, 0);
        tasks.layout(0, 0, 1080, 1920);
        tasks.getChildAt(0).findViewById(ViewIds.action_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertBottomSheetDialog ask = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof AlertBottomSheetDialog) ask = (AlertBottomSheetDialog) f;
        assertEquals("Confirmation", ask.requireBinding().textTitle.getText().toString());
        assertEquals("Do you want to delete this task?", ask.requireBinding().textMessage.getText().toString());
        ask.requireBinding().buttonConfirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, tasks.getAdapter().getItemCount());
    }
}
