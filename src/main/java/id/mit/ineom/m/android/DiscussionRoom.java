package id.mit.ineom.m.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.base2.BaseActivity;
import app.ui.binding2.MessageReceivedBinding;
import app.ui.binding2.SentMessageItemBinding;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.DiscussionChatData;
import id.mit.ineom.m.android.model.DiscussionRoomList;

/**
 * The chat room the messaging tab opens (extras "chat_destination": the other user's id,
 * "chat_room": the stored room's id): the room's stored messages, those of the other user on the
 * received side. Closing it returns result 251 with ROOM_ID and USER_TARGET, on which the tab
 * reloads its rooms.
 */
public class DiscussionRoom extends BaseActivity {

    private String destination;
    private String roomId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        destination = getIntent().getStringExtra("chat_destination");
        roomId = getIntent().getStringExtra("chat_room");

        List<DiscussionChatData> chats = new ArrayList<>();
        DiscussionRoomList room = new RealmHelper(this).getRealm().where(DiscussionRoomList.class)
                .equalTo("roomId", roomId)
                .findFirst();
        if (room != null && room.getChatList() != null) {
            chats.addAll(room.getChatList());
        }

        RecyclerView chatList = new RecyclerView(this);
        chatList.setLayoutManager(new LinearLayoutManager(this));
        chatList.setAdapter(new ChatAdapter(chats));
        setContentView(chatList);
    }

    @Override
    public void finish() {
        Intent data = new Intent();
        data.putExtra("ROOM_ID", roomId);
        data.putExtra("USER_TARGET", destination);
        setResult(251, data);
        super.finish();
    }

    private class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int SENT = 0;
        private static final int RECEIVED = 1;
        private final List<DiscussionChatData> chats;

        ChatAdapter(List<DiscussionChatData> chats) {
            this.chats = chats;
        }

        @Override
        public int getItemViewType(int position) {
            return destination != null && destination.equals(chats.get(position).getUserSenderId()) ? RECEIVED : SENT;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == RECEIVED) {
                MessageReceivedBinding binding = MessageReceivedBinding.inflate(inflater, parent, false);
                return new ChatHolder(binding.getRoot(), binding, null);
            }
            SentMessageItemBinding binding = SentMessageItemBinding.inflate(inflater, parent, false);
            return new ChatHolder(binding.getRoot(), null, binding);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            DiscussionChatData chat = chats.get(position);
            ChatHolder chatHolder = (ChatHolder) holder;
            if (chatHolder.received != null) {
                chatHolder.received.tvMessage.setText(chat.getMessage());
                chatHolder.received.messageSendTime.setText(chat.getMessageSendDate());
            } else {
                chatHolder.sent.message.setText(chat.getMessage());
                chatHolder.sent.messageSendTime.setText(chat.getMessageSendDate());
            }
        }

        @Override
        public int getItemCount() {
            return chats.size();
        }
    }

    private static class ChatHolder extends RecyclerView.ViewHolder {
        final MessageReceivedBinding received;
        final SentMessageItemBinding sent;

        ChatHolder(android.view.View root, MessageReceivedBinding received, SentMessageItemBinding sent) {
            super(root);
            this.received = received;
            this.sent = sent;
        }
    }
}
