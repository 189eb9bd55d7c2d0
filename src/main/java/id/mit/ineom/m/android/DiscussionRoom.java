package id.mit.ineom.m.android;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.google.GoogleEmojiProvider;

import java.util.ArrayList;

import app.base2.BaseActivity;
import app.model4.DiscussData;
import app.ui5.MessageAdapter;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.DiscussionChatData;
import id.mit.ineom.m.android.model.DiscussionRoomList;

/**
 * The chat room the messaging tab opens (extras "chat_destination": the other user's id,
 * "chat_room": the stored room's id): the room's stored messages in MessageAdapter, those of the
 * other user on the received side. Closing it returns result 251 with ROOM_ID and USER_TARGET, on which the tab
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

        // The stored chats as discussion messages, so MessageAdapter shows them: its sent rows are the
        // signed-in user's, the others received.
        ArrayList<DiscussData> chats = new ArrayList<>();
        DiscussionRoomList room = new RealmHelper(this).getRealm().where(DiscussionRoomList.class)
                .equalTo("roomId", roomId)
                .findFirst();
        if (room != null && room.getChatList() != null) {
            for (DiscussionChatData chat : room.getChatList()) {
                DiscussData message = new DiscussData();
                message.setUserId(chat.getUserSenderId());
                message.setDataValue(chat.getMessage());
                message.setDataTime(chat.getMillisDate() * 1000);
                message.setEventTypeCode("DISCUSS_POST");
                message.setDataTypeCode("TEXT");
                chats.add(message);
            }
        }

        // The message rows are emoji text views, which need an installed emoji provider.
        EmojiManager.install(new GoogleEmojiProvider());
        RecyclerView chatList = new RecyclerView(this);
        chatList.setLayoutManager(new LinearLayoutManager(this));
        chatList.setAdapter(new MessageAdapter(chats));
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
}
