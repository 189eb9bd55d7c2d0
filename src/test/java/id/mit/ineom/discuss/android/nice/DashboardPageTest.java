package id.mit.ineom.discuss.android.nice;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import app.model4.Dashboard;
import app.model4.Resource;
import app.viewmodel2.AppsDashboardViewModel;
import backend.Backend;
import id.mit.ineom.m.android.ViewIds;

/** A dashboard page shows one row per summary of its group, each with the cards of the data sources it names. */
@RunWith(RobolectricTestRunner.class)
public class DashboardPageTest {
    @BeforeClass
    public static void start() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    @Test
    public void pageShowsTheSummariesWithTheirDataSources() throws Exception {
        Backend.signIn("tech1", "secret123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GeneralAppsDashboard.class).putExtra("APPS_ID", "2");
        GeneralAppsDashboard dashboard = Robolectric.buildActivity(GeneralAppsDashboard.class, intent).setup().get();
        Backend.settle();
        RecyclerView[] rows = new RecyclerView[1];
        Backend.await(() -> {
            ShadowLooper.idleMainLooper();
            // The pager's first page (ViewPager2 tags its fragments "f" + position).
            Fragment page = dashboard.getSupportFragmentManager().findFragmentByTag("f0");
            if (page != null && page.getView() instanceof RecyclerView) rows[0] = (RecyclerView) page.getView();
            return rows[0] != null && rows[0].getAdapter() != null;
        });
        RecyclerView.Adapter summaries = rows[0].getAdapter();
        assertEquals(2, summaries.getItemCount());
        RecyclerView cards = bound(summaries, rows[0], 1).itemView.findViewById(ViewIds.summary_recycler);
        assertEquals("Done PM", ((TextView) bound(cards.getAdapter(), cards, 0).itemView.findViewById(ViewIds.summary_title)).getText().toString());
    }

    /** A dashboard answered without a group list shows the error container. */
    @Test
    public void dashboardWithoutGroupsShowsTheError() throws Exception {
        Backend.signIn("tech1", "secret123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GeneralAppsDashboard.class).putExtra("APPS_ID", "2");
        GeneralAppsDashboard dashboard = Robolectric.buildActivity(GeneralAppsDashboard.class, intent).setup().get();
        Backend.settle();
        ArrayList<Dashboard> answer = new ArrayList<>();
        answer.add(new Dashboard());
        new ViewModelProvider(dashboard).get(AppsDashboardViewModel.class).getDashboardGroupLiveData().setValue(Resource.success(answer));
        assertEquals(View.VISIBLE, dashboard.findViewById(ViewIds.error_visualization_container).getVisibility());
    }

    /** The first tab starts active and stays so when its row is bound again. */
    @Test
    public void firstTabStaysActiveWhenBoundAgain() throws Exception {
        Backend.signIn("tech1", "secret123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GeneralAppsDashboard.class).putExtra("APPS_ID", "2");
        GeneralAppsDashboard dashboard = Robolectric.buildActivity(GeneralAppsDashboard.class, intent).setup().get();
        Backend.settle();
        RecyclerView tabs = dashboard.findViewById(ViewIds.tab_menu);
        Backend.await(() -> {
            ShadowLooper.idleMainLooper();
            return dashboard.getSupportFragmentManager().findFragmentByTag("f0") != null;
        });
        assertEquals(View.VISIBLE, bound(tabs.getAdapter(), tabs, 0).itemView.findViewById(ViewIds.menu_icon).getVisibility());
    }

    @SuppressWarnings("unchecked")
    private static RecyclerView.ViewHolder bound(RecyclerView.Adapter adapter, RecyclerView parent, int position) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }
}
