/*
 * Holds one contact row, looking up its layout, circular picture, name, role and checkbox once by
 * id. Callers bind the row through the getters, which hand back the views themselves rather than
 * setting text or images.
 */
package vellario.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import id.mit.ineom.m.android.ViewIds;

public class ContactHolder extends RecyclerView.ViewHolder{
    private LinearLayout itemLayout;
    private CircleImageView pictureView;
    private AppCompatCheckBox checkBox;
    private TextView nameView;
    private TextView roleView;

    public ContactHolder(View itemView) {
        super(itemView);
        itemLayout = itemView.findViewById(ViewIds.contact_item_layout);
        pictureView = itemView.findViewById(ViewIds.contact_picture);
        nameView = itemView.findViewById(ViewIds.contact_name);
        roleView = itemView.findViewById(ViewIds.contact_role);
        checkBox = itemView.findViewById(ViewIds.contact_check);
    }

    public TextView getNameView(){
        return nameView;
    }

    public CircleImageView getPictureView(){
        return pictureView;
    }

    public AppCompatCheckBox getCheckBox(){
        return checkBox;
    }

    public LinearLayout getItemLayout() {
        return itemLayout;
    }
}
