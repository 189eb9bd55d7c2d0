/*
 * Supplies spinner rows from a list of label keys, each row showing the text that a parallel map
 * holds for its key. setItems swaps in both collections together and refreshes the spinner.
 * getView inflates a new row on every call, so recycled views are never reused, and tints the text
 * grey. getItem returns the key itself, not the text shown.
 */
package app.ui4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import app.res.ColorRes;

import app.base2.BaseActivity;

import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;

import java.util.ArrayList;
import java.util.HashMap;

public class DateSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

    /**
     * Keys in display order; getCount and getItem both read this list, so its order is the
     * spinner's order.
     */
    ArrayList<String> labels = new ArrayList<>();
    /**
     * Maps each label key to the text shown; a key with no entry shows a null text.
     */
    HashMap<String, String> values = new HashMap<>();
    Context context;

    public DateSpinnerAdapter(Context context) {
        this.context = context;
    }

    private Context getContext() {
        return this.context;
    }

    public void setItems(ArrayList<String> labels, HashMap<String, String> values) {
        this.labels = labels;
        this.values = values;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.labels.size();
    }

    @Override
    public Object getItem(int position) {
        return this.labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The context must be a BaseActivity; any other context makes this cast throw
        // ClassCastException.
        LayoutInflater inflater = ((BaseActivity)this.context).getLayoutInflater();
        View view = inflater.inflate(LayoutIds.layout_etsa_date_spinner, null);
        TextView periodMonth = view.findViewById(ViewIds.period_month);
        periodMonth.setText(this.values.get(this.labels.get(position)));
        periodMonth.setTextColor(getContext().getResources().getColor(ColorRes.grey_800));
        return view;
    }
}
