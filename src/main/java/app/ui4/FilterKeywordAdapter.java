/*
 * Lists filter keywords as toggle buttons in a RecyclerView, each toggle mirroring a keyword's
 * checked flag. Flipping a toggle writes the new state into that keyword. It then reports to the
 * filter dialog listener whether every keyword is now checked. checkAll and uncheckAll set all
 * flags at once and rebind the rows, but they do not call the listener themselves.
 */
package app.ui4;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.FilterDialog;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.FilterKeyword;

import java.util.ArrayList;

public class FilterKeywordAdapter extends RecyclerView.Adapter<FilterKeywordAdapter.FilterViewHolder> {

    ArrayList<FilterKeyword> filterKeywords;
    FilterDialog.FilterDialogListener listener;
    Context context;

    public FilterKeywordAdapter(ArrayList<FilterKeyword> filterKeywords, Context context, FilterDialog.FilterDialogListener listener) {
        this.filterKeywords = filterKeywords;
        this.listener = listener;
        this.context = context;
    }

    public ArrayList<FilterKeyword> getFilterKeywords() {
        return filterKeywords;
    }

    /**
     * Stops at the first unchecked keyword and logs it; an empty list counts as all checked.
     */
    public boolean areAllChecked() {
        for(FilterKeyword fk : filterKeywords) {
            if(!fk.isChecked()) {
                Log.d("FilterDialogAdapter", "fk fail :" + fk.getKeyword());
                return false;
            }
        }
        return true;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout parameters on the layout file's root are not
        // applied.
        View view = LayoutInflater.from(context).inflate(LayoutIds.view_checked_item, null, false);
        return new FilterViewHolder(view);
    }

    public void checkAll() {
        for(FilterKeyword fk : filterKeywords) {
            fk.setChecked(true);
        }
        // Rebinding sets each toggle while its listener is detached, so no per-item callback fires
        // from here.
        notifyDataSetChanged();
    }

    public void uncheckAll() {
        for(FilterKeyword fk : filterKeywords) {
            fk.setChecked(false);
        }
        notifyDataSetChanged();
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {

        ToggleButton toggle;

        public FilterViewHolder(View itemView) {
            super(itemView);
            toggle = itemView.findViewById(ViewIds.toggle);
        }
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {

        // With both texts null, a change in checked state does not replace the label that is set
        // below.
        holder.toggle.setTextOff(null);
        holder.toggle.setTextOn(null);

        // Prefers the displayed name and falls back to the keyword when the name is null.
        if(filterKeywords.get(position).getDisplayedName() != null) {
            holder.toggle.setText(filterKeywords.get(position).getDisplayedName());
        } else {
            holder.toggle.setText(filterKeywords.get(position).getKeyword());
        }

        // detach the listener of a recycled view so that setChecked does not update the previous item
        holder.toggle.setOnCheckedChangeListener(null);
        holder.toggle.setChecked(filterKeywords.get(position).isChecked());

        holder.toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.d("FilterDialogAdapter", filterKeywords.get(position).getField() + "-" + filterKeywords.get(position).getKeyword() + "onCheckChanged");
                filterKeywords.get(position).setChecked(isChecked);
                listener.updateToggleIcon(areAllChecked());
            }
        });

    }

    @Override
    public int getItemCount() {
        return filterKeywords.size();
    }
}
