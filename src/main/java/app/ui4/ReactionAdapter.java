/*
 * Shows chat reactions as icons in a RecyclerView, mapping each two-letter reaction code to a
 * coloured drawable. When a listener is set, tapping a reaction reports that reaction's code to
 * it.
 */
package app.ui4;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.ChatReactionBinding;

import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.model.ChatReaction;

import java.util.List;

public class ReactionAdapter extends RecyclerView.Adapter<ReactionAdapter.ReactionViewHolder> {

    List<ChatReaction> reactions;
    Context context;
    OnReactionSelectedListener listener;

    public ReactionAdapter(List<ChatReaction> reactions, Context context) {
        this.reactions = reactions;
        this.context = context;
    }

    /**
     * The codes LV, TU, AG, SP, LG and SD each pick one drawable. Any other code gives null, which
     * clears the icon. A null code throws NullPointerException from the string switch.
     */
    private Drawable getReactionDrawable(String reactionCode) {
        Drawable icon = null;
        switch (reactionCode) {
            case "LV":
                icon = context.getResources().getDrawable(DrawableResources.ic_ineom_colored_love);
                break;
            case "TU":
                icon = context.getResources().getDrawable(DrawableResources.ic_ineom_colored_like);
                break;
            case "AG":
                icon = context.getResources().getDrawable(DrawableResources.ic_ineom_colored_angry);
                break;
            case "SP":
                icon = context.getResources().getDrawable(DrawableResources.ic_ineom_colored_surprise);
                break;
            case "LG":
                icon = context.getResources().getDrawable(DrawableResources.ic_ineom_colored_laugh);
                break;
            case "SD":
                icon = context.getResources().getDrawable(DrawableResources.ic_ineom_colored_sad);
                break;
        }
        return icon;
    }

    /**
     * Only the reaction's code is forwarded. The clicked view is not used.
     */
    private void onReactionClicked(ChatReaction reaction, View view) {
        listener.onReactionSelected(reaction.getReactionCode());
    }

    @Override
    public ReactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ChatReactionBinding binding = ChatReactionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ReactionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ReactionViewHolder holder, int position) {
        ChatReaction reaction = reactions.get(position);
        holder.binding.reactionIcon.setImageDrawable(getReactionDrawable(reaction.getReactionCode()));
        // Click handlers are attached only at bind time. Rows bound before setListener stay
        // unclickable until they are bound again. A recycled holder keeps whatever click handler
        // it was given earlier.
        if (listener != null) {
            holder.binding.reactionItemContainer.setOnClickListener((view) -> onReactionClicked(reaction, view));
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return reactions != null ? reactions.size() : 0;
    }

    /**
     * The listener is not checked for null here. Binding skips attaching clicks while it is null.
     */
    public void setListener(OnReactionSelectedListener listener) {
        this.listener = listener;
    }

    public static class ReactionViewHolder extends RecyclerView.ViewHolder {

        ChatReactionBinding binding;

        public ReactionViewHolder(ChatReactionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnReactionSelectedListener {
        void onReactionSelected(String code);
    }
}
