package app.ticket4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.discuss.ScreenLauncher;
import backend.Backend;
import id.mit.ineom.discuss.android.nice.MyTaskActivity;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.ui.common.IneomBoxedText;
import id.mit.ineom.m.android.ui.common.SearchBarView;

/** The "mytask" menu trigger opens MyTaskActivity, whose list shows the user's incident tickets; a row's action
 *  sheet follows a ticket up, and the list loads it again as in progress; the search bar filters the list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MyTaskListTest {
    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        Backend.stop();
    }

    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String status(RecyclerView list, int position) {
        View row = row(list, position);
        return row == null ? null : ((IneomBoxedText) row.findViewById(ViewIds.boxed_text_1)).getInfoText();
    }

    @Test
    public void listsTicketsAndFollowsOneUp() throws Exception {
        Backend.signIn("tech1", "secret123");
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new ScreenLauncher(home, "My tickets").setTrigger("mytask").launch();
        MyTaskActivity screen = (MyTaskActivity) Backend.next(home);
        RecyclerView list = screen.findViewById(ViewIds.rv_mytask);
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && row(list, 1) != null);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("IM-009302", ((TextView) row(list, 1).findViewById(ViewIds.tv_ticket_id)).getText().toString());
        assertEquals("NEW", status(list, 1));

        row(list, 1).findViewById(ViewIds.btn_more).performClick();
        Backend.settle();
        TicketActionFragment sheet = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof TicketActionFragment) sheet = (TicketActionFragment) f;
        }
        assertNotNull(sheet);
        sheet.requestFollowUp();
        Backend.await(() -> "IN PROGRESS".equals(status(list, 1)));
        assertEquals("IN PROGRESS", status(list, 1));

        ((SearchBarView) screen.findViewById(ViewIds.search)).setValue("rectifier");
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS); // the search bar's delay
        Backend.await(() -> list.getAdapter().getItemCount() == 1 && row(list, 0) != null);
        assertEquals("IM-009302", ((TextView) row(list, 0).findViewById(ViewIds.tv_ticket_id)).getText().toString());
    }
}
