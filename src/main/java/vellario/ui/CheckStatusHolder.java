/*
 * Holds one check-status row: the constructor looks up four text views once by id, and the setters
 * write text into them, so binding a recycled row only needs the setters. getDurationView returns
 * the duration view itself for callers that change more than its text.
 */
package vellario.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.ViewIds;

public class CheckStatusHolder extends RecyclerView.ViewHolder{
    private TextView lastCheckView;
    private TextView neCodeView;
    private TextView durationView;
    private TextView lastCheckFailedView;

    public CheckStatusHolder(View itemView) {
        super(itemView);
        neCodeView = itemView.findViewById(ViewIds.ne_code);
        lastCheckView = itemView.findViewById(ViewIds.last_check);
        lastCheckFailedView = itemView.findViewById(ViewIds.last_check_failed);
        durationView = itemView.findViewById(ViewIds.duration);
    }

    public TextView getDurationView(){
        return durationView;
    }

    public void setNeCode(String text){
        neCodeView.setText(text);
    }

    public void setDuration(String text){
        durationView.setText(text);
    }

    public void setLastCheckFailed(String text){
        lastCheckFailedView.setText(text);
    }

    public void setLastCheck(String text){
        lastCheckView.setText(text);
    }
}
