/*
 * Shows warehouse ticket status counts in a RecyclerView, one card per WarehouseTicketStatusModel
 * with caption, detail, count and icon. A single loading flag switches every bound card between a
 * shimmer placeholder and its content. The constructor keeps the caller's list itself, so later
 * changes the caller makes appear once the adapter is notified.
 */
package app.ui4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.WarehouseTicketStatusModel;

import java.util.ArrayList;

public class WarehouseTicketStatusAdapter extends RecyclerView.Adapter<WarehouseTicketStatusAdapter.TicketStatusViewHolder> {
    /**
     * The constructor always replaces this empty list with the one passed in.
     */
    private ArrayList<WarehouseTicketStatusModel> tickets = new ArrayList<>();
    /**
     * Boxed Boolean: passing null to setLoading would make onBindViewHolder throw when it unboxes
     * the flag.
     */
    private Boolean loading = false;
    private final Context context;

    public WarehouseTicketStatusAdapter(ArrayList<WarehouseTicketStatusModel> data, Context context) {
        tickets = data;
        this.context = context;
    }

    @Override
    public TicketStatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(LayoutIds.item_warehouse_ticket_status, parent, false);
        return new TicketStatusViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TicketStatusViewHolder holder, int position) {
        WarehouseTicketStatusModel ticket = tickets.get(position);

        holder.captionView.setText(ticket.getTicketStatusType());
        holder.detailsView.setText(ticket.getTicketStatusDetail());
        holder.countView.setText(ticket.getTicketStatusCount());
        holder.logoView.setImageResource(ticket.getIcon());

        // Content is bound even while loading, so it is already filled when the shimmer is hidden.
        // Both branches set visibility because holders are recycled.
        if (loading) {
            holder.shimmerLayout.setVisibility(View.VISIBLE);
            holder.contentLayout.setVisibility(View.GONE);
        } else {
            holder.shimmerLayout.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An inner class, so each holder keeps a reference to its enclosing adapter.
     */
    public class TicketStatusViewHolder extends RecyclerView.ViewHolder {
        TextView  captionView;
        TextView  detailsView;
        TextView  countView;
        ImageView logoView;
        CardView cardView;
        ShimmerFrameLayout shimmerLayout;
        LinearLayout contentLayout;

        public TicketStatusViewHolder(View itemView) {
            super(itemView);
            captionView = itemView.findViewById(ViewIds.ticket_status_caption);
            detailsView = itemView.findViewById(ViewIds.ticket_status_details);
            countView = itemView.findViewById(ViewIds.ticket_count);
            logoView = itemView.findViewById(ViewIds.ticket_logo);
            cardView = itemView.findViewById(ViewIds.card_view);
            shimmerLayout = itemView.findViewById(ViewIds.shimmer_layout);
            contentLayout = itemView.findViewById(ViewIds.cluster_content);
        }
    }

    /**
     * Only stores the flag. Rows already bound keep their look until the caller notifies the
     * adapter.
     */
    public void setLoading(Boolean isLoading) {
        loading = isLoading;
    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }
}
