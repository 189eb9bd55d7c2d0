package id.mit.ineom.m.android.model;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A site area's overview keeps its chart points in time order, a point whose value is no number among them as 0. */
@RunWith(RobolectricTestRunner.class)
public class RegionalOverviewTest {
    @Test
    public void aPointWithoutANumberKeepsItsTime() throws Exception {
        String tiers = "{\"SILVER\":{},\"BRONZE\":{},\"PLATINUM\":{},\"GOLD\":{}}";
        RegionalOverview overview = new RegionalOverview(new JSONObject("{\"down\":" + tiers + ",\"total\":" + tiers
                + ",\"chart_data\":[{\"time\":\"10:00\",\"value\":\"n/a\"},{\"time\":\"09:00\",\"value\":3}]}"));
        assertEquals("09:00", overview.getChartDataList().get(0).getTime());
        assertEquals("10:00", overview.getChartDataList().get(1).getTime());
        assertEquals(0, overview.getChartDataList().get(1).getValue());
    }
}
