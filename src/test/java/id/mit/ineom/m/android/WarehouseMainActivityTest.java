package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.warehouse.WarehouseDashboardFragment;
import backend.Backend;

/**
 * The warehouse home after sign-in: with no saved search the dashboard shows dashes; the filter
 * (a warehouse, a period and two of the three workscopes) brings the counts of the kept tasks of those
 * workscopes (the storing task and the other warehouse's and year's left out) and their checked activities,
 * each value beside its word and the My task card scrolled above the menu panel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class WarehouseMainActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        Backend.stop();
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void filterBringsTheDashboardOfTheChosenWorkscopes() throws Exception {
        Backend.signIn("tech1", "secret123");
        WarehouseMainActivity home = Robolectric.buildActivity(WarehouseMainActivity.class).setup().get();
        Backend.settle();
        Fragment dashboard = home.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(dashboard instanceof WarehouseDashboardFragment);
        assertEquals("-", text(dashboard, ViewIds.txt_total_activity_count));

        // the filter shows in the toolbar with a size a finger can take
        View decor = home.getWindow().getDecorView();
        android.util.DisplayMetrics screen = home.getResources().getDisplayMetrics();
        decor.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, screen.widthPixels, screen.heightPixels);
        View filterButton = home.findViewById(R.id.warehouse_option_filter);
        assertTrue(filterButton.isShown() && filterButton.getHeight() >= 48 * screen.density);
        filterButton.performClick();
        Backend.settle();
        DialogFragment filter = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("OKE");
        ViewGroup form = (ViewGroup) filter.requireView();
        ((CheckBox) form.getChildAt(2)).setChecked(true); // Inbound
        ((CheckBox) form.getChildAt(3)).setChecked(true); // Outbound
        form.getChildAt(5).performClick();
        Backend.settle();

        dashboard = home.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("4", text(dashboard, ViewIds.txt_total_activity_count));
        assertEquals("1", text(dashboard, ViewIds.txt_my_activity_count));
        RecyclerView activities = dashboard.requireView().findViewById(ViewIds.activity_list_recycler);
        assertEquals(2, activities.getAdapter().getItemCount());
        assertEquals("Gudang Jakarta", text(dashboard, ViewIds.txt_warehouse_active));

        for (int id : new int[] {ViewIds.initial_user, ViewIds.user_login, ViewIds.user_role, ViewIds.txt_warehouse_active,
                ViewIds.txt_year_selected, ViewIds.txt_in_bound_count, ViewIds.txt_outbound_count, ViewIds.txt_storing_count,
                ViewIds.txt_requisition_count, ViewIds.txt_transfer_count, ViewIds.txt_disposal_count, ViewIds.txt_total_activity_count,
                ViewIds.txt_my_activity_count, ViewIds.text_inbound_period, ViewIds.text_outbound_period}) {
            ViewGroup row = (ViewGroup) dashboard.requireView().findViewById(id).getParent();
            assertTrue(row.getChildCount() == 2 && ((TextView) row.getChildAt(0)).getText().length() > 0);
        }
        View myTask = dashboard.requireView().findViewById(ViewIds.card_my_task);
        View scroll = myTask;
        while (!(scroll instanceof NestedScrollView)) scroll = (View) scroll.getParent();
        decor.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, screen.widthPixels, screen.heightPixels);
        scroll.scrollTo(0, ((NestedScrollView) scroll).getChildAt(0).getHeight());
        int[] card = new int[2], menu = new int[2];
        myTask.getLocationOnScreen(card);
        home.findViewById(R.id.linearLayout11).getLocationOnScreen(menu);
        assertTrue(card[1] + myTask.getHeight() <= menu[1]);
    }

    /** The filtered dashboard's in/out graph draws each month the graph brings, the first one too. */
    @Test
    public void graphDrawsEveryMonthOfASeries() throws Exception {
        Backend.signIn("tech1", "secret123");
        WarehouseMainActivity home = Robolectric.buildActivity(WarehouseMainActivity.class).setup().get();
        Backend.settle();
        home.findViewById(R.id.warehouse_option_filter).performClick();
        Backend.settle();
        ViewGroup form = (ViewGroup) ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("OKE")).requireView();
        ((CheckBox) form.getChildAt(2)).setChecked(true); // Inbound
        form.getChildAt(5).performClick();
        Backend.settle();

        Fragment dashboard = home.getSupportFragmentManager().findFragmentById(R.id.container);
        LineChart chart = dashboard.requireView().findViewById(ViewIds.warehouse_line_chart);
        assertEquals(3, chart.getData().getDataSets().get(0).getEntries().size());
    }
}
