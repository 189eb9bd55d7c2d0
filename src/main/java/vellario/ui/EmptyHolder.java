package vellario.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row holder with no child views; its protected constructor limits creation to this package and
 * subclasses.
 */
public class EmptyHolder extends RecyclerView.ViewHolder{

    protected EmptyHolder(View itemView){
        super(itemView);
    }
}
