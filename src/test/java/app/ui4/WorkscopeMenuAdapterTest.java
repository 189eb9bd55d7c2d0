package app.ui4;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import id.mit.ineom.m.android.model.HomeBelrolinWorkscopeModel;

/** Work scopes that open a popup keep their badge hidden when the badges are hidden and shown again. */
@RunWith(RobolectricTestRunner.class)
public class WorkscopeMenuAdapterTest {
    @Test
    public void popupBadgeStaysHiddenWhenBadgesShowAgain() {
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ArrayList<HomeBelrolinWorkscopeModel> scopes = new ArrayList<>();
        scopes.add(new HomeBelrolinWorkscopeModel("SITEMAINTENANCE", "Site\nMaintenance", "2", "OPEN_INTENT"));
        scopes.add(new HomeBelrolinWorkscopeModel("UTILITIES", "Utilities", "0", "OPEN_POPUP"));
        WorkscopeMenuAdapter adapter = new WorkscopeMenuAdapter(home, scopes);
        FrameLayout parent = new FrameLayout(home);
        WorkscopeMenuAdapter.WorkscopeViewHolder maintenance = adapter.onCreateViewHolder(parent, 0);
        WorkscopeMenuAdapter.WorkscopeViewHolder utilities = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(maintenance, 0);
        adapter.onBindViewHolder(utilities, 1);

        adapter.hideBadges();
        adapter.showBadges();
        assertEquals(View.VISIBLE, maintenance.badgeContainer.getVisibility());
        assertEquals(View.GONE, utilities.badgeContainer.getVisibility());
    }
}
