/*
 * Holds one home grid item: the constructor looks up a container view, an icon, a label and two
 * card views once by id. The public fields let the adapter bind them directly.
 */
package vellario.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.ViewIds;

public class HomeGridHolder extends RecyclerView.ViewHolder{
    public ImageView iconView;
    public TextView textView;
    public View containerView;
    /**
     * Both CardView fields are looked up by separate ids, so the circle and the outer card can be
     * styled apart.
     */
    public CardView circleCard;
    public CardView cardContainer;

    public HomeGridHolder(View itemView) {
        super(itemView);
        containerView = itemView.findViewById(ViewIds.container_home_item);
        iconView = itemView.findViewById(ViewIds.home_grid_modern_item_icon);
        textView = itemView.findViewById(ViewIds.home_grid_modern_item_text);
        circleCard = itemView.findViewById(ViewIds.circle_container);
        cardContainer = itemView.findViewById(ViewIds.cardview_container);
    }
}
