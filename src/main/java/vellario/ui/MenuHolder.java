package vellario.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.ViewIds;

/**
 * Holds a menu row's icon, title, description and layout as public fields, looked up once by id.
 * It uses the same four ids as MenuItemHolder, so both fit the same row layout.
 */
public class MenuHolder extends RecyclerView.ViewHolder{
    public ImageView iconView;
    public TextView titleView;
    public TextView descriptionView;
    public LinearLayout itemLayout;

    public MenuHolder(View itemView) {
        super(itemView);
        iconView = itemView.findViewById(ViewIds.menu_item_icon);
        titleView = itemView.findViewById(ViewIds.menu_title);
        descriptionView = itemView.findViewById(ViewIds.menu_description);
        itemLayout = itemView.findViewById(ViewIds.menu_item_layout);
    }
}
