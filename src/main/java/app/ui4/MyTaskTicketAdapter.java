/*
 * BaseAdapter that shows ticket items, each with a name, a description and an image. Each item
 * caches its own inflated view through setTicketView. getView therefore inflates a row once per
 * item and afterwards returns that cached view, whatever convertView is passed in.
 */
package app.ui4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.MyTaskCreateTicketItem;

import java.util.ArrayList;

public class MyTaskTicketAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<MyTaskCreateTicketItem> tickets;

    public MyTaskTicketAdapter(Context context, ArrayList<MyTaskCreateTicketItem> tickets){
        this.context = context;
        this.tickets = tickets;
    }

    private View inflateItemView(MyTaskCreateTicketItem item){
        // Inflated with a null parent, so the root element's layout params are not resolved
        // against any parent.
        View view = LayoutInflater.from(context).inflate(LayoutIds.activity_create_mytask_ticket_item, null);
        TextView ticketName = view.findViewById(ViewIds.ticket_name);
        TextView ticketDescription = view.findViewById(ViewIds.ticket_description);
        ImageView ticketImage = view.findViewById(ViewIds.ticket_image);

        ticketName.setText(item.getTicketName());
        ticketDescription.setText(item.getTicketDescription());
        ticketImage.setImageDrawable(item.getTicketImage());

        // The view is cached on the item itself, which ties this row view to the item for as long
        // as the item is kept.
        item.setTicketView(view);

        return view;
    }

    @Override
    public int getCount() {
        return tickets.size();
    }

    @Override
    public Object getItem(int position) {
        return tickets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyTaskCreateTicketItem item = tickets.get(position);
        // convertView is never used: a cached view is returned as is, and otherwise a new one is
        // inflated and cached.
        return item.getTicketView() == null ? inflateItemView(item) : item.getTicketView();
    }
}
