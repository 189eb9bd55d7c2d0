/*
 * RecyclerView adapter that shows a list of assessment score detail items, one row per entry. Each
 * row is inflated from the detail-item layout into a DetailRowHolder, and onBindViewHolder fills
 * its label, score and weight views from the item at that position.
 */
package app.ui4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import vellario.ui.DetailRowHolder;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.model.AssessmentScoreDetailItem;

import java.util.List;

public class AssessmentScoreAdapter extends RecyclerView.Adapter<DetailRowHolder> {

    private final List<AssessmentScoreDetailItem> items;

    public AssessmentScoreAdapter(List<AssessmentScoreDetailItem> items) {
        this.items = items;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just the positions, so an id moves with its row whenever the list changes.
        return position;
    }

    @Override
    public void onBindViewHolder(DetailRowHolder holder, int position) {
        AssessmentScoreDetailItem item = items.get(position);
        // A null entry still takes a row, but its views are cleared.
        if(item != null){
            holder.labelView.setText(item.getLabel());
            // String.valueOf turns the value into text, so a number is never passed straight to
            // setText.
            holder.scoreView.setText(String.valueOf(item.getValue()));
            // The weight is shown as a percentage, e.g. a weight of 25 is displayed as "25%".
            holder.valueView.setText(item.getWeight() + "%");
        } else {
            holder.labelView.setText("");
            holder.scoreView.setText("");
            holder.valueView.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public DetailRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.layout_assessment_result_detil_item, parent, false);
        return new DetailRowHolder(view);
    }

}
