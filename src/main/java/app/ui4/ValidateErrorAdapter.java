/*
 * Lists validation errors through a BaseAdapter. Each row shows the field label, followed by the
 * error message in parentheses when there is one, and the form label beneath. setItems swaps in a
 * new list and refreshes the views.
 */
package app.ui4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ErrorRecord;
import id.mit.ineom.m.android.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class ValidateErrorAdapter extends BaseAdapter {
    private List<ErrorRecord> items = new ArrayList<>();
    private final LayoutInflater inflater;


    public ValidateErrorAdapter(Context c) {
        this.inflater = LayoutInflater.from(c);
    }

    public void setItems(List<ErrorRecord> items) {
        // The list is kept as given, not copied.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        // A position past the end returns null instead of throwing.
        return items.size() > i ? items.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        ErrorRecord item = items.get(i);
        if (view == null) {
            view = this.inflater.inflate(LayoutIds.activity_site_maintenance_validate_error_list_item, parent, false);
        }

        TextView title = view.findViewById(ViewIds.activity_site_maintenance_validate_error_title);
        TextView desc = view.findViewById(ViewIds.activity_site_maintenance_validate_error_desc);


        String errDetail = item.getFieldLabel();
        // Example: field label "Voltage" with message "required" gives "Voltage (required)", and a
        // null message leaves just "Voltage".
        title.setText(item.getMessage() != null
                ? errDetail + " (" + item.getMessage() + ")"
                : errDetail);
        desc.setText(item.getFormLabel());

        return view;
    }
}
