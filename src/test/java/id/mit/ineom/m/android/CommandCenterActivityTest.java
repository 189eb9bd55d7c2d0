package id.mit.ineom.m.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

import api.json.PrefsHelper;

/** The command center opens with its filter panel shut, and open when the insight widget asks for the filter. */
@RunWith(RobolectricTestRunner.class)
public class CommandCenterActivityTest {
    private static CommandCenterActivity start(boolean openFilter) throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "basic.server.ip", "localhost:" + port);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommandCenterActivity.class);
        if (openFilter) {
            intent.putExtra("open_filter", true);
        }
        CommandCenterActivity screen = Robolectric.buildActivity(CommandCenterActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void filterPanelFollowsTheWidgetsRequest() throws Exception {
        assertFalse(start(false).getBinding().clusterFilterPanel.isExpanded());
        assertTrue(start(true).getBinding().clusterFilterPanel.isExpanded());
    }
}
