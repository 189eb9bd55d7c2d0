package id.mit.cts.ticketdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.Collections;
import java.util.List;

import adapter.HistoryListAdapter;
import app.res2.ResourceIds;
import app.res2.ServiceLocator;
import app.ticket.detail.TicketDetailFragment;
import app.ticket2.Ticket2;
import app.ticket2.TicketSubtypeLabelKtKt;
import backend.Backend;
import id.mit.cts.ticketdetail.event.EventTicketDetailActivity;
import id.mit.cts.ticketdetail.incident.IncidentTicketDetailActivity;
import id.mit.cts.ticketdetail.problem.ProblemTicketDetailActivity;
import id.mit.cts.ticketdetail.service.ServiceTicketDetailActivity;
import id.mit.cts.ticketlist.TicketListWfmActivity;
import id.mit.cts.ui.view.ActoPicklistSelectionFormView;
import id.mit.cts.ui.view.SelectionFormView;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import ticket.query.SelectionFilterList;
import app.res2.StringResources;
import id.mit.cts.ui.view.ProgressButton;
import ticketmenu.AddWorkInfoBottomSheet;
import ticketmenu.ChangeTicketStatusBottomSheetDialogFragment;
import ticketmenu.ProblemStatusSheet;
import ticketmenu.ResolutionBottomSheet;
import ticketmenu.TicketWfmBottomSheetDialogFragment;

