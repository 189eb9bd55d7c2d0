package vellario.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.ViewIds;

/**
 * Holds a menu row's title, description, icon and layout, looked up once by id, like MenuHolder
 * with the same ids. Here the fields are private and read only through getters, so callers cannot
 * replace the views, though they can still change what each view shows.
 */
public class MenuItemHolder extends RecyclerView.ViewHolder{
    private TextView titleView;
    private TextView descriptionView;
    private ImageView iconView;
    private LinearLayout itemLayout;

    public MenuItemHolder(View itemView) {
        super(itemView);
        itemLayout = itemView.findViewById(ViewIds.menu_item_layout);
        iconView = itemView.findViewById(ViewIds.menu_item_icon);
        titleView = itemView.findViewById(ViewIds.menu_title);
        descriptionView = itemView.findViewById(ViewIds.menu_description);
    }

    public ImageView getIconView(){
        return iconView;
    }

    public LinearLayout getItemLayout(){
        return itemLayout;
    }

    public TextView getDescriptionView(){
        return descriptionView;
    }

    public TextView getTitleView(){
        return titleView;
    }
}
