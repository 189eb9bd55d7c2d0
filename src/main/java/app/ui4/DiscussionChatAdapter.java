/*
 * A RecyclerView adapter that shows a list of discussion chat entries. getItemViewType turns each
 * item's type into view type 1 (a reply row) or -1 (an empty placeholder view), and
 * onCreateViewHolder builds the matching holder. Only reply holders are bound, with the message
 * text and a click handler on the left icon container. The click listener is handed to each holder
 * when it is created, so setClickListener must be called before rows are built for them to use it.
 */
package app.ui4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.ReplyTextBinding;

import id.mit.ineom.m.android.model.DiscussionChatData;

import java.util.List;

public class DiscussionChatAdapter extends RecyclerView.Adapter {
    private final List<DiscussionChatData> items;
    private final Context context;
    private final int viewType;
    private ChatClickListener clickListener;

    public interface ChatClickListener {
        void onClick();
    }
    /**
     * Holders keep the listener they were given when created, so a call made after rows exist only
     * affects rows created later.
     */
    public void setClickListener(ChatClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public static class ChatViewHolder extends RecyclerView.ViewHolder {
        private final ReplyTextBinding binding;
        private final Context context;
        private final ChatClickListener listener;

        public ChatViewHolder(ReplyTextBinding binding, Context context, ChatClickListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
            this.listener = listener;
        }

        private void onRowClick(View view) {
            listener.onClick();
        }

        public void bind(DiscussionChatData data) {
            // The click is wired only when a listener exists, because onRowClick calls it without
            // a null check.
            if (listener != null) {
                binding.leftIconContainer.setOnClickListener(this::onRowClick);
            }
            binding.replyMessage.setText(data.getMessage());
        }
    }

    public DiscussionChatAdapter(List<DiscussionChatData> items, Context context, int viewType) {
        this.items = items;
        this.context = context;
        this.viewType = viewType;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the only value that yields a reply row; type 0 and any other type map to -1
        // and get the empty placeholder.
        switch (this.items.get(position).getType()){
            case 0:
                return -1;
            case 1:
                return 1;
        }

        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DiscussionChatData data = this.items.get(position);
        // Placeholder holders from the else branch are not ChatViewHolder, so they get no binding.
        if (holder instanceof ChatViewHolder) {
            ((ChatViewHolder)holder).bind(data);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == 1){
            return new ChatViewHolder(ReplyTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), context, clickListener);
        } else {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
        }
    }
}
