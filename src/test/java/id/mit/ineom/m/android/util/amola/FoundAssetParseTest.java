package id.mit.ineom.m.android.util.amola;

import static org.junit.Assert.assertEquals;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import id.mit.ineom.m.android.model.FoundBeldeTraAsset;

/** A found asset read from the asset search's answer keeps its form id and field id apart. */
@RunWith(RobolectricTestRunner.class)
public class FoundAssetParseTest {

    @Test
    public void readsTheFormIdAndTheFieldId() {
        String json = "[{\"part_id\":1,\"part_name\":\"Rectifier\",\"apg_id\":2,\"assetphysicalgroup2_name\":\"Power\","
                + "\"brand_name\":\"Brand\",\"id\":\"42\",\"serialnumber\":\"SN1\",\"barcodenumber\":\"BC001\",\"owner\":\"Owner\","
                + "\"siteoperator_id\":3,\"siteoperator_code\":\"S3\",\"siteoperator_name\":\"Site\",\"note\":null,"
                + "\"picture\":null,\"picturefar\":null,\"maintenanceform_id\":7,\"maintenanceformfields_id\":11,"
                + "\"maintenanceformfields_code\":\"F11\",\"source\":\"ASSET\"}]";
        List<FoundBeldeTraAsset> found = new GsonBuilder()
                .registerTypeAdapterFactory(new AssetBeldeTraHelper.AssetBeldeTraTypeAdapterFactory()).create()
                .fromJson(json, new TypeToken<List<FoundBeldeTraAsset>>() { }.getType());
        assertEquals(Integer.valueOf(7), found.get(0).getMaintenanceFormId());
        assertEquals(Integer.valueOf(11), found.get(0).getFieldId());
    }
}
