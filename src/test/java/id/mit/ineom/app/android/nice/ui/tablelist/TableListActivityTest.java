package id.mit.ineom.app.android.nice.ui.tablelist;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import id.mit.ineom.m.android.ViewIds;

/** A table list shows the tabs the server keeps for its data source, and the first tab's rows. */
@RunWith(RobolectricTestRunner.class)
public class TableListActivityTest {
    @BeforeClass
    public static void start() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    @Test
    public void showsTabsAndRows() throws Exception {
        Backend.signIn("tech1", "secret123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TableListActivity.class)
                .putExtra("APPS_ID", "1").putExtra("app_datasource_id", "10");
        TableListActivity screen = Robolectric.buildActivity(TableListActivity.class, intent).setup().get();
        Backend.settle();
        assertEquals(2, ((TabLayout) screen.findViewById(ViewIds.tabs)).getTabCount());
        Backend.settle();
        assertEquals(2, ((RecyclerView) screen.findViewById(ViewIds.recycler_view)).getAdapter().getItemCount());
    }
}
