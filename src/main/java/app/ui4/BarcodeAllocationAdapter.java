/*
 * Backs an AdapterView list of barcode requests, one row per scope, each with a count that the
 * row's minus and plus buttons change in steps of the item's maximum. Scopes come in through
 * loadFromJson as a JSON array of strings. The current scopes and counts go back out as objects
 * through toJsonArray. Each button stores its row position as its tag, and the shared onClick
 * reads that tag back to find the item, then refreshes all rows.
 */
package app.ui4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BarcodeAllocationAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Rows in display order; a row's position is its index into this list.
     */
    private final ArrayList<AllocationItem> items = new ArrayList<>();
    private final Context context;
    private final LayoutInflater inflater;

    public class AllocationItem {

        private String scope;
        private int count;
        /**
         * Step size for the plus and minus buttons; the class offers no setter for it.
         */
        private int maxCount = 20;

        public int getCount() {
            return count;
        }

        public int getMaxCount() {
            return maxCount;
        }

        public String getScope() {
            return scope;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setScope(String scope) {
            this.scope = scope;
        }
    }

    public BarcodeAllocationAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Builds one object per item with the keys scope and count. An item that throws while being
     * written is logged and left out, and the rest are still written.
     */
    public JSONArray toJsonArray() {
        JSONArray jArray = new JSONArray();
        for (int i = 0; i < items.size(); i++) {
            JSONObject jObj = new JSONObject();
            try {
                jObj.put("scope", items.get(i).getScope());
                jObj.put("count", items.get(i).getCount());
                jArray.put(jObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jArray;
    }

    /**
     * Appends one item per array entry, each with a starting count of 2. Existing items are kept,
     * and an entry that throws JSONException is logged and skipped.
     */
    public void loadFromJson(JSONArray from) {
        for (int i = 0; i < from.length(); i++) {
            try {
                String scope = from.getString(i);
                AllocationItem item = new AllocationItem();
                item.setScope(scope);
                item.setCount(2);
                items.add(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.size() > position ? this.items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AllocationItem allocationItem = items.get(position);
        LayoutInflater inflater = this.inflater;
        int barcodeAllocationLayoutId = LayoutIds.activity_my_task_custom_dialog_barcode_allocation_list_item;
        View itemView = inflater.inflate(barcodeAllocationLayoutId, parent, false);

        TextView scope = itemView.findViewById(ViewIds.barcode_allocation_scope);
        TextView count = itemView.findViewById(ViewIds.barcode_allocation_count);
        LinearLayout minusBtn = itemView.findViewById(ViewIds.barcode_allocation_min_btn);
        LinearLayout plusBtn = itemView.findViewById(ViewIds.barcode_allocation_plus_btn);

        minusBtn.setTag(position);
        minusBtn.setOnClickListener(this);

        plusBtn.setTag(position);
        plusBtn.setOnClickListener(this);

        scope.setText(allocationItem.getScope());
        // A count of 0 is shown as 2, the same starting count that loadFromJson sets.
        count.setText((allocationItem.getCount() == 0 ? 2 : allocationItem.getCount()) + " REQUEST BARCODES");

        return itemView;
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer position set in getView, unboxed here.
        int index = (int) v.getTag();
        int viewId = v.getId();
        // Minus subtracts the step only while the count is above it, so with a step of 20 a count
        // of 22 drops to 2, while 2 or 20 stays unchanged. Plus always adds the step, so 2 becomes
        // 22.
        if (viewId == ViewIds.barcode_allocation_min_btn) {
            if (items.get(index).getCount() > items.get(index).getMaxCount())
                items.get(index).setCount(items.get(index).getCount() - items.get(index).getMaxCount());
        } else if (viewId == ViewIds.barcode_allocation_plus_btn) {
            items.get(index).setCount(items.get(index).getCount() + items.get(index).getMaxCount());
        }
        notifyDataSetChanged();
    }
}
