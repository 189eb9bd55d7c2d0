package api.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import org.junit.Test;

import app.ticket2.NeCatalog;
import app.ticket2.PagedItems;
import id.mit.cts.data.NeCatalogJsonAdapter;

/** A CTS lookup page (the network element catalogue) read as the server sends it, through the app's adapters. */
public class LookupPageJsonTest {
    private final Moshi moshi = new Moshi.Builder()
            .add(new NeCatalogJsonAdapter())
            .add(new PageWrapperAdapterFactory())
            .build();

    @Test
    public void catalogPageKeepsTotalAndBuildsOnlyCompleteParts() throws Exception {
        JsonAdapter<PagedItems<NeCatalog>> adapter =
                moshi.adapter(Types.newParameterizedType(PagedItems.class, NeCatalog.class));
        PagedItems<NeCatalog> page = adapter.fromJson("{\"total\":12,\"data\":[{\"id\":5,\"neId\":\"NE-1\","
                + "\"necataloggroupId\":2,\"siteoperatorId\":9,\"siteoperatorCode\":\"OP\",\"siteoperatorName\":\"Operator\"}]}");

        assertEquals(12, page.getTotalCount());
        NeCatalog item = page.getData().get(0);
        assertEquals("5", item.getItemId());
        assertEquals("NE-1", item.getItemName());
        assertNull(item.getNe().getCatalogGroup());
        assertNotNull(item.getSiteOperator());
    }
}
