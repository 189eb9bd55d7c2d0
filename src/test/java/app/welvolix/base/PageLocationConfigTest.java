package app.welvolix.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.maintenance.FormStore;
import app.maintenance.LocationProvider;
import id.mit.ineom.m.android.db.MaintenanceFormValue;
import id.mit.ineom.m.android.db.SiteMaintenanceOfflineData;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.features.corrective_maintenance.subs.newaddition.ui.ResourcesManagementNewAdditionActivity;

/**
 * A page of the new-addition screen hands its ticket to the screen's location provider
 * (LocationDataEmitter): the provider loads the ticket's site and distance, and takes its
 * simulation flag, which the page's view model publishes too.
 */
@RunWith(RobolectricTestRunner.class)
public class PageLocationConfigTest {
    private static MaintenanceFormValue value(int collection, String field, String v) {
        MaintenanceFormValue m = new MaintenanceFormValue();
        m.setTicketId(512);
        m.setMaintenanceformId(74);
        m.setCollectionId(collection);
        m.setFieldId(field);
        m.setValue(v);
        return m;
    }

    @Test
    public void pageConfiguresTheProviderForItsTicket() throws InterruptedException {
        new RealmHelper(RuntimeEnvironment.getApplication()).getRealm().executeTransaction(r -> {
            SiteMaintenanceOfflineData site = new SiteMaintenanceOfflineData();
            site.setTicketId(512);
            site.setJsonCheckin("{\"site_latitude\": -6.2, \"site_longitude\": 106.8, \"max_distance\": 250}");
            r.copyToRealm(site);
            r.insert(value(1, "074.001.022", "3"));
            r.insert(value(2, "074.001.022", "4"));
        });
        FormStore.setSimulationStatus(RuntimeEnvironment.getApplication(), 512, 0, true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResourcesManagementNewAdditionActivity.class);
        intent.putExtra("ticket_id", 512);
        intent.putExtra("ticket_workscope", "74-NEWADDITION");
        ResourcesManagementNewAdditionActivity screen =
                Robolectric.buildActivity(ResourcesManagementNewAdditionActivity.class, intent).setup().get();

        ResourceManagementFormPageBaseFragment page = null;
        for (int i = 0; i < 200 && (page == null || page.getViewModel().getProcessingState().getValue() == null); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof ResourceManagementFormPageBaseFragment) page = (ResourceManagementFormPageBaseFragment) f;
            }
        }
        assertTrue(page.getViewModel().getProcessingState().getValue());
        LocationProvider provider = page.getAssetPosition();
        Location site = provider.getLocation().getValue();
        assertEquals(-6.2, site.getLatitude(), 1e-9);
        assertEquals(106.8, site.getLongitude(), 1e-9);
        assertEquals(250.0, provider.getDistance().getValue(), 1e-9);
        assertTrue(provider.getSimulated().getValue());
    }
}
