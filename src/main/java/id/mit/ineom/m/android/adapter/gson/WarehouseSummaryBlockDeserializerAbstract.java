/*
 * Turns one Gson JSON object into a WarehouseSummaryBlock and picks the concrete class by which id
 * keys are present. Value and percentage are read the same way for every shape and fall back to 0
 * when they are absent or null. Id, code and name come from either the subtype key set or the type
 * key set. The result is cast unchecked to T, so callers get whichever instance the branch built.
 */
package id.mit.ineom.m.android.adapter.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import id.mit.ineom.m.android.model.WarehouseSummaryBlock;
import id.mit.ineom.m.android.model.WarehouseTicketActivitySummaryBlock;

import java.lang.reflect.Type;

public class WarehouseSummaryBlockDeserializerAbstract<T extends WarehouseSummaryBlock> implements JsonDeserializer<T> {
    @SuppressWarnings("UnnecessaryLocalVariable")
    @Override
    public T deserialize(
            JsonElement json,
            Type typeOfT,
            JsonDeserializationContext context
    ) {
        JsonObject jsonObject = json.getAsJsonObject();
        int id = -1;
        String code = null;
        String name = null;
        // A missing key and a JSON null both give 0. For example, {"value": null} gives 0 and
        // {"value": 7} gives 7.
        int value = jsonObject.has("value") && !jsonObject.get("value").isJsonNull() ? jsonObject.get("value").getAsInt() : 0;
        int percentage = jsonObject.has("percentage") && !jsonObject.get("percentage").isJsonNull() ? jsonObject.get("percentage").getAsInt() : 0;

        WarehouseSummaryBlock warehouseSummaryBlock = null;

        // This branch is tested first because a subtype object that also carries total is the
        // richer activity form. Keys whtasksubtype_id plus total select
        // WarehouseTicketActivitySummaryBlock, while whtasksubtype_id alone falls through to the
        // next branch.
        if (jsonObject.has("whtasksubtype_id") && jsonObject.has("total")) {
            // if JSON response are list of warehouse task id, code, name, and total
            WarehouseTicketActivitySummaryBlock item = new WarehouseTicketActivitySummaryBlock();
            // The same instance is also held as the base type, so the shared setters after the
            // branches fill it too.
            warehouseSummaryBlock = item;

            id = jsonObject.get("whtasksubtype_id").getAsInt();
            code = jsonObject.get("whtasksubtype_code").getAsString();
            name = jsonObject.get("whtasksubtype_name").getAsString();
            // Each count becomes 0 when its JSON value is null.
            int total = jsonObject.get("total").isJsonNull() ? 0 : jsonObject.get("total").getAsInt();
            int complete = jsonObject.get("complete").isJsonNull() ? 0 : jsonObject.get("complete").getAsInt();
            int incomplete = jsonObject.get("incomplete").isJsonNull() ? 0 : jsonObject.get("incomplete").getAsInt();
            int openTask = jsonObject.get("open_task").isJsonNull() ? 0 : jsonObject.get("open_task").getAsInt();
            item.setTotal(total);
            item.setComplete(complete);
            item.setIncomplete(incomplete);

            item.setOpenTask(openTask);
        } else if (jsonObject.has("whtasksubtype_id")) {
            warehouseSummaryBlock = new WarehouseSummaryBlock();
            id = jsonObject.get("whtasksubtype_id").getAsInt();
            code = jsonObject.get("whtasksubtype_code").getAsString();
            name = jsonObject.get("whtasksubtype_name").getAsString();
        } else if (jsonObject.has("whtasktype_id")) {
            warehouseSummaryBlock = new WarehouseSummaryBlock();
            id = jsonObject.get("whtasktype_id").getAsInt();
            code = jsonObject.get("whtasktype_code").getAsString();
            name = jsonObject.get("whtasktype_name").getAsString();
        }

        // Shared fields are set after the branch, so whichever instance was built gets id, code,
        // name, value and percentage.
        warehouseSummaryBlock.setId(id);
        warehouseSummaryBlock.setCode(code);
        warehouseSummaryBlock.setName(name);
        warehouseSummaryBlock.setValue(value);
        warehouseSummaryBlock.setPercentage(percentage);

        // The cast is unchecked; the runtime class is whatever the chosen branch created.
        return (T) warehouseSummaryBlock;
    }
}
