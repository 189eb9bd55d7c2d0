package app.ui4;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.callbacks3.OnCountListener;
import app.ui.binding2.MessageListItemBinding;
import id.mit.ineom.m.android.model.MessageListData;
import id.mit.ineom.mobile.android.util.DeviceUtils;

/**
 * The chat rooms of the messaging tab: sender, last message and its date, with unread rooms in
 * bold and marked. A tap reports the row's position and room id to the listener's onCountChanged,
 * which opens the room. The list is held by reference.
 */
public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.MessageViewHolder> {

    private final ArrayList<MessageListData> messages;
    private final Context context;
    private final OnCountListener listener;

    public MessageListAdapter(ArrayList<MessageListData> messages, Context context, OnCountListener listener) {
        this.messages = messages;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        MessageListItemBinding binding = MessageListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new MessageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        MessageListData message = messages.get(position);
        MessageListItemBinding binding = holder.getBinding();

        binding.messageSender.setText(message.getMessageSenderFullName());
        binding.messageSenderInitial.setText(DeviceUtils.getInitials(message.getMessageSenderFullName()));
        binding.messageText.setText(message.getLastMessageShown());
        binding.messageSender.setTypeface(null, message.isMessageRead() ? Typeface.NORMAL : Typeface.BOLD);
        binding.messageIndicator.setVisibility(message.isMessageRead() ? View.GONE : View.VISIBLE);

        DateFormat df = new SimpleDateFormat("dd/MM/yy");
        binding.messageDate.setText(message.getLastReceivedMessage() != null ? df.format(message.getLastReceivedMessage()) : "");

        binding.getRoot().setOnClickListener(v -> {
            int current = holder.getAdapterPosition();
            if (current != RecyclerView.NO_POSITION) {
                listener.onCountChanged(current, messages.get(current).getMessageGroupId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public class MessageViewHolder extends RecyclerView.ViewHolder {

        private final MessageListItemBinding binding;

        public MessageViewHolder(MessageListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public MessageListItemBinding getBinding() {
            return binding;
        }
    }
}
