package id.mit.ineom.android.nice.ui.clockin;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import id.mit.ineom.m.android.ViewIds;

/** The clock-in history lists the user's clock-ins in the event app. */
@RunWith(RobolectricTestRunner.class)
public class ClockInHistoryTest {
    @BeforeClass
    public static void start() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    @Test
    public void listsTheUsersClockIns() throws Exception {
        Backend.signIn("tech1", "secret123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClockInActivity.class).putExtra("APPS_ID", "3");
        ClockInActivity screen = Robolectric.buildActivity(ClockInActivity.class, intent).setup().get();
        screen.findViewById(ViewIds.history_state).performClick();
        // the history is a new fragment in place of the schedule's (which counts tech1's three schedules)
        Backend.await(() -> "2".contentEquals(((TextView) screen.findViewById(ViewIds.total_item)).getText()));
        // data.json keeps two past clock-ins of tech1 in the attendance app (and one of super1)
        assertEquals("2", ((TextView) screen.findViewById(ViewIds.total_item)).getText().toString());
    }
}
