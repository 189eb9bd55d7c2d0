package vellario.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.ViewIds;

/**
 * Holds a selectable list row: a root container, an icon, a selection indicator image and title,
 * subtitle and description text, all looked up once by id. Callers toggle the indicator and set
 * the texts through the public fields.
 */
public class SelectableItemHolder extends RecyclerView.ViewHolder{
    public TextView titleView;
    public TextView subtitleView;
    public TextView descriptionView;
    public ImageView iconView;
    public ImageView selectedIndicator;
    public RelativeLayout rootContainer;

    public SelectableItemHolder(View itemView) {
        super(itemView);
        rootContainer = itemView.findViewById(ViewIds.root_container);
        iconView = itemView.findViewById(ViewIds.item_icon);
        selectedIndicator = itemView.findViewById(ViewIds.item_selected_indicator);
        titleView = itemView.findViewById(ViewIds.item_title);
        subtitleView = itemView.findViewById(ViewIds.item_subtitle);
        descriptionView = itemView.findViewById(ViewIds.item_description);
    }
}
