package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.RequestParams;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;

import api.json.ApiClient;
import api.json.PrefsHelper;
import app.commandcenter.ui2.AlarmAcknowledgeFragment;
import app.commandcenter.ui2.ErrorCheckFragment;
import app.insight.AlarmDetailAdapter;
import app.form6.BaseFormField;
import app.insight.InsightAdapter;
import app.insight2.ChildInsightHost;
import app.res3.AlertBottomSheetDialog;
import app.review.BottomSheetReviewDispatchFragment;
import app.ticket3.CommandCenterMenuListener;
import backend.Backend;
import id.mit.ineom.m.android.model.commandcenter.AlarmDetailModel;
import id.mit.ineom.m.android.model.commandcenter.DispatchResponse;
import result.DispatchType;
import techsupport.TechSupportFormFragment;
import torlelix.BottomSheetTorleLixFragment;

/** The command center lists the sites whose insights of the month picked have the statuses the filter applies; a
 *  site's alarm list re-dispatches its insights: Dispatch All first lists those with fields unfilled, then posts them;
 *  the toolbar's Dispatch sends a selected dispatched insight to the dispatch screen, which posts it; the alarm list
 *  shows an insight's alarms, and the toolbar's Acknowledge keeps the selected insight's acknowledgement and reloads
 *  the list; the filter's cluster area picks an area below the first and hands it back, and the list then holds its sites only;
 *  an area unticked on reopening leaves the pick. */
@RunWith(RobolectricTestRunner.class)
public class CommandCenterInsightsTest {
    @BeforeClass
    public static void start() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    /** The command center with the filter applied to the month picked before: December 2026 (zero-based month). */
    private static CommandCenterActivity december() throws Exception {
        Backend.signIn("tech1", "secret123");
        RequestParams none = ApiClient.buildCommonParams(RuntimeEnvironment.getApplication());
        none.put("site_areas", "[]");
        Backend.request("clusterareasave.json", none); // no cluster area picked yet: every site
        PrefsHelper.putInt(RuntimeEnvironment.getApplication(), "year", 2026);
        PrefsHelper.putInt(RuntimeEnvironment.getApplication(), "month", 11);
        CommandCenterActivity screen = Robolectric.buildActivity(CommandCenterActivity.class).setup().get();
        Backend.settle();
        screen.getBinding().clusterFilterAction.performClick();
        RecyclerView insights = screen.getBinding().insightList;
        Backend.await(() -> insights.getAdapter().getItemCount() > 0);
        return screen;
    }

    @Test
    public void appliedFilterListsTheMonthsInsights() throws Exception {
        // data.json: open insights of December 2026 at three sites (the acknowledged one and November's left out)
        assertEquals(3, december().getBinding().insightList.getAdapter().getItemCount());
    }

    @Test
    public void alarmListRedispatchesItsInsights() throws Exception {
        RecyclerView insights = december().getBinding().insightList;
        insights.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(2000, MeasureSpec.EXACTLY));
        insights.layout(0, 0, 1080, 2000);
        ChildInsightHost site = (ChildInsightHost) insights.findViewHolderForAdapterPosition(0);
        new CommandCenterMenuListener(site).onMenuItemClick(new RoboMenuItem(ViewIds.cc_alarm_list));
        DetailAlarmListCommandCenterActivity alarms = (DetailAlarmListCommandCenterActivity) Backend.next((CommandCenterActivity) site.getContext());
        alarms.findViewById(ViewIds.btn_redispatch).performClick();
        Backend.settle();
        for (Fragment f : alarms.getSupportFragmentManager().getFragments()) {
            if (f instanceof BottomSheetTorleLixFragment) f.requireView().findViewById(ViewIds.btn_submit).performClick();
        }
        Intent dispatch = shadowOf(alarms).getNextStartedActivity();
        assertEquals(DispatchType.Redispatch, dispatch.getSerializableExtra("dispatch_type"));
        // each insight goes with the dispatch option of its ticket subtype (data.json's dispatch_options)
        assertFalse(((ArrayList<?>) dispatch.getSerializableExtra("child_insight")).isEmpty());

