package app.welvolix.base;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.cydelin.ResourceManagementFormPageFragment;

/**
 * The corrective-maintenance page's refresh hands its result through the relays: a page that has no
 * view model yet (not attached) reports failure; the repository callbacks get it as delivered, the
 * listeners as a success flag, and a relay with no one behind it swallows it.
 */
@RunWith(RobolectricTestRunner.class)
public class PageResultRelaysTest {
    @Test
    public void refreshResultReachesEachRelaysTarget() {
        ResourceManagementFormPageFragment page = new ResourceManagementFormPageFragment(1L, "page");
        List<String> told = new ArrayList<>();
        page.refreshTicketPageIfOnline(new ServiceSyncRelay(page, (success, error) -> told.add("sync " + success)));
        page.refreshTicketPageIfOnline(new ServiceFetchRelay(page, (success, error) -> told.add("fetch " + success)));
        page.refreshTicketPageIfOnline(new ResultPublishRelay(page, (success, error) -> told.add("publish " + success)));
        page.refreshTicketPageIfOnline(new ListenerRelay(page, (success, error) -> told.add("listener " + success)));
        page.refreshTicketPageIfOnline(new ServiceRefreshRelay(page));
        new ServiceDeleteRelay(page, (success, error) -> told.add("delete " + success)).onResult(null, null);
        new ResultNotifyRelay(page, (success, error) -> told.add("notify " + success)).onResult(null, null);
        assertEquals(List.of("sync false", "fetch false", "publish false", "listener false", "delete null", "notify false"), told);
    }
}
