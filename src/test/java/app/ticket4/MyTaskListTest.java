package app.ticket4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.maintenance.WelvoLixUtil;
import app.res3.AlertBottomSheetDialog;
import app.technicalsupport.ActionDialogMenusRelatedActivities;
import app.technicalsupport.ActionTechnicalSupportDialog;
import backend.Backend;
import id.mit.ineom.discuss.android.nice.GeneralAppsHome;
import id.mit.ineom.discuss.android.nice.MyTaskActivity;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.ui.common.IneomBoxedText;
import id.mit.ineom.m.android.ui.common.SearchBarView;

/** The app home's "My tickets" menu (trigger mytask) opens MyTaskActivity, whose list shows the user's incident tickets; a row's action
 *  sheet follows a ticket up (its success sheet showing only Close), and the list loads it again as in progress; the search bar filters the list; a related
 *  site of the multi-site ticket is taken over, and its sheet closed; the list's switch goes offline and back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MyTaskListTest {
    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        Backend.stop();
    }

    /** The row at position, scrolled to as a user would (a row is taller than half the list). */
    private static View row(RecyclerView list, int position) {
        if (list.getAdapter() != null && position < list.getAdapter().getItemCount()) {
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String status(RecyclerView list, int position) {
        View row = row(list, position);
        return row == null ? null : ((IneomBoxedText) row.findViewById(ViewIds.boxed_text_1)).getInfoText();
    }

    private static <T> T shown(FragmentManager manager, Class<T> type) {
        T found = null;
        for (Fragment f : manager.getFragments()) if (type.isInstance(f) && f.isAdded()) found = type.cast(f);
        return found;
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** A tap on a control a user can see: shown, with a size on screen. */
    private static void tap(View control) {
        assertTrue(control.isShown() && control.getWidth() > 0 && control.getHeight() > 0);
        control.performClick();
    }

    /** App 1's home, its "Tasks" group (expanded) -> "My tickets" (trigger mytask). */
    private static MyTaskActivity openMyTasks() throws Exception {
        Backend.signIn("tech1", "secret123");
        GeneralAppsHome home = Robolectric.buildActivity(GeneralAppsHome.class, new Intent(RuntimeEnvironment.getApplication(),
                GeneralAppsHome.class).putExtra("APPS_ID", "1").putExtra("APPS_NAME", "My Task")).setup().get();
        Backend.settle();
        View item = withText(home.getWindow().getDecorView(), "My tickets");
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        item.performClick();
        MyTaskActivity screen = (MyTaskActivity) Backend.next(home);
        RecyclerView list = screen.findViewById(ViewIds.rv_mytask);
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && row(list, 1) != null);
        return screen;
    }

    @Test
    public void listsTicketsAndFollowsOneUp() throws Exception {
        MyTaskActivity screen = openMyTasks();
        RecyclerView list = screen.findViewById(ViewIds.rv_mytask);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("IM-009302", ((TextView) row(list, 1).findViewById(ViewIds.tv_ticket_id)).getText().toString());
        assertEquals("NEW", status(list, 1));

        // the row opens the ticket's detail sheet, its More the action sheet
        tap(row(list, 1).findViewById(ViewIds.my_task_container));
        Backend.settle();
        TicketDetailFragment2 detail = shown(screen.getSupportFragmentManager(), TicketDetailFragment2.class);
        RecyclerView details = detail.requireDialog().findViewById(ViewIds.ticket_detail_recycler);
        Backend.await(() -> details.getAdapter() != null && details.getAdapter().getItemCount() > 0);
        assertTrue(details.getAdapter().getItemCount() > 0);
        detail.dismiss();
        tap(row(list, 1).findViewById(ViewIds.btn_more));
        Backend.settle();
        TicketActionFragment sheet = shown(screen.getSupportFragmentManager(), TicketActionFragment.class);
        assertNotNull(sheet);
        sheet.requestFollowUp();
        Backend.await(() -> "IN PROGRESS".equals(status(list, 1)));
        assertEquals("IN PROGRESS", status(list, 1));
        // the success sheet shows its one button, with its word
        AlertBottomSheetDialog done = shown(screen.getSupportFragmentManager(), AlertBottomSheetDialog.class);
        assertEquals(View.GONE, done.requireBinding().buttonConfirm.getVisibility());
        assertEquals(View.GONE, done.requireBinding().buttonCancel.getVisibility());
        assertEquals("Close", done.requireBinding().buttonClose.getText().toString());

        ((SearchBarView) screen.findViewById(ViewIds.search)).setValue("rectifier");
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS); // the search bar's delay
        Backend.await(() -> list.getAdapter().getItemCount() == 1 && row(list, 0) != null);
        assertEquals("IM-009302", ((TextView) row(list, 0).findViewById(ViewIds.tv_ticket_id)).getText().toString());
    }

    /** The multi-site ticket's related sites: Follow up on a site held by no one takes it over (take_task.json) and
     *  the sheet's list reads it again with the user as assignee; a second Follow up follows it up. */
    @Test
    public void takesOverARelatedSite() throws Exception {
        MyTaskActivity screen = openMyTasks();
        row(screen.findViewById(ViewIds.rv_mytask), 0).findViewById(ViewIds.btn_more).performClick();
        Backend.settle();
        ActionTechnicalSupportDialog sites = shown(screen.getSupportFragmentManager(), ActionTechnicalSupportDialog.class);
        RecyclerView siteList = sites.requireDialog().findViewById(ViewIds.rv_related_site);
        Backend.await(() -> siteList.getAdapter() != null && siteList.getAdapter().getItemCount() == 2 && row(siteList, 0) != null);
        TextView assignee = row(siteList, 0).findViewById(ViewIds.text_assignee_name);
        assertEquals("", assignee.getText().toString());

        row(siteList, 0).performClick();
        Backend.settle();
        ActionDialogMenusRelatedActivities menu = shown(screen.getSupportFragmentManager(), ActionDialogMenusRelatedActivities.class);
        menu.requireDialog().findViewById(ViewIds.action_follow_up).performClick();
        Backend.settle();
        shown(menu.getChildFragmentManager(), AlertBottomSheetDialog.class).requireDialog().findViewById(ViewIds.button_confirm).performClick();
        Backend.await(() -> row(siteList, 0) != null
                && "tech1".contentEquals(((TextView) row(siteList, 0).findViewById(ViewIds.text_assignee_name)).getText()));
        assertEquals("tech1", ((TextView) row(siteList, 0).findViewById(ViewIds.text_assignee_name)).getText().toString());

        // now the user's: following it up stores the site's ticket for offline work and the list reads it in progress
        row(siteList, 0).performClick();
        Backend.settle();
        menu = shown(screen.getSupportFragmentManager(), ActionDialogMenusRelatedActivities.class);
        menu.requireDialog().findViewById(ViewIds.action_follow_up).performClick();
        Backend.settle();
        shown(menu.getChildFragmentManager(), AlertBottomSheetDialog.class).requireDialog().findViewById(ViewIds.button_confirm).performClick();
        Backend.await(() -> row(siteList, 0) != null
                && "IN PROGRESS".contentEquals(((TextView) row(siteList, 0).findViewById(ViewIds.text_ticket_status)).getText()));
        assertEquals("IN PROGRESS", ((TextView) row(siteList, 0).findViewById(ViewIds.text_ticket_status)).getText().toString());
        assertTrue(WelvoLixUtil.INSTANCE.hasOfflineTicket(9311));

        // the sheet can't be cancelled: its header's Close takes it and the ticket's sheet under it away
        tap(sites.requireDialog().findViewById(ViewIds.image_close));
        Backend.settle();
        assertNull(shown(screen.getSupportFragmentManager(), ActionTechnicalSupportDialog.class));
        assertNull(shown(screen.getSupportFragmentManager(), TicketActionFragment.class));
    }

    /** The list's switch goes offline, listing the tickets kept on the device, and back online to the server's list. */
    @Test
    public void switchListsTheTicketsKeptOffline() throws Exception {
        MyTaskActivity screen = openMyTasks();
        RecyclerView list = screen.findViewById(ViewIds.rv_mytask);
        WelvoLixUtil.INSTANCE.mergeOfflineJson(new JSONObject().put("ticket_id", "9399").put("ticket_number", "IM-009399")
                .put("ticket_type", "IM").put("ticket_subtype", "1-CORRECTIVE").put("ticket_ticketstatus", "NEW"), 9399);
        tap(screen.findViewById(ViewIds.action_switch_online));
        Backend.await(() -> list.getAdapter().getItemCount() == 1 && row(list, 0) != null);
        assertEquals("IM-009399", ((TextView) row(list, 0).findViewById(ViewIds.tv_ticket_id)).getText().toString());
        MyTaskFragment2 tasks = shown(screen.getSupportFragmentManager(), MyTaskFragment2.class);
        assertFalse(tasks.isTicketOnline());
        tap(screen.findViewById(ViewIds.action_switch_online));
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(tasks.isTicketOnline());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** The list's view made again while the fragment is kept (as in a back stack) lists the server's tickets once. */
    @Test
    public void listsTheTicketsOnceWhenItsViewIsMadeAgain() throws Exception {
        MyTaskActivity screen = openMyTasks();
        MyTaskFragment2 tasks = shown(screen.getSupportFragmentManager(), MyTaskFragment2.class);
        screen.getSupportFragmentManager().beginTransaction().detach(tasks).commitNow();
        screen.getSupportFragmentManager().beginTransaction().attach(tasks).commitNow();
        Backend.settle();
        RecyclerView list = screen.findViewById(ViewIds.rv_mytask);
        Backend.await(() -> list.getAdapter() != null && row(list, 1) != null);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("IM-009302", ((TextView) row(list, 1).findViewById(ViewIds.tv_ticket_id)).getText().toString());
    }

    /** The action sheet's "copy information" opens the copy sheet: with no section ticked copying only hints; with
     *  Detail ticked the clipboard gets the ticket's detail (get_my_task_detail.json) and the sheet closes. */
    @Test
    public void copiesTicketInformation() throws Exception {
        MyTaskActivity screen = openMyTasks();
        row(screen.findViewById(ViewIds.rv_mytask), 1).findViewById(ViewIds.btn_more).performClick();
        Backend.settle();
        TicketActionFragment actions = shown(screen.getSupportFragmentManager(), TicketActionFragment.class);
        View copyRow = withText(actions.requireDialog().getWindow().getDecorView(),
                screen.getString(id.mit.ineom.m.android.StringResourceIds.menu_action_copy_information));
        while (!copyRow.hasOnClickListeners()) copyRow = (View) copyRow.getParent();
        copyRow.performClick();
        Backend.settle();
        TicketDetailFragment sheet = shown(screen.getSupportFragmentManager(), TicketDetailFragment.class);
        View root = sheet.requireDialog().getWindow().getDecorView();
        root.findViewById(id.mit.ineom.m.android.R.id.copy_button).performClick();
        assertEquals(screen.getString(id.mit.ineom.m.android.StringRes.alarm_list_alert_select_one_more_copy),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        View detail = withText(root.findViewById(ViewIds.content_recycler), "Detail");
        while (!detail.hasOnClickListeners()) detail = (View) detail.getParent();
        detail.performClick();
        root.findViewById(id.mit.ineom.m.android.R.id.copy_button).performClick();
        Backend.settle();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) screen.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.contains("Summary: Rectifier alarm\n"));
        assertTrue(copied, copied.contains("Number: IM-009302\n"));
        assertEquals(null, shown(screen.getSupportFragmentManager(), TicketDetailFragment.class));
    }
}
