package id.mit.ineom.android.nice.ui.clockin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

import api.json.PrefsHelper;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * The clock-in screen: it opens on the schedule, the history card switches to the clock-in history,
 * which tells the user it has nothing to show when the server can't be reached, and back returns to
 * the schedule.
 */
@RunWith(RobolectricTestRunner.class)
public class ClockInActivityTest {
    /** Lets the failed requests (with the HTTP client's retries) come back and their callbacks run (the count last). */
    private static void settleUntil(ClockInActivity screen, String text) throws InterruptedException {
        for (int i = 0; i < 300 && !(shows(screen, text) && ((TextView) screen.findViewById(ViewIds.total_item)).length() > 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static boolean shows(ClockInActivity screen, String text) {
        TextView view = screen.findViewById(ViewIds.tv_no_data);
        return view != null && view.isShown() && text.contentEquals(view.getText());
    }

    private static String title(ClockInActivity screen) {
        return ((TextView) screen.findViewById(ViewIds.action_bar_title)).getText().toString();
    }

    @Test
    public void opensOnTheScheduleAndSwitchesToHistory() throws Exception {
        // A port on this machine where no server listens: every request of the screen fails.
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "basic.server.ip", "localhost:" + port);

        ClockInActivity screen = Robolectric.buildActivity(ClockInActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(StringResourceIds.clock_in), title(screen));
        View history = screen.findViewById(ViewIds.history_state);
        assertEquals(View.VISIBLE, history.getVisibility());

        history.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(StringResourceIds.text_action_history), title(screen));
        assertEquals(View.GONE, history.getVisibility());
        assertEquals("Clock-In History", ((TextView) screen.findViewById(ViewIds.text_title)).getText().toString());
        settleUntil(screen, "No History Clock In");
        assertTrue(shows(screen, "No History Clock In"));
        assertEquals("0", ((TextView) screen.findViewById(ViewIds.total_item)).getText().toString());

        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(StringResourceIds.clock_in), title(screen));
        assertEquals(View.VISIBLE, history.getVisibility());
        assertTrue(!screen.isFinishing());
    }
}
