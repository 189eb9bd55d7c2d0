package id.mit.ineom.m.android;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.base2.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The physical check screen of a ticket. The barcode is the site/config key the screen was opened
 * for.
 */
public class VellaRio extends BaseActivity {

    protected String barcode = "";

    public String getBarcode() {
        return barcode;
    }

    /** One row of the physical error dialog: the item's name and its barcode (or the reason). */
    public static class ErrorItem {
        private String description;
        private String barcode;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }
    }

    /** Lists ErrorItems in the physical error dialog; the row at the selected position is marked selected. */
    public static class ErrorListAdapter extends BaseAdapter {
        private final List<ErrorItem> items = new ArrayList<>();
        private final LayoutInflater inflater;
        private int selectedPosition = -1;

        public ErrorListAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }

        public void addItem(ErrorItem item) {
            items.add(item);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup parent) {
            if (view == null) {
                view = inflater.inflate(LayoutIds.activity_physical_check_custom_physical_error_list_item, parent, false);
            }
            ErrorItem item = items.get(i);
            ((TextView) view.findViewById(ViewIds.physical_error_item_title)).setText(item.getDescription());
            ((TextView) view.findViewById(ViewIds.physical_error_item_description)).setText(item.getBarcode());
            view.setSelected(i == selectedPosition);
            return view;
        }
    }
}
