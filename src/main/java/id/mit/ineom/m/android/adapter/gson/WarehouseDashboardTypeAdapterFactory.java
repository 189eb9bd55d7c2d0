/*
 * Reads a WarehouseDashboard from a JSON object by loading it as a tree and converting two
 * sections with list adapters fetched once when the adapter is built. The type, subtype and ticket
 * arrays of the summary section are merged into one list of summary blocks, and activity_list
 * becomes the activity list. Only WarehouseDashboard and its subclasses are handled; for other
 * types the factory returns null so Gson tries its other factories.
 */
package id.mit.ineom.m.android.adapter.gson;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import id.mit.ineom.m.android.model.WarehouseActivityModel;
import id.mit.ineom.m.android.model.WarehouseDashboard;
import id.mit.ineom.m.android.model.WarehouseSummaryBlock;
import id.mit.ineom.m.android.model.WarehouseTicketActivitySummaryBlock;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WarehouseDashboardTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (!WarehouseDashboard.class.isAssignableFrom(type.getRawType())) {
            return null;
        }

        return (TypeAdapter<T>) new WarehouseDashboardTypeAdapter(gson);
    }

    private static class WarehouseDashboardTypeAdapter extends TypeAdapter<WarehouseDashboard> {

        private TypeAdapter<JsonElement> jsonAdapter;
        private TypeAdapter<List<WarehouseSummaryBlock>> summaryBlockListAdapter;
        private TypeAdapter<List<WarehouseTicketActivitySummaryBlock>> ticketSummaryBlockListAdapter;
        private TypeAdapter<List<WarehouseActivityModel>> activityListAdapter;

        private WarehouseDashboardTypeAdapter(Gson gson) {
            this.jsonAdapter = gson.getAdapter(JsonElement.class);
            this.summaryBlockListAdapter = (TypeAdapter<List<WarehouseSummaryBlock>>) gson.getAdapter(TypeToken.get(new TypeToken<List<WarehouseSummaryBlock>>() {}.getType()));
            this.ticketSummaryBlockListAdapter = (TypeAdapter<List<WarehouseTicketActivitySummaryBlock>>) gson.getAdapter(TypeToken.get(new TypeToken<List<WarehouseTicketActivitySummaryBlock>>() {}.getType()));
            this.activityListAdapter = (TypeAdapter<List<WarehouseActivityModel>>) gson.getAdapter(TypeToken.get(new TypeToken<List<WarehouseActivityModel>>() {}.getType()));
        }

        @Override
        public void write(JsonWriter out, WarehouseDashboard value) {
            // do nothing
        }

        @Override
        public WarehouseDashboard read(JsonReader in) throws IOException {
            WarehouseDashboard data = new WarehouseDashboard();

            JsonObject root = jsonAdapter.read(in).getAsJsonObject();
            {
                // Each key read here is required: a missing summary, type, subtype or ticket makes
                // get return null and the read fail with NullPointerException, and each must be
                // the object or array its getAs call expects.
                JsonObject summary = root.get("summary").getAsJsonObject();
                List<WarehouseSummaryBlock> typeBlocks = summaryBlockListAdapter.fromJson(summary.get("type").getAsJsonArray().toString());
                List<WarehouseSummaryBlock> subtypeBlocks = summaryBlockListAdapter.fromJson(summary.get("subtype").getAsJsonArray().toString());
                List<WarehouseTicketActivitySummaryBlock> ticketStatusBlocks = ticketSummaryBlockListAdapter.fromJson(summary.get("ticket").getAsJsonArray().toString());

                // Order is all type blocks, then subtype blocks, then ticket status blocks; the
                // ticket blocks fit in this list because WarehouseTicketActivitySummaryBlock is a
                // WarehouseSummaryBlock.
                List<WarehouseSummaryBlock> summaryBlocks = new ArrayList<>();
                summaryBlocks.addAll(typeBlocks);
                summaryBlocks.addAll(subtypeBlocks);
                summaryBlocks.addAll(ticketStatusBlocks);
                data.setSummaryBlocks(summaryBlocks);
            }

            {
                // activity_list must be present and an array; getAsJsonArray returns null for an
                // absent key, so toString would then throw.
                List<WarehouseActivityModel> models = activityListAdapter.fromJson(root.getAsJsonArray("activity_list").toString());
                data.setActivityList(models);
            }

            return data;
        }
    }
}
