package app.repository3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.Collections;
import java.util.List;

import app.res2.ServiceLocator;
import app.ticket2.Ticket2;
import app.tickets.TicketTextKt;
import backend.Backend;
import id.mit.cts.data.ApiResult;
import id.mit.cts.data.WorkInfoPage;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import ticket.query.SelectionFilterList;
import ticket.query.WorkInfoParam;

/** The ticket module's client against the backend stand-in: sign-on, the incident list and a ticket, a work info note. */
@RunWith(RobolectricTestRunner.class)
public class CtsTicketsTest {
    private Context context;

    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        Backend.stop();
    }

    /** Signed in to the app as tech1, as the host the ticket module runs in, on a network that is online. */
    @Before
    public void signIn() throws Exception {
        context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        Backend.signIn("tech1", "secret123");
    }

    @SuppressWarnings("unchecked")
    private static <T> T first(kotlinx.coroutines.flow.Flow<?> flow) throws InterruptedException {
        // The flows start with Loading; the answer is the last item
        List<?> items = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> FlowKt.toList((kotlinx.coroutines.flow.Flow) flow, new java.util.ArrayList<>(), (kotlin.coroutines.Continuation) c));
        ApiResult<?> result = (ApiResult<?>) items.get(items.size() - 1);
        assertTrue(String.valueOf(result), result instanceof ApiResult.Success);
        return (T) ((ApiResult.Success<?>) result).getValue();
    }

    private static List<Ticket2> incidents() throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> ServiceLocator.INSTANCE.createApiClient()
                .getTicketList("incidentticket", "", 1, 15, 0, Collections.emptyMap(), new SelectionFilterList(Collections.emptyList()), (kotlin.coroutines.Continuation) c));
    }

    @Test
    public void signsOnAndShowsTheSeededTickets() throws Exception {
        ApiResult<?> signOn = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> ServiceLocator.INSTANCE.createLocalStore(context).initiate((kotlin.coroutines.Continuation) c));
        assertTrue(String.valueOf(signOn), signOn instanceof ApiResult.Success);

        List<Ticket2> tickets = incidents();
        assertEquals(2, tickets.size());
        assertEquals("IM-0001", tickets.get(0).getNumber());
        assertEquals("Assigned", tickets.get(0).getStatus().getName());
        Ticket2 detail = first(ServiceLocator.INSTANCE.createApiClient().getTicketDetail("incidentticket", "IM-0002"));
        assertEquals("Rectifier alarm at Site B", detail.getTitle());
    }

    @Test
    public void aWorkInfoNoteShowsOnTheNextRead() throws Exception {
        TicketApi2 tickets = ServiceLocator.INSTANCE.createCoordinator();
        Ticket2 ticket = incidents().get(0);
        first(tickets.applyTicketAction("incidentticket", ticket.getNumber(), new WorkInfoParam(ticket.getNumber(), "Replaced the IDU")));
        kotlinx.coroutines.flow.Flow<?> read = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> tickets.loadWorkInfo(ticket, (kotlin.coroutines.Continuation) c));
        WorkInfoPage page = first(read);
        assertEquals(3, page.getTotal());
        assertEquals("Replaced the IDU", page.getData().get(2).getRemark());
    }

    /** A ticket nobody is assigned to names its creator in the list row. */
    @Test
    public void anUnassignedTicketNamesItsCreator() throws Exception {
        Ticket2 unassigned = incidents().get(1);
        assertEquals("super1", TicketTextKt.assigneeOrCreatorName(unassigned));
    }
}
