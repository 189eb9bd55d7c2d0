/*
 * Shows each BotCommandData's command message as one row of a RecyclerView, using the
 * SimpleChoiceSmallBinding layout. Tapping a row's container reports the row position and the
 * command id to the OnCountListener through onCountChanged. Click handlers are attached only when
 * a listener was given, so with a null listener the rows are display-only.
 */
package app.ui4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks3.OnCountListener;
import app.ui.binding2.SimpleChoiceSmallBinding;

import id.mit.ineom.m.android.model.BotCommandData;

import java.util.ArrayList;

public class BotCommandAdapter extends RecyclerView.Adapter<BotCommandAdapter.BotCommandViewHolder> {

    ArrayList<BotCommandData> commands;
    OnCountListener actionListener;
    Context context;

    public BotCommandAdapter(ArrayList<BotCommandData> commands, OnCountListener actionListener, Context c){
        this.commands = commands;
        this.actionListener = actionListener;
        this.context = c;
    }

    @Override
    public BotCommandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        SimpleChoiceSmallBinding binding = SimpleChoiceSmallBinding.inflate(inflater, parent, false);
        return new BotCommandViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BotCommandViewHolder holder, int position) {
        final BotCommandData command = commands.get(position);
        // The position is copied into a final local so the click lambda can capture it.
        final int pos = position;

        holder.binding.textChoice.setText(command.getCommandMessage());

        if(actionListener!=null) {
            holder.binding.container.setOnClickListener(v -> onCommandClicked(pos, command, v));
        }

    }

    /**
     * The command id travels through the listener's onCountChanged slot along with the position.
     */
    private void onCommandClicked(int position, BotCommandData command, View v) {
        actionListener.onCountChanged(position, command.getCommandId());
    }

    @Override
    public int getItemCount() {
        // A null command list is treated as empty rather than failing.
        return commands != null ? commands.size() : 0;
    }

    public class BotCommandViewHolder extends RecyclerView.ViewHolder {

        SimpleChoiceSmallBinding binding;

        public BotCommandViewHolder(SimpleChoiceSmallBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
