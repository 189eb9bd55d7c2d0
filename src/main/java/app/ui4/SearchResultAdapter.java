/*
 * Ticket search results list with a single highlighted selection. setResults replaces the list,
 * and a debounced row click stores the clicked position, rebinds every row so the highlight moves,
 * then reports the position to the listener. getSelectedResult reads the stored position back from
 * the current list, and clearSelection unsets it.
 */
package app.ui4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ColorRes;

import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.model.SearchTicketResult;
import id.mit.ineom.android.obj.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;

import vellario.ui.MenuHolder;

public class SearchResultAdapter extends RecyclerView.Adapter<MenuHolder> {
    private List<SearchTicketResult> results = new ArrayList<>();
    private final Context context;
    private final ItemSelectListener listener;
    /**
     * An Integer so that null can mean no row is selected.
     */
    private Integer selectedPosition;

    public SearchResultAdapter(Context ctx, ItemSelectListener itemSelectListener) {
        this.context = ctx;
        this.listener = itemSelectListener;
    }

    public SearchTicketResult getSelectedResult() {
        if (selectedPosition != null) {
            // The stored index is not reset by setResults, so it is resolved against whatever list
            // is current at call time.
            return results.get(selectedPosition);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(MenuHolder holder, int position) {
        SearchTicketResult menu = results.get(position);
        holder.iconView.setImageResource(DrawableResources.ic_ticket_purple);
        holder.iconView.setImageTintList(context.getResources().getColorStateList(ColorRes.grey_500));
        holder.titleView.setText(menu.getTicketNumber());
        holder.descriptionView.setText(menu.getSiteOperator());

        holder.itemLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // position is the value captured when this row was bound; notifyDataSetChanged
                // then rebinds all rows, so the previously highlighted row returns to the plain
                // background.
                selectedPosition = position;
                SearchResultAdapter.this.notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });

        // The null check comes first because comparing the Integer with an int unboxes it.
        if (selectedPosition != null && selectedPosition == position) {
            holder.itemLayout.setBackgroundResource(DrawableResources.ripple_list_grey);
        } else {
            holder.itemLayout.setBackgroundResource(DrawableResources.ripple_list);
        }

    }

    @Override
    public MenuHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new MenuHolder(inflater.inflate(LayoutIds.activity_home_list_menu_item, parent, false));
    }

    /**
     * The adapter does not notify itself of the new list; the caller must trigger a refresh for
     * the rows to change.
     */
    public void setResults(List<SearchTicketResult> results) {
        this.results = results;
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    public void clearSelection() {
        this.selectedPosition = null;
    }

    public interface ItemSelectListener {
        void onItemClick(int position);
    }
}
