package id.mit.ineom.android.nice.ui.clockin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

import androidx.recyclerview.widget.RecyclerView;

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

    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** The day strip shows tech1's schedule days (the 14th of December to today) side by side, today's number on its card. */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void theDayStripShowsSeveralDaysTodaysNumberOnItsCard() throws Exception {
        Backend.signIn("tech1", "secret123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClockInActivity.class).putExtra("APPS_ID", "3");
        ClockInActivity screen = Robolectric.buildActivity(ClockInActivity.class, intent).setup().get();
        RecyclerView days = screen.findViewById(ViewIds.rv_date);
        Backend.await(() -> days.getChildCount() > 0);
        assertTrue(days.getChildCount() >= 4);
        View today = null;
        int inside = 0; // the strip opens scrolled to today, so the first card may be cut at its edge
        for (int i = 0; i < days.getChildCount(); i++) {
            View day = days.getChildAt(i);
            if (onScreen(days).contains(onScreen(day))) inside++;
            if (String.valueOf(LocalDate.now().getDayOfMonth()).contentEquals(((TextView) day.findViewById(ViewIds.date)).getText())) today = day;
        }
        assertTrue(inside >= 4);
        Rect card = onScreen(today.findViewById(ViewIds.container));
        assertTrue(card.width() > 0 && card.contains(onScreen(today.findViewById(ViewIds.date))));
    }
}
