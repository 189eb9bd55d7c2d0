/*
 * Lists maintenance form overviews as numbered rows, each with a count of open forms and a
 * checkbox. The checkbox is checked and locked when any forms are open. Otherwise it is left
 * enabled.
 */
package app.ui4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.model.FormOverview;

import java.util.ArrayList;

public class FormOverviewAdapter extends BaseAdapter {

    private final Context context;
    private final LayoutInflater inflater;
    private ArrayList<FormOverview> formOverviews = new ArrayList<>();
    private final ArrayList<AppCompatCheckBox> checkBoxes = new ArrayList<>();

    public FormOverviewAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setFormOverviews(ArrayList<FormOverview> formOverviews) {
        this.formOverviews = formOverviews;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return formOverviews.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null instead of throwing when the position is at or past the end of the list.
        return (formOverviews.size() > position) ? formOverviews.get(position) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        FormOverview formOverview = formOverviews.get(i);

        // A new row is inflated on every call and the recycled view is ignored, so no state from
        // another row can leak in.
        view = inflater.inflate(LayoutIds.activity_site_maintenance_validate_form_list_item, viewGroup, false);

        TextView formTitle = view.findViewById(ViewIds.activity_site_maintenance_validate_form_title);
        TextView formDesc = view.findViewById(ViewIds.activity_site_maintenance_validate_form_desc);
        AppCompatCheckBox formCheckbox = view.findViewById(ViewIds.activity_site_maintenance_validate_form_checkbox);
        formCheckbox.setEnabled(false);

        // Numbering is 1-based, so position 0 with code "A" reads "1. A".
        formTitle.setText((i + 1) + ". " + formOverview.getMaintenanceFormCode());
        formDesc.setText(formOverview.getCount() + " FORM OPEN");

        // For example, a count of 3 reads "3 FORM OPEN" and leaves the box checked and disabled. A
        // count of 0 enables the box and does not touch its checked state.
        if (formOverview.getCount() > 0){
            formCheckbox.setChecked(true);
            formCheckbox.setEnabled(false);
            formCheckbox.invalidate();
        }else {
            formCheckbox.setEnabled(true);
        }

        return view;
    }
}