        TicketDispatchActivity redispatch = Robolectric.buildActivity(TicketDispatchActivity.class, dispatch).setup().get();
        Backend.settle();
        redispatch.findViewById(ViewIds.btn_submit).performClick(); // Dispatch All: activity names not filled yet
        Backend.settle();
        RecyclerView unfilled = ((ErrorCheckFragment) shown(redispatch, ErrorCheckFragment.class)).requireView().findViewById(ViewIds.rv_container);
        assertEquals(2, unfilled.getAdapter().getItemCount());
        fillTsFms(redispatch, 2);
        redispatch.findViewById(ViewIds.btn_submit).performClick();
        Backend.settle();
        ArrayList<DispatchResponse.Success> posted = shown(redispatch, BottomSheetReviewDispatchFragment.class).requireArguments()
                .getParcelableArrayList("KEY_REVIEW_DISPATCH_SUCCESS");
        // the server keeps both and answers them dispatched
        assertEquals(2, posted.get(0).getResponse().getDispatchedTotal());
    }

    @Test
    public void toolbarDispatchSendsTheSelectedDispatchedInsight() throws Exception {
        CommandCenterActivity screen = december();
        RecyclerView insights = screen.getBinding().insightList;
        insights.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(2000, MeasureSpec.EXACTLY));
        insights.layout(0, 0, 1080, 2000);
        // data.json's dispatched (status 5) insight 9005 at JKT-002, the second site
        RecyclerView siteInsights = insights.findViewHolderForAdapterPosition(1).itemView.findViewById(ViewIds.rv_insight_issue);
        siteInsights.findViewHolderForItemId(9005).itemView.findViewById(ViewIds.checkbox).performClick();
        screen.getBinding().dispatchButton.performClick();
        Backend.settle();
        shown(screen, BottomSheetTorleLixFragment.class).requireView().findViewById(ViewIds.btn_submit).performClick();
        Intent dispatch = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(DispatchType.Dispatch, dispatch.getSerializableExtra("dispatch_type"));

        TicketDispatchActivity form = Robolectric.buildActivity(TicketDispatchActivity.class, dispatch).setup().get();
        Backend.settle();
        fillTsFms(form, 1);
        form.findViewById(ViewIds.btn_submit).performClick();
        Backend.settle();
        ArrayList<DispatchResponse.Success> posted = shown(form, BottomSheetReviewDispatchFragment.class).requireArguments()
                .getParcelableArrayList("KEY_REVIEW_DISPATCH_SUCCESS");
        // the server keeps it and answers it dispatched
        assertEquals(1, posted.get(0).getResponse().getDispatchedTotal());
    }

    @Test
    public void alarmListShowsTheAlarmsAndAnAcknowledgementIsKept() throws Exception {
        CommandCenterActivity screen = december();
        RecyclerView insights = screen.getBinding().insightList;
        insights.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(2000, MeasureSpec.EXACTLY));
        insights.layout(0, 0, 1080, 2000);
        new CommandCenterMenuListener((ChildInsightHost) insights.findViewHolderForAdapterPosition(0)).onMenuItemClick(new RoboMenuItem(ViewIds.cc_alarm_list));
        DetailAlarmListCommandCenterActivity alarms = (DetailAlarmListCommandCenterActivity) Backend.next(screen);
        Backend.settle();
        RecyclerView rows = alarms.getSupportFragmentManager().findFragmentByTag("f0").requireView().findViewById(ViewIds.rv);
        rows.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(2000, MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 2000);
        // data.json's two alarms of JKT-001's insight 9001
        assertEquals("Battery low voltage", ((TextView) rows.getChildAt(1).findViewById(ViewIds.tv_alarm_Text)).getText().toString());

        // JKT-001's insight 9002 (the status the toolbar's Acknowledge takes) ticked and acknowledged
        RecyclerView siteInsights = insights.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.rv_insight_issue);
        siteInsights.findViewHolderForItemId(9002).itemView.findViewById(ViewIds.checkbox).performClick();
        screen.getBinding().acknowledgeButton.performClick();
        Backend.settle();
        // the answer read, no error is shown and the list reloads, its selection cleared
        assertNull(shown(screen, AlertBottomSheetDialog.class));
        assertEquals("Command Center", screen.getSupportActionBar().getTitle());
        RequestParams params = ApiClient.buildCommonParams(screen);
        params.put("siteoperatorinsight_id", 9002);
        // the server keeps it in the insight's history
        assertEquals("Acknowledged", Backend.request("get_timeline.json", params).getJSONArray("result").getJSONObject(0)
                .getString("siteoperatorinsight_history_label"));
    }

    @Test
    public void alarmListPageShowsItsAlarmsAgainInARecreatedView() throws Exception {
        CommandCenterActivity screen = december();
        RecyclerView insights = screen.getBinding().insightList;
        insights.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(2000, MeasureSpec.EXACTLY));
        insights.layout(0, 0, 1080, 2000);
        new CommandCenterMenuListener((ChildInsightHost) insights.findViewHolderForAdapterPosition(0)).onMenuItemClick(new RoboMenuItem(ViewIds.cc_alarm_list));
        DetailAlarmListCommandCenterActivity alarms = (DetailAlarmListCommandCenterActivity) Backend.next(screen);
        Backend.settle();
        Fragment page = alarms.getSupportFragmentManager().findFragmentByTag("f0");
        alarms.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        alarms.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        Backend.settle();
        // the alarms loaded, the new view's empty layout gives way to them
        assertEquals(View.GONE, page.requireView().findViewById(ViewIds.view_empty).getVisibility());
    }

    @Test
    public void clusterPickerPicksTheSecondArea() throws Exception {
        CommandCenterActivity screen = december();
        View field = withText(screen.getWindow().getDecorView(), "Cluster Area");
        while (!field.hasOnClickListeners()) field = (View) field.getParent();
        field.performClick();
        SelectClusterAreaActivity picker = (SelectClusterAreaActivity) Backend.next(screen);
        ViewGroup rows = picker.findViewById(ViewIds.container);
        Backend.await(() -> rows.getChildCount() == 4);
        // data.json's second top area, Jawa Barat (id 2), under Jabodetabek's row and its areas
        CheckBox jawaBarat = picker.findViewById(2);
        assertTrue(jawaBarat.isShown() && jawaBarat.getWidth() > 0 && jawaBarat.getHeight() > 0);
        // its row stands under the first one, not squeezed beside it
        View row = jawaBarat;
        while (row.getParent() != rows) row = (View) row.getParent();
        assertTrue(row.getTop() >= rows.getChildAt(0).getBottom());
        jawaBarat.performClick();
        picker.onOptionsItemSelected(new RoboMenuItem(23));
        Backend.await(picker::isFinishing);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("[(2, Jawa Barat)]", String.valueOf(shadowOf(picker).getResultIntent().getSerializableExtra("key_selected_cluster")));
        // the server keeps it as the user's pick
        assertTrue(Backend.request("clusterarea.json", ApiClient.buildCommonParams(screen)).getJSONArray("result").getJSONObject(1).getBoolean("checked"));
        // and answers the list from it: Jawa Barat's one site, Bandung's BDG-001
        screen.getBinding().clusterFilterAction.performClick();
        InsightAdapter insights = (InsightAdapter) ((ConcatAdapter) screen.getBinding().insightList.getAdapter()).getAdapters().get(0);
        Backend.await(() -> insights.getItemCount() == 1);
        assertEquals("[BDG-001]", String.valueOf(insights.snapshot().getItems().stream().map(g -> g.getSiteOperatorCode()).toList()));

        // reopened with Jawa Barat picked: unticked, and Jabodetabek (id 1) ticked, the pick saved is Jabodetabek alone
        shadowOf(screen).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        field.performClick();
        SelectClusterAreaActivity again = (SelectClusterAreaActivity) Backend.next(screen);
        ViewGroup areas = again.findViewById(ViewIds.container);
        Backend.await(() -> areas.getChildCount() == 4);
        areas.findViewById(2).performClick();
        areas.findViewById(1).performClick();
        again.onOptionsItemSelected(new RoboMenuItem(23));
        Backend.await(again::isFinishing);
        assertEquals("[(1, Jabodetabek)]", String.valueOf(shadowOf(again).getResultIntent().getSerializableExtra("key_selected_cluster")));
        assertFalse(Backend.request("clusterarea.json", ApiClient.buildCommonParams(screen)).getJSONArray("result").getJSONObject(1).getBoolean("checked"));
    }

    @Test
    public void rebuiltFilterKeepsOneFormAndThePick() throws Exception {
        Backend.signIn("tech1", "secret123");
        RequestParams pick = ApiClient.buildCommonParams(RuntimeEnvironment.getApplication());
        pick.put("site_areas", "[2]");
        Backend.request("clusterareasave.json", pick);
        org.robolectric.android.controller.ActivityController<CommandCenterActivity> controller =
                Robolectric.buildActivity(CommandCenterActivity.class).setup();
        Backend.settle();
        // rotated, then the areas loaded once more: one filter form, and Jawa Barat still the pick
        controller.recreate();
        Backend.settle();
        CommandCenterActivity screen = controller.get();
        screen.onClusterAreasLoaded$ineom_mobile();
        assertEquals(1, screen.getBinding().filterContainer.getChildCount());
        assertEquals("{2=Jawa Barat}", String.valueOf(screen.getViewModelOf$ineom_mobile().getSelectedClustersWithMap()));
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Fills the activity name and explanation of the dispatch screen's first TS FMS rows (ViewPager2's second page). */
    private static void fillTsFms(TicketDispatchActivity screen, int count) {
        RecyclerView rows = screen.getSupportFragmentManager().findFragmentByTag("f1").requireView().findViewById(ViewIds.recyclerView);
        for (int i = 0; i < count; i++) {
            rows.scrollToPosition(i);
            rows.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(2000, MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 2000);
            rows.findViewHolderForAdapterPosition(i).itemView.findViewById(ViewIds.editable_container).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            TechSupportFormFragment form = (TechSupportFormFragment) shown(screen, TechSupportFormFragment.class);
            for (String field : new String[]{"technicalsupport_name", "technicalsupport_description"}) {
                BaseFormField input = form.getComponent(field);
                input.setValue("Rectifier alarm again");
                form.onFieldFocused(input);
            }
            form.requireView().findViewById(ViewIds.btn_submit).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Fragment shown(FragmentActivity screen, Class<?> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        return null;
    }

    /** A shorter list of alarms put in the acknowledge sheet's table replaces the rows shown. */
    @Test
    public void acknowledgeSheetShowsAShorterListOfAlarms() throws Exception {
        CommandCenterActivity screen = Robolectric.buildActivity(CommandCenterActivity.class).setup().get();
        AlarmDetailModel door = new AlarmDetailModel("A2", "Door open", "", "2", "Power", "2026-12-01", "r", "JKT-001", "s", "t", "c", "n");
        AlarmAcknowledgeFragment sheet = AlarmAcknowledgeFragment.Factory.newInstance(java.util.Arrays.asList(
                new AlarmDetailModel("A1", "Battery low voltage", "", "1", "Power", "2026-12-01", "r", "JKT-001", "s", "t", "c", "n"), door));
        sheet.show(screen.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView table = sheet.requireView().findViewById(ViewIds.table_view);
        table.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(2000, MeasureSpec.EXACTLY));
        table.layout(0, 0, 1080, 2000);
        ((AlarmDetailAdapter) table.getAdapter()).setItems(java.util.Arrays.asList(door));
        shadowOf(Looper.getMainLooper()).idle();
        table.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(2000, MeasureSpec.EXACTLY));
        table.layout(0, 0, 1080, 2000);
        assertEquals(1, table.getChildCount());
        assertEquals("Door open", ((TextView) table.getChildAt(0).findViewById(R.id.tv_item_name)).getText().toString());
    }
}
