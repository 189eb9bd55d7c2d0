/*
 * Shows dashboard menu items as a RecyclerView grid that can be collapsed or expanded as a whole.
 * Each bind passes the holder the current collapsed flag, the click listener, the shared
 * expandedViews list and a callback that appends a LinearLayout to that list. collapse and expand
 * flip the flag, request a rebind, and directly hide or show every layout collected so far.
 */
package app.ui4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.model.DashboardGridMenu;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding2.DashboardCircleMenuBinding;
import app.callbacks3.OnGridMenuClickListener;

public class DashboardGridAdapter extends RecyclerView.Adapter<DashboardGridViewHolder> {

    private final List<DashboardGridMenu> menus;
    private final OnGridMenuClickListener listener;
    /**
     * Holds the layouts that holders report through layoutCallback; collapse and expand walk this
     * list.
     */
    private final List<LinearLayout> expandedViews = new ArrayList<>();
    private boolean collapsed = false;

    public DashboardGridAdapter(List<DashboardGridMenu> menus, OnGridMenuClickListener listener) {
        this.menus = menus;
        this.listener = listener;
    }

    private final LayoutReadyListener layoutCallback = this::registerLayout;

    private void registerLayout(LinearLayout layout) {
        this.expandedViews.add(layout);
    }

    @Override
    public void onBindViewHolder(DashboardGridViewHolder holder, int position) {
        holder.bind(menus.get(position), this.collapsed, layoutCallback, listener, expandedViews);
    }

    @Override
    public DashboardGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DashboardCircleMenuBinding binding = DashboardCircleMenuBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DashboardGridViewHolder(binding);
    }

    public void collapse() {
        this.collapsed = true;
        // The rebind lets holders read the new flag, while the loop below changes already
        // registered layouts at once without waiting for the rebind.
        notifyDataSetChanged();
        for (LinearLayout layout : expandedViews) {
            layout.setVisibility(View.GONE);
        }
    }
    public void expand() {
        this.collapsed = false;
        notifyDataSetChanged();
        for (LinearLayout layout : expandedViews) {
            layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }
}