/**
 * A ticket's detail screen, opened as the ticket list opens it: each type's pages lay out and show the ticket the
 * server keeps (its resolution categories on the resolution page), and the timeline page and the list's timeline
 * sheet list the ticket's work info; the list's add-work-info sheet takes no empty note. Update sends the edited
 * fields and leaves edit mode. An incident's change-status sheet opens with its fields named and its confirm button
 * worded; its status field lists the server's statuses, and the one picked is saved. A problem set pending waits for
 * the reason picked from the server's list before it is saved. The resolution sheet waits for its fields, each
 * category listing those of the ones picked above it, and the server keeps the resolution set.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketDetailPagesTest {
    private Context context;

    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        Backend.stop();
    }

    @Before
    public void signIn() throws Exception {
        context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        Backend.signIn("tech1", "secret123");
        try {
            WorkManager.initialize(context, new Configuration.Builder().build());
        } catch (IllegalStateException alreadyInitialised) { }
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> ServiceLocator.INSTANCE.createLocalStore(context).initiate((kotlin.coroutines.Continuation) c));
    }

    private static Ticket2 firstTicket(String urlPath) throws InterruptedException {
        return tickets(urlPath).get(0);
    }

    private static List<Ticket2> tickets(String urlPath) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> ServiceLocator.INSTANCE.createApiClient()
                .getTicketList(urlPath, "", 1, 15, 0, Collections.emptyMap(), new SelectionFilterList(Collections.emptyList()), (kotlin.coroutines.Continuation) c));
    }

    private static View page(FragmentActivity screen, int position) throws InterruptedException {
        ((ViewPager2) screen.findViewById(ResourceIds.viewpager)).setCurrentItem(position, false);
        Backend.await(() -> {
            Fragment page = screen.getSupportFragmentManager().findFragmentByTag("f" + position);
            return page != null && page.getView() != null;
        });
        return screen.getSupportFragmentManager().findFragmentByTag("f" + position).getView();
    }

    /** The rows the list shows, once it lays out the first. */
    private static int rows(View page) throws InterruptedException {
        RecyclerView list = page.findViewById(ResourceIds.recyclerview);
        Backend.await(() -> list.getChildCount() > 0);
        return list.getAdapter().getItemCount();
    }

    @Test
    public void eachTypeShowsItsTicketResolutionAndWorkInfo() throws Exception {
        Object[][] screens = {{IncidentTicketDetailActivity.class, "incidentticket", "Hardware"},
                {EventTicketDetailActivity.class, "eventticket", "Power"},
                {ProblemTicketDetailActivity.class, "problemticket", null},
                {ServiceTicketDetailActivity.class, "serviceticket", null}};
        for (Object[] s : screens) {
            Ticket2 ticket = firstTicket((String) s[1]);
            Intent intent = new Intent(context, (Class<?>) s[0]).putExtra("extra_ticket", ticket)
                    .putExtra("extra_page_title", TicketSubtypeLabelKtKt.ticketSubtypeLabel(ticket.getSubtype(), context));
            @SuppressWarnings("unchecked")
            FragmentActivity screen = Robolectric.buildActivity((Class<? extends FragmentActivity>) s[0], intent).setup().get();
            TextView number = screen.findViewById(ResourceIds.text_ticketNumber);
            Backend.await(() -> ticket.getNumber().contentEquals(number.getText()));
            assertEquals(ticket.getNumber(), number.getText().toString());

            View general = page(screen, 0);
            View firstSection = general.findViewById(ResourceIds.container_generalIInfo_header) != null
                    ? general.findViewById(ResourceIds.text_subtitle_generalInfo) : general.findViewById(ResourceIds.text_subtitle_problemDetail);
            // A section's subtitle names the fields it holds
            assertTrue(((TextView) firstSection).getText().length() > 0);

            SelectionFormView category = page(screen, 3).findViewById(ResourceIds.form_resolutionCategory1);
            if (s[2] != null) assertEquals(s[2], category.getValue().get(0).getName());

            assertEquals(2, rows(page(screen, 6)));
            screen.finish();
        }
    }

    @Test
    public void updateSendsTheEditedSummary() throws Exception {
        Ticket2 ticket = firstTicket("incidentticket");
        Intent intent = new Intent(context, IncidentTicketDetailActivity.class).putExtra("extra_ticket", ticket)
                .putExtra("extra_page_title", TicketSubtypeLabelKtKt.ticketSubtypeLabel(ticket.getSubtype(), context));
        FragmentActivity screen = Robolectric.buildActivity(IncidentTicketDetailActivity.class, intent).setup().get();
        TextView number = screen.findViewById(ResourceIds.text_ticketNumber);
        Backend.await(() -> ticket.getNumber().contentEquals(number.getText()));
        View general = page(screen, 0);
        screen.findViewById(ResourceIds.button_edit).performClick();
        Backend.settle();
        ((EditText) general.findViewById(ResourceIds.form_summary).findViewById(ResourceIds.edittext)).setText("Link restored");
        Backend.settle();
        screen.findViewById(ResourceIds.button_update).performClick();
        View updateBar = screen.findViewById(ResourceIds.container_actionUpdateButton);
        Backend.await(() -> !updateBar.isShown());
        assertEquals("Link restored", firstTicket("incidentticket").getSummary());
        assertFalse(updateBar.isShown()); // edit mode ends once the update succeeds
    }

    /** The sheet of that type the screen shows. */
    private static <T extends Fragment> T shown(FragmentActivity screen, Class<T> type) throws InterruptedException {
        Backend.settle();
        return type.cast(screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    @Test
    public void addWorkInfoWaitsForANote() throws Exception {
        Ticket2 ticket = firstTicket("incidentticket");
        Intent intent = new Intent(context, TicketListWfmActivity.class)
                .putExtra(TicketListWfmActivity.EXTRA_TYPE_CONTEXT, ticket.getSubtype().getTypeInfo());
        FragmentActivity list = Robolectric.buildActivity(TicketListWfmActivity.class, intent).setup().get();
        RecyclerView tickets = list.findViewById(ResourceIds.recycler_ticket);
        Backend.await(() -> tickets.getChildCount() > 0);
        tickets.getChildAt(0).performClick();
        shown(list, TicketWfmBottomSheetDialogFragment.class).getDialog().findViewById(ResourceIds.container_addWorkInfo).performClick();
        View sheet = shown(list, AddWorkInfoBottomSheet.class).getView();
        Button submit = sheet.findViewById(ResourceIds.button);
        assertFalse(submit.isEnabled()); // an empty note is not sent
        ((EditText) sheet.findViewById(ResourceIds.form_remark).findViewById(ResourceIds.edittext)).setText("Rectifier module replaced");
        Backend.settle();
        assertTrue(submit.isEnabled());
    }

    @Test
    public void changeStatusSheetSavesThePickedStatus() throws Exception {
        Ticket2 ticket = firstTicket("incidentticket");
        Intent intent = new Intent(context, TicketListWfmActivity.class)
                .putExtra(TicketListWfmActivity.EXTRA_TYPE_CONTEXT, ticket.getSubtype().getTypeInfo());
        FragmentActivity list = Robolectric.buildActivity(TicketListWfmActivity.class, intent).setup().get();
        RecyclerView tickets = list.findViewById(ResourceIds.recycler_ticket);
        Backend.await(() -> tickets.getChildCount() > 1);
        tickets.getChildAt(1).performClick();
        shown(list, TicketWfmBottomSheetDialogFragment.class).getDialog().findViewById(ResourceIds.container_changeStatus).performClick();
        Fragment statusSheet = shown(list, ChangeTicketStatusBottomSheetDialogFragment.class);
        assertEquals(ChangeTicketStatusBottomSheetDialogFragment.class, statusSheet.getClass()); // not the problem sheet
        View sheet = statusSheet.getView();
        assertEquals("status", ((SelectionFormView) sheet.findViewById(ResourceIds.form_status)).getName());
        ProgressButton confirm = sheet.findViewById(ResourceIds.button_confirm);
        assertEquals(context.getString(StringResources.cts_ticketAction_changeTicketStatus), confirm.getButtonText().toString());

        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true); // as after a tap
        sheet.findViewById(ResourceIds.form_status).findViewById(ResourceIds.text_viewAll).performClick();
        Backend.settle();
        View picker = ((DialogFragment) statusSheet.getChildFragmentManager().getFragments().get(0)).getDialog().getWindow().getDecorView();
        RecyclerView statuses = picker.findViewById(ResourceIds.recycler_filterItemList);
        Backend.await(() -> statuses.getChildCount() == 5);
        View pending = statuses.getChildAt(3);
        while (!pending.hasOnClickListeners()) pending = ((ViewGroup) pending).getChildAt(0);
        pending.performClick();
        Backend.settle();
        confirm.findViewById(ResourceIds.button).performClick();
        Backend.await(() -> !statusSheet.isAdded());
        assertEquals("PENDING", tickets("incidentticket").get(1).getStatus().getCode());
    }

    @Test
    public void listRowsShownTakeTheSelectionModeSwitchedOn() throws Exception {
        Intent intent = new Intent(context, TicketListWfmActivity.class)
                .putExtra(TicketListWfmActivity.EXTRA_TYPE_CONTEXT, firstTicket("incidentticket").getSubtype().getTypeInfo());
        FragmentActivity list = Robolectric.buildActivity(TicketListWfmActivity.class, intent).setup().get();
        RecyclerView tickets = list.findViewById(ResourceIds.recycler_ticket);
        Backend.await(() -> tickets.getChildCount() > 0);
        assertEquals(View.GONE, tickets.getChildAt(0).findViewById(ResourceIds.checkbox_item).getVisibility());
        ((HistoryListAdapter) tickets.getAdapter()).updateMultiSelection(true);
        Backend.settle();
        tickets.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        tickets.layout(0, 0, 1080, 2000);
        assertEquals(View.VISIBLE, tickets.getChildAt(0).findViewById(ResourceIds.checkbox_item).getVisibility());
    }

    /** Opens the field's list and picks the item at that position. */
    private static void pick(Fragment sheet, View field, int position) throws InterruptedException {
        field.findViewById(ResourceIds.text_viewAll).performClick();
        Backend.settle();
        List<Fragment> pickers = sheet.getChildFragmentManager().getFragments();
        RecyclerView items = ((DialogFragment) pickers.get(pickers.size() - 1)).getDialog().findViewById(ResourceIds.recycler_filterItemList);
        Backend.await(() -> items.getChildCount() > position);
        View item = items.getChildAt(position);
        while (!item.hasOnClickListeners()) item = ((ViewGroup) item).getChildAt(0);
        item.performClick();
        Backend.settle();
    }

    @Test
    public void problemStatusSheetWaitsForThePendingReason() throws Exception {
        Intent intent = new Intent(context, TicketListWfmActivity.class)
                .putExtra(TicketListWfmActivity.EXTRA_TYPE_CONTEXT, firstTicket("problemticket").getSubtype().getTypeInfo());
        FragmentActivity list = Robolectric.buildActivity(TicketListWfmActivity.class, intent).setup().get();
        RecyclerView tickets = list.findViewById(ResourceIds.recycler_ticket);
        Backend.await(() -> tickets.getChildCount() > 1);
        tickets.getChildAt(1).performClick();
        shown(list, TicketWfmBottomSheetDialogFragment.class).getDialog().findViewById(ResourceIds.container_changeStatus).performClick();
        ProblemStatusSheet statusSheet = shown(list, ProblemStatusSheet.class);
        ViewGroup form = (ViewGroup) statusSheet.getView().findViewById(ResourceIds.form_status).getParent();
        Button confirm = statusSheet.getView().findViewById(ResourceIds.button_confirm).findViewById(ResourceIds.button);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true); // as after a tap
        pick(statusSheet, form.findViewById(ResourceIds.form_status), 3); // users.json: Pending
        assertFalse(confirm.isEnabled());
        View reason = null;
        for (int i = 0; i < form.getChildCount(); i++) {
            View field = form.getChildAt(i);
            if (field instanceof ActoPicklistSelectionFormView && field.isShown() && field.getId() != ResourceIds.form_status) reason = field;
        }
        pick(statusSheet, reason, 0);
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        Backend.await(() -> !statusSheet.isAdded());
        assertEquals("PENDING", tickets("problemticket").get(1).getStatus().getCode());
    }

    @Test
    public void resolutionSheetWaitsForItsFieldsAndSetsTheResolution() throws Exception {
        Intent intent = new Intent(context, TicketListWfmActivity.class)
                .putExtra(TicketListWfmActivity.EXTRA_TYPE_CONTEXT, firstTicket("incidentticket").getSubtype().getTypeInfo());
        FragmentActivity list = Robolectric.buildActivity(TicketListWfmActivity.class, intent).setup().get();
        RecyclerView tickets = list.findViewById(ResourceIds.recycler_ticket);
        Backend.await(() -> tickets.getChildCount() > 1);
        tickets.getChildAt(1).performClick();
        shown(list, TicketWfmBottomSheetDialogFragment.class).getDialog().findViewById(ResourceIds.container_resolution).performClick();
        ResolutionBottomSheet sheet = shown(list, ResolutionBottomSheet.class);
        View form = sheet.getView();
        Button confirm = form.findViewById(ResourceIds.button_confirm).findViewById(ResourceIds.button);
        assertFalse(confirm.isEnabled()); // nothing given yet
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true); // as after a tap
        ((EditText) form.findViewById(ResourceIds.form_resolutionAction).findViewById(ResourceIds.edittext)).setText("Module replaced");
        pick(sheet, form.findViewById(ResourceIds.form_resolutionCategory1), 0); // users.json: Hardware
        pick(sheet, form.findViewById(ResourceIds.form_resolutionCategory2), 0); // Module replaced, of Hardware
        pick(sheet, form.findViewById(ResourceIds.form_resolutionCategory3), 1); // Outdoor unit, of both
        assertFalse(confirm.isEnabled()); // the root cause is still missing
        ((EditText) form.findViewById(ResourceIds.form_rootCause).findViewById(ResourceIds.edittext)).setText("Burnt module");
        Backend.settle();
        confirm.performClick();
        Backend.await(() -> !sheet.isAdded());
        Ticket2 resolved = tickets("incidentticket").get(1);
        assertEquals("Module replaced", resolved.getAction());
        assertEquals("Outdoor unit", resolved.getResolutionCategory3().getName());
    }

    @Test
    public void resolutionSheetOpensCategory2BeforeCategory1IsPicked() throws Exception {
        Intent intent = new Intent(context, TicketListWfmActivity.class)
                .putExtra(TicketListWfmActivity.EXTRA_TYPE_CONTEXT, firstTicket("incidentticket").getSubtype().getTypeInfo());
        FragmentActivity list = Robolectric.buildActivity(TicketListWfmActivity.class, intent).setup().get();
        RecyclerView tickets = list.findViewById(ResourceIds.recycler_ticket);
        Backend.await(() -> tickets.getChildCount() > 0);
        tickets.getChildAt(0).performClick();
        shown(list, TicketWfmBottomSheetDialogFragment.class).getDialog().findViewById(ResourceIds.container_resolution).performClick();
        ResolutionBottomSheet sheet = shown(list, ResolutionBottomSheet.class);
        int before = sheet.getChildFragmentManager().getFragments().size();
        sheet.getView().findViewById(ResourceIds.form_resolutionCategory2).findViewById(ResourceIds.text_viewAll).performClick();
        Backend.settle();
        assertTrue(sheet.getChildFragmentManager().getFragments().size() > before); // its picker opens
    }

    @Test
    public void listTimelineSheetListsTheWorkInfo() throws Exception {
        Ticket2 ticket = firstTicket("problemticket");
        Intent intent = new Intent(context, TicketListWfmActivity.class)
                .putExtra(TicketListWfmActivity.EXTRA_TYPE_CONTEXT, ticket.getSubtype().getTypeInfo());
        FragmentActivity list = Robolectric.buildActivity(TicketListWfmActivity.class, intent).setup().get();
        TicketDetailFragment.Companion.newInstance(ticket, false).show(list.getSupportFragmentManager(), null);
        Backend.settle();
        Fragment sheet = list.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TicketDetailFragment).findFirst().get();
        assertEquals(2, rows(sheet.getView()));
    }

    @Test
    public void listTimelineSheetIsRestoredAfterRotation() throws Exception {
        Ticket2 ticket = firstTicket("problemticket");
        Intent intent = new Intent(context, TicketListWfmActivity.class)
                .putExtra(TicketListWfmActivity.EXTRA_TYPE_CONTEXT, ticket.getSubtype().getTypeInfo());
        org.robolectric.android.controller.ActivityController<TicketListWfmActivity> screen =
                Robolectric.buildActivity(TicketListWfmActivity.class, intent).setup();
        TicketDetailFragment.Companion.newInstance(ticket, false).show(screen.get().getSupportFragmentManager(), null);
        Backend.settle();
        screen.recreate();
        Backend.settle();
        Fragment sheet = screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TicketDetailFragment).findFirst().get();
        assertEquals(2, rows(sheet.getView()));
    }
}
