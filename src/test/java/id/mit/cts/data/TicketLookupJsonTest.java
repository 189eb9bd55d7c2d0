package id.mit.cts.data;

import static org.junit.Assert.assertEquals;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;

import org.junit.Test;

import app.ticket2.MoshiProvider;

/** Ticket lookups read from the server's JSON through the app's Moshi and its generated adapters. */
public class TicketLookupJsonTest {
    private final JsonAdapter<TicketImpact> adapter = MoshiProvider.INSTANCE.getMoshi().adapter(TicketImpact.class);

    @Test
    public void impactIsRead() throws Exception {
        TicketImpact impact = adapter.fromJson("{\"id\":3,\"code\":\"HIGH\",\"name\":\"High\",\"extra\":1}");
        assertEquals("3", impact.getItemId());
        assertEquals("HIGH", impact.getItemCode());
        assertEquals("High", impact.getItemName());
    }

    @Test(expected = JsonDataException.class)
    public void impactWithoutCodeIsRefused() throws Exception {
        adapter.fromJson("{\"id\":3,\"name\":\"High\"}");
    }

    @Test
    public void changeSubtypeHasItsUrlPath() throws Exception {
        TicketSubtype subtype = MoshiProvider.INSTANCE.getMoshi().adapter(TicketSubtype.class)
                .fromJson("{\"ticketSubtypeId\":5,\"ticketSubtypeCode\":\"CMT\",\"ticketSubtypeName\":\"Change\"}");
        assertEquals("ticketingchange", TicketTypeContext.Companion.typeUrlPath(subtype.getTypeInfo()));
    }
}
