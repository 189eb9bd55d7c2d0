package id.mit.ineom.m.android.nice.eventpage;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import id.mit.ineom.m.android.ViewIds;

/** The event page shows the widgets the server keeps for the event's application. */
@RunWith(RobolectricTestRunner.class)
public class EventPageTest {
    @BeforeClass
    public static void start() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    @Test
    public void showsTheEventsWidgets() throws Exception {
        Backend.signIn("tech1", "secret123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventPageActivity.class).putExtra("APPS_ID", "3");
        EventPageActivity screen = Robolectric.buildActivity(EventPageActivity.class, intent).setup().get();
        RecyclerView widgets = screen.findViewById(ViewIds.widget_recycler);
        Backend.await(() -> widgets.getAdapter() != null);
        // data.json's event page of the attendance app has two widgets
        assertEquals(2, widgets.getAdapter().getItemCount());
    }
}
