package vellario.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.ViewIds;

/**
 * Holds a row of label, score and value text views, looked up once by id and exposed as public
 * fields.
 */
public class DetailRowHolder extends RecyclerView.ViewHolder{
    public TextView labelView;
    public TextView scoreView;
    public TextView valueView;


    public DetailRowHolder(View itemView) {
        super(itemView);
        labelView = itemView.findViewById(ViewIds.detil_label);
        scoreView = itemView.findViewById(ViewIds.detil_score);
        valueView = itemView.findViewById(ViewIds.detil_value_value);
    }
}
