package id.mit.ineom.discuss.android.nice;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import id.mit.ineom.m.android.ViewIds;

/**
 * The T-Power app, opened as the home's app menu opens it: its master data (one page) and its payment
 * history (12 rows, two pages of 10) come from the server; the pagination bar follows the shown tab
 * and its next arrow loads the second page.
 */
@RunWith(RobolectricTestRunner.class)
public class TPowerActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        Backend.stop();
    }

    private static int rows(TPowerActivity screen, int recycler) {
        RecyclerView list = screen.findViewById(recycler);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static String pageLabel(TPowerActivity screen) {
        return ((TextView) screen.findViewById(ViewIds.page_label)).getText().toString();
    }

    @Test
    public void listsMasterDataAndPagesThePaymentHistory() throws Exception {
        Backend.signIn("tech1", "secret123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TPowerActivity.class)
                .putExtra("APPS_ID", "4").putExtra("APPS_NAME", "T-Power");
        TPowerActivity screen = Robolectric.buildActivity(TPowerActivity.class, intent).setup().get();
        Backend.await(() -> rows(screen, ViewIds.pln_master_data_recycler) == 3);
        assertEquals(3, rows(screen, ViewIds.pln_master_data_recycler));
        assertEquals(View.GONE, screen.findViewById(ViewIds.pagination_container).getVisibility());

        ((ViewPager2) screen.findViewById(ViewIds.view_pager)).setCurrentItem(1, false);
        Backend.await(() -> rows(screen, ViewIds.history_payment_recycler) == 10 && "1 of 2".equals(pageLabel(screen)));
        assertEquals(10, rows(screen, ViewIds.history_payment_recycler));
        assertEquals("1 of 2", pageLabel(screen));

        screen.findViewById(ViewIds.next_icon).performClick();
        Backend.await(() -> rows(screen, ViewIds.history_payment_recycler) == 2);
        assertEquals(2, rows(screen, ViewIds.history_payment_recycler));
        assertEquals("2 of 2", pageLabel(screen));
    }
}
