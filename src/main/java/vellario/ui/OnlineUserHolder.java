package vellario.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.ViewIds;

/**
 * Holds an online-user row: a circular layout with an initial, plus name and role text views,
 * looked up once by id, and setters that write their text. The position is fixed when the holder
 * is built.
 */
public class OnlineUserHolder extends RecyclerView.ViewHolder{
    private LinearLayout circleLayout;
    private TextView initialView;
    private TextView nameView;
    private TextView roleView;
    /**
     * Set only in the constructor; this class never updates it when the holder is reused for
     * another adapter position.
     */
    private int position;

    public OnlineUserHolder(View itemView, int position) {
        super(itemView);
        this.position = position;
        circleLayout = itemView.findViewById(ViewIds.online_circle_layout);
        initialView = itemView.findViewById(ViewIds.online_inisial);
        nameView = itemView.findViewById(ViewIds.online_name);
        roleView = itemView.findViewById(ViewIds.online_role);
    }

    public LinearLayout getCircleLayout() {
        return circleLayout;
    }

    /**
     * Returns the constructor's value, which may differ from the holder's current adapter position
     * after recycling.
     */
    public int getItemPosition(){
        return position;
    }

    public void setInitial(String text){
        initialView.setText(text);
    }

    public void setName(String text){
        nameView.setText(text);
    }

    public void setRole(String text){
        roleView.setText(text);
    }
}
