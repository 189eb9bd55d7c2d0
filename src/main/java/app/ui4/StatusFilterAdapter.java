/*
 * Binds ticket-status filter chips. Each chip is tinted with a color chosen from the status name
 * and from the status code, or from the status id when the code is null, and shows the status
 * count and name.
 */
package app.ui4;

import android.content.Context;

import androidx.annotation.NonNull;

import id.mit.ineom.m.android.model.TicketStatusFilterModel;

import app.galvinia.GalviNiaMapper;

import java.util.ArrayList;

public class StatusFilterAdapter extends FilterChipAdapter
    {

    public StatusFilterAdapter(ArrayList<TicketStatusFilterModel> statuses, Context context)
        {
        super(statuses, context);
        }

    @Override
    public void onBindViewHolder(@NonNull ChipViewHolder holder, int position)
        {
        TicketStatusFilterModel statusFilterModel = this.statuses.get(position);

        // The code takes precedence, and the id is used only when the code is null.
        holder.applyTint(GalviNiaMapper.Companion.getStatusColor(this.context, statusFilterModel.getTicketStatusCode() != null ? statusFilterModel.getTicketStatusCode() : statusFilterModel.getTicketStatusId(), statusFilterModel.getTicketStatusName()));
        holder.countView.setText(statusFilterModel.getTicketStatusCount());
        holder.titleView.setText(statusFilterModel.getTicketStatusName());
        }
    }
