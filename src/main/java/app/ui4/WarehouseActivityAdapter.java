/*
 * Shows warehouse activity entries in a RecyclerView. Each entry's card shows the user's initial
 * and login, the activity date, the task type, the approval type and the ticket number. The card's
 * background colour is chosen from the activity type.
 */
package app.ui4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.ColorResources;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.model.WarehouseActivityModel;

import java.util.List;

public class WarehouseActivityAdapter extends RecyclerView.Adapter<WarehouseActivityAdapter.WarehouseActivityViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 and nothing binds until setItems is called.
     */
    private List<WarehouseActivityModel> items = new java.util.ArrayList<>();
    private final Context context;

    public WarehouseActivityAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list rather than a copy; until this is called the list is empty.
     */
    public void setItems(List<WarehouseActivityModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Maps the activity types MR, STORING, TRANSFER and DISPOSAL to accent colours. Any other type
     * returns 0, which as an ARGB colour is fully transparent. A null type throws
     * NullPointerException from the string switch.
     */
    private int getActivityColor(String color){
        int data = 0;
        switch (color){
            case "MR":
                data = context.getResources().getColor(ColorResources.colorWinonaYellowAccent);
                break;
            case "STORING":
                data = context.getResources().getColor(ColorResources.colorWinonaBlueAccent);
                break;
            case "TRANSFER":
                data = context.getResources().getColor(ColorResources.colorWinonaOrangeAccent);
                break;
            case "DISPOSAL":
                data = context.getResources().getColor(ColorResources.colorWinonaPrimary);
                break;
        }
        return data;
    }

    @Override
    public WarehouseActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.item_warehouse_activity, parent, false);
        return new WarehouseActivityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WarehouseActivityViewHolder holder, int position) {
        WarehouseActivityModel data = items.get(position);

        holder.initialText.setText(data.getInitialLogin());
        holder.userLoginText.setText(data.getUserLogin());
        holder.dateText.setText(data.getActivityDate());
        holder.taskTypeText.setText(data.getTaskTypeName());
        holder.approvalTypeText.setText(data.getTaskApprovalTypeName());
        holder.ticketNumberText.setText(data.getTicketNumber());

        //set card background color
        holder.cardContainer.setCardBackgroundColor(getActivityColor(data.getActivityType()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up every view once when the holder is created, so binding only sets values.
     * approvalTypeText is bound to the txt_task_approval view, and approvalText to
     * txt_task_approval_type.
     */
    public static class WarehouseActivityViewHolder extends RecyclerView.ViewHolder {
        TextView initialText;
        TextView userLoginText;
        TextView ticketNumberText;
        TextView dateText;
        TextView taskTypeText;
        TextView approvalTypeText;
        CardView cardContainer;
        TextView approvalText;

        public WarehouseActivityViewHolder(View itemView) {
            super(itemView);
            initialText = itemView.findViewById(ViewIds.txt_initial);
            ticketNumberText = itemView.findViewById(ViewIds.txt_ticket_number);
            userLoginText = itemView.findViewById(ViewIds.txt_user_login);
            approvalTypeText = itemView.findViewById(ViewIds.txt_task_approval);
            dateText = itemView.findViewById(ViewIds.txt_user_activity_time);
            cardContainer = itemView.findViewById(ViewIds.card_container);
            taskTypeText = itemView.findViewById(ViewIds.txt_activity_type);
            approvalText = itemView.findViewById(ViewIds.txt_task_approval_type);
        }
    }
}
