package vellario.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.ViewIds;

/**
 * Holds a site photo row with a position label, the layout shown when a position exists, and a
 * thumbnail and a full photo view, all looked up by id. rootView is not set by the constructor and
 * is left for callers to assign.
 */
public class SitePhotoHolder extends RecyclerView.ViewHolder{
    public TextView positionView;
    public LinearLayout positionExistLayout;
    public ImageView photoView;
    public ImageView photoFullView;
    public View rootView;

    /**
     * Starts false for each new holder; toggling it and swapping between the two photo views is
     * left to the binding code.
     */
    public boolean expanded = false;

    public SitePhotoHolder(View itemView) {
        super(itemView);
        positionView = itemView.findViewById(ViewIds.site_position);
        photoView = itemView.findViewById(ViewIds.site_photo);
        photoFullView = itemView.findViewById(ViewIds.site_photo_full);
        positionExistLayout = itemView.findViewById(ViewIds.site_position_exist);
    }

    public TextView getPositionView(){
        return positionView;
    }
}
