package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.json.PrefsHelper;
import backend.Backend;

/** The command center lists the sites whose insights of the month picked have the statuses the filter applies. */
@RunWith(RobolectricTestRunner.class)
public class CommandCenterInsightsTest {
    @BeforeClass
    public static void start() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    @Test
    public void appliedFilterListsTheMonthsInsights() throws Exception {
        Backend.signIn("tech1", "secret123");
        // the filter's month picked before: December 2026 (zero-based month)
        PrefsHelper.putInt(RuntimeEnvironment.getApplication(), "year", 2026);
        PrefsHelper.putInt(RuntimeEnvironment.getApplication(), "month", 11);
        CommandCenterActivity screen = Robolectric.buildActivity(CommandCenterActivity.class).setup().get();
        Backend.settle();
        screen.getBinding().clusterFilterAction.performClick();
        RecyclerView insights = screen.getBinding().insightList;
        Backend.await(() -> insights.getAdapter().getItemCount() > 0);
        // data.json: open insights of December 2026 at two sites (the acknowledged one and November's left out)
        assertEquals(2, insights.getAdapter().getItemCount());
    }
}
