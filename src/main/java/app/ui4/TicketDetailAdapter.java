/*
 * Lists ticket details as title and value rows in a RecyclerView, reading the given list directly.
 * Only the last row keeps the value view's original padding; every other row has it set to zero.
 */
package app.ui4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.db.TicketDetail;

import java.util.List;

import app.ui.binding2.TaskChildItemBinding;

public class TicketDetailAdapter extends RecyclerView.Adapter<TicketDetailAdapter.TicketDetailViewHolder> {
    private final List<TicketDetail> details;
    private final LayoutInflater inflater;

    public TicketDetailAdapter(Context context, List<TicketDetail> details) {
        // The list is stored, not copied, so later changes by the caller appear after a notify.
        this.details = details;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void onBindViewHolder(TicketDetailViewHolder holder, int position) {
        TicketDetail detail = details.get(position);

        holder.binding.title.setText(detail.getTitle());
        holder.binding.value.setText(detail.getContent());

        // Holders are recycled, so padding is set both ways on every bind. A holder zeroed for a
        // middle row may later be bound as the last row, and it then needs its original padding
        // back.
        if (position != getItemCount() - 1) {
            holder.binding.value.setPadding(0, 0, 0, 0);
        } else {
            holder.binding.value.setPadding(holder.valuePaddingLeft, holder.valuePaddingTop,
                    holder.valuePaddingRight, holder.valuePaddingBottom);
        }

    }

    @Override
    public TicketDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TaskChildItemBinding binding = TaskChildItemBinding.inflate(inflater, parent, false);
        return new TicketDetailViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    static class TicketDetailViewHolder extends RecyclerView.ViewHolder {
        TaskChildItemBinding binding;
        /**
         * The value view's padding from the layout, read once at creation before any bind changes
         * it.
         */
        final int valuePaddingLeft;
        final int valuePaddingTop;
        final int valuePaddingRight;
        final int valuePaddingBottom;

        public TicketDetailViewHolder(TaskChildItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            valuePaddingLeft = binding.value.getPaddingLeft();
            valuePaddingTop = binding.value.getPaddingTop();
            valuePaddingRight = binding.value.getPaddingRight();
            valuePaddingBottom = binding.value.getPaddingBottom();
        }
    }
}
