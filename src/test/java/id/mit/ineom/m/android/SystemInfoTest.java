package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** System Info lists the dumper's captures, the succeeded ones first and the failed ones on their tab. */
@RunWith(RobolectricTestRunner.class)
public class SystemInfoTest {
    @BeforeClass
    public static void start() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    @Test
    public void listsTheCapturesByState() throws Exception {
        Backend.signIn("tech1", "secret123");
        SystemInfo screen = Robolectric.buildActivity(SystemInfo.class).setup().get();
        RecyclerView list = screen.findViewById(ViewIds.list_recycler);
        // An answer that comes before the page's view is kept until the next tab tap redraws it, as the screen says.
        Backend.await(() -> {
            screen.findViewById(ViewIds.cms_btn).performClick();
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        // data.json: two dumper captures whose last good capture is later than their last failure, one not
        assertEquals(2, list.getAdapter().getItemCount());
        screen.findViewById(ViewIds.cmf_btn).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
