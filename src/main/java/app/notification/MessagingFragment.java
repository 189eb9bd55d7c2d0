/*
 * Shows the user's chat rooms read from Realm, newest first, or an empty-state illustration when
 * there are none, and opens chat screens. onCreateView finds the views, loads rooms into the
 * shared messages list and hands that list to the adapter; later reloads mutate the same list and
 * call notifyDataSetChanged. The floating button starts a contact picker, and onActivityResult
 * then opens that contact's existing room or creates, stores and opens a new one. The host
 * activity must be MainActivity, which keeps window insets across instances for the toolbar
 * margin.
 */
package app.notification;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import transitions.ActivityTransitions;

import app.res.ColorRes;

import app.callbacks3.OnCountListener;

import app.ui4.MessageListAdapter;

import id.mit.ineom.m.android.DiscussContactList;
import id.mit.ineom.m.android.DiscussionRoom;
import id.mit.ineom.discuss.android.nice.MainActivity;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.DiscussionChatData;
import id.mit.ineom.m.android.model.DiscussionContactListData;
import id.mit.ineom.m.android.model.DiscussionRoomList;
import id.mit.ineom.m.android.model.MessageListData;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.UiUtils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.UUID;

public class MessagingFragment extends Fragment implements View.OnClickListener, OnCountListener {

    //RecyclerView
    private MessageListAdapter messageAdapter;
    private RecyclerView.LayoutManager layoutManager;

    //activity request
    public static Byte requestNewRoom = 1;
    /**
     * Request codes for the contact picker (1) and a chat room (2). The Byte values unbox to int
     * when passed to startActivityForResult and when compared in onActivityResult.
     */
    public static Byte requestOpenRoom = 2;

    //Realm
    private RealmHelper realmHelper;

    private LinearLayout optionStateLayout;
    private AppBarLayout appBar;
    private FloatingActionButton fabMessage;
    private RecyclerView messageList;
    private CardView gradientCard;
    /**
     * Filled in onCreateView with the gradient colour then white, drawn bottom to top on
     * gradientCard.
     */
    private int[] gradientColors = {0,0};
    private TextView titleText, subtitleText;
    private View illustrationView;
    /**
     * Set in onAttach; every Realm, inset and intent call below relies on it, so these calls must
     * run while the fragment is attached.
     */
    private Context context;
    /**
     * Backs the adapter. It is cleared and refilled in place and never reassigned, so the adapter
     * keeps seeing it after notifyDataSetChanged.
     */
    private ArrayList<MessageListData> messages = new ArrayList<>();
    private ConstraintLayout mainToolbar;

    /***
     * Apply top margin to main toolbar based on the window insets
     */
    private void applyTopInset(WindowInsets insets) {
        int statusInset = insets.getSystemWindowInsetTop();

        // Use getDisplayCutout for camera cutouts on API 28+
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P && insets.getDisplayCutout() != null) {
            statusInset = insets.getDisplayCutout().getSafeInsetTop();
        }

        DeviceUtils.dpToPx(context, 4);
        DeviceUtils.dpToPx(context, 12);
        DeviceUtils.dpToPx(context, 16);
        int defaultTopPx = DeviceUtils.dpToPx(context, 24);
        int thresholdPx = DeviceUtils.dpToPx(context, 40); // when statusInset > this, use cutout positioning
        int extraPx = DeviceUtils.dpToPx(context, 0);     // additional margin when using cutout

        // The toolbar sits 24dp down unless the inset exceeds the 40dp threshold, in which case it
        // follows the inset plus extraPx. For example, if the threshold converts to 100px, a 120px
        // inset gives a 120px margin, while an 80px inset keeps the 24dp default.
        int finalTop = defaultTopPx;
        if (statusInset > thresholdPx) {
            finalTop = statusInset + extraPx;
        }

        // Apply margins to the mainToolbar
        ViewGroup.MarginLayoutParams marginLp = (ViewGroup.MarginLayoutParams) mainToolbar.getLayoutParams();
        // setMargins also resets left, right and bottom to 0.
        marginLp.setMargins(0, finalTop, 0, 0); // only top margin
        // The params are changed in place, so a layout pass must be requested for the new margin
        // to show.
        mainToolbar.requestLayout();
    }

    /***
     * Apply the known insets, or wait for them and pass them on to the host activity
     */
    private void setupInsetListener() {
        // The cast requires the host to be MainActivity. Insets saved there by an earlier instance
        // let the margin apply at once, without waiting for a dispatch.
        WindowInsets insets = ((MainActivity) context).getSavedInsets();
        if(insets != null){
            applyTopInset(insets);
        }else{
            mainToolbar.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
                    applyTopInset(insets);

                    ((MainActivity) context).setSavedInsets(insets);

                    // Marks the system window insets consumed so dispatch does not pass them
                    // further.
                    return insets.consumeSystemWindowInsets();
                }
            });
        }
    }

    /***
     * Create a new chat room for the user, show it in the list and store it
     */
    private void createRoom(String userId) {
        // The random UUID serves as both the stored room id and the list row's group id, so rows
        // and rooms can be matched later.
        String uniqueID = UUID.randomUUID().toString();
        DiscussionRoomList newRoom = new DiscussionRoomList();
        newRoom.setRoomId(uniqueID);
        newRoom.setUserId(userId);
        newRoom.setChatList(new RealmList<DiscussionChatData>());

        MessageListData messageListData = new MessageListData();

        messageListData.setMessageGroupId(uniqueID);
        // userId must be a numeric string with a matching contact record; parseInt throws
        // otherwise, and findSenderName fails on a missing contact.
        messageListData.setMessageSenderUserId(Integer.parseInt(userId));
        messageListData.setMessageSenderFullName(findSenderName(Integer.parseInt(userId)));
        messageListData.setLastMessageShown("");
        // A new room has no message yet: empty preview, no timestamp, marked unread.
        messageListData.setLastReceivedMessage(null);
        messageListData.setMessageRead(false);

        messages.add(messageListData);
        messageAdapter.notifyDataSetChanged();

        // The list was just appended to, so its size is at least one and the list view is shown.
        updateListVisibility(messages.size() > 0?"notification_list":"empty_notification");

        Realm db = realmHelper.getRealm();
        // Runs synchronously after the row is shown; copyToRealmOrUpdate in saveRoom needs this
        // write transaction.
        db.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                saveRoom(newRoom, realm);
            }
        });
    }

    private String findSenderName(int userId){
        // Takes the first contact whose userId equals the value; with no match, getFullName is
        // called on null and throws.
        final DiscussionContactListData name = realmHelper.getRealm().where(DiscussionContactListData.class)
                .equalTo("userId", userId)
                .findFirst();

        return name.getFullName();
    }

    public static MessagingFragment newInstance() {
        return new MessagingFragment();
    }

    private void loadRooms() {

        // Clears before refilling so repeated calls do not duplicate rows. It does not notify the
        // adapter; callers do that.
        messages.clear();

        // Sorting by lastMessageTime descending puts the most recently active room first.
        RealmResults<DiscussionRoomList> roomList = realmHelper.getRealm()
                .where(DiscussionRoomList.class)
                .findAll()
                .sort("lastMessageTime", Sort.DESCENDING);

        for (DiscussionRoomList rooms : roomList) {
            MessageListData messageListData = new MessageListData();

            // Null-safe chat retrieval
            DiscussionChatData lastChat = rooms.getChatList().isEmpty()
                    ? null
                    : rooms.getChatList().last();

            messageListData.setMessageGroupId(rooms.getRoomId());
            messageListData.setMessageSenderUserId(Integer.parseInt(rooms.getUserId()));
            messageListData.setMessageSenderFullName(findSenderName(Integer.parseInt(rooms.getUserId())));

            // Null-safe message retrieval
            messageListData.setLastMessageShown(lastChat != null ? lastChat.getMessage() : "");
            messageListData.setLastReceivedMessage(rooms.getLastMessageTime());
            // Read state is set to false for every row.
            messageListData.setMessageRead(false);

            messages.add(messageListData);
        }
    }

    private DiscussionRoomList findRoomByUser(String userId) {
        DiscussionRoomList room = realmHelper.getRealm()
                .where(DiscussionRoomList.class)
                .equalTo("userId", userId)
                .findFirst();

        return room;
    }

    private boolean hasRoomForUser(String userId) {
        DiscussionRoomList room = realmHelper.getRealm()
                .where(DiscussionRoomList.class)
                .equalTo("userId", userId)
                .findFirst();

        return room != null;
    }

    private boolean hasRooms() {
        RealmResults<DiscussionRoomList> rooms = realmHelper.getRealm()
                .where(DiscussionRoomList.class)
                .findAll();
        return rooms.size() > 0;
    }

    /**
     * Inserts the room or replaces the one with the same primary key; it must run inside a write
     * transaction such as createRoom's.
     */
    private static void saveRoom(DiscussionRoomList roomList, Realm db) {
        db.copyToRealmOrUpdate(roomList);
    }

    private void openRoomForUser(String userId) {
        // Assumes the room exists; onActivityResult calls this only after createRoom has stored
        // it.
        DiscussionRoomList room = findRoomByUser(userId);
        String roomId = room.getRoomId();
        openChat(userId, roomId);
    }

    private static void onOptionStateClick(View v) {
    }

    /**
     * Passes the peer's user id and the room id as chat_destination and chat_room; the result
     * comes back under requestOpenRoom.
     */
    private void openChat(String target, String roomId) {
        Intent intent = new Intent(context, DiscussionRoom.class);
        intent.putExtra("chat_destination", target);
        intent.putExtra("chat_room", roomId);
        startActivityForResult(intent, MessagingFragment.requestOpenRoom);
        ActivityTransitions.applyTransition(context);
    }

    /**
     * Position illustration relative to the screen height
     */
    private void positionIllustration() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // The top margin in dp is 19.6% of the screen height in dp minus 112. For an 800dp-tall
        // screen that is 0.196 × 688 ≈ 134.8dp, converted back to pixels below. The height comes
        // from the system display metrics, not the fragment's window.
        float height = 0.196f*(DeviceUtils.pxToDp(metrics.heightPixels, this.getActivity()) - 112.0f);

        // Retrieve the existing layout params (LayoutParams from ConstraintLayout)
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) illustrationView.getLayoutParams();
        layoutParams.setMargins(0, DeviceUtils.dpToPxFloat(height, this.getActivity()), 0, 0);

        illustrationView.setLayoutParams(layoutParams);

    }

    /**
     * Controlling Default List visibility
     */
    private void updateListVisibility(String visibility) {
        // Any value other than "notification_list" shows the empty state; the list and the four
        // empty-state views are always in opposite states.
        gradientCard.setVisibility(visibility.equals("notification_list")?View.GONE:View.VISIBLE);
        illustrationView.setVisibility(visibility.equals("notification_list")?View.GONE:View.VISIBLE);
        titleText.setVisibility(visibility.equals("notification_list")?View.GONE:View.VISIBLE);
        subtitleText.setVisibility(visibility.equals("notification_list")?View.GONE:View.VISIBLE);
        messageList.setVisibility(!visibility.equals("notification_list")?View.GONE:View.VISIBLE);
    }

    @Override
    public void onCountChanged(int amount, String counter) {
        // amount is taken as the row position in messages and counter as the room id, so the
        // position must lie within the list.
        String senderId = String.valueOf(messages.get(amount).getMessageSenderUserId());
        openChat(senderId, counter);
    }

    @Override
    public void onLabelChanged(int amount, String counter) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Byte request codes unbox for this int comparison; results other than 250 and 251 are
        // ignored.
        if(requestCode == requestNewRoom) {
            if(resultCode == 250) {
                // The picker must return an intent with the chosen user id under "DATA"; a null
                // intent makes this throw.
                String senderUserId = data.getStringExtra("DATA");
                if(hasRoomForUser(senderUserId)) {
                    DiscussionRoomList senderRooms = findRoomByUser(senderUserId);
                    openChat(senderUserId, senderRooms.getRoomId());
                    Log.d("ROOM_CHAT", "Room is available");
                }
                else {
                    createRoom(senderUserId);
                    Log.d("ROOM_CHAT", "Room created");
                    // The posted open runs on this thread's looper at least 100ms later, by which
                    // time createRoom's transaction has committed.
                    new Handler().postDelayed(() -> openRoomForUser(senderUserId), 100);
                }

                messageAdapter.notifyDataSetChanged();
            }
        }
        else if(requestCode == requestOpenRoom) {
            if(resultCode == 251) {
                String roomId = data.getStringExtra("ROOM_ID");
                String senderName = data.getStringExtra("USER_TARGET");

                // Rebuilds every row from Realm so previews and order reflect what changed in the
                // chat screen.
                loadRooms();
                messageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onSelectionToggled(boolean enabled) {

    }

    @Override
    public boolean isSelectionEnabled() {
        // Selection is always reported as disabled, and onSelectionToggled ignores toggles.
        return false;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        View root = inflater.inflate(LayoutIds.fragment_ineom_messaging, container, false);

        // Helper
        realmHelper = new RealmHelper(context);

        // Declaration
        optionStateLayout = root.findViewById(ViewIds.option_state);
        appBar = root.findViewById(ViewIds.appbar);
        mainToolbar = root.findViewById(ViewIds.main_toolbar);
        gradientCard = root.findViewById(ViewIds.gradient_background);
        gradientColors[0] = this.getResources().getColor(ColorRes.gradient_bg1);
        gradientColors[1] = this.getResources().getColor(ColorRes.white);
        illustrationView = root.findViewById(ViewIds.image_illustration);
        fabMessage = root.findViewById(ViewIds.fab_message);
        messageList = root.findViewById(ViewIds.message_list_recycler);

        // Apply Gradient Background
        Drawable layout = UiUtils.createGradientDrawableWithOrientation(gradientColors, 0, 0, GradientDrawable.Orientation.BOTTOM_TOP);
        gradientCard.setBackground(layout);

        // Declaration default list content information
        titleText = root.findViewById(ViewIds.textView6);
        subtitleText = root.findViewById(ViewIds.textView9);

        // Onclick Listener
        fabMessage.setOnClickListener(this);
        optionStateLayout.setOnClickListener(view -> onOptionStateClick(view));

        // Rooms are loaded into messages before the adapter exists; the adapter then takes that
        // same list, so no notify is needed here.
        if(hasRooms()) {
            loadRooms();
            updateListVisibility("notification_list");
        }
        else {
            updateListVisibility("empty_notification");
        }

        // RecyclerView
        if(messageList != null) {
            layoutManager = new LinearLayoutManager(context);
            // The adapter gets the same messages list that loadRooms fills, plus this fragment as
            // listener.
            messageAdapter = new MessageListAdapter(messages, context, this);

            messageList.setLayoutManager(layoutManager);
            messageList.setAdapter(messageAdapter);
        }

        // Apply Elevation
        UiUtils.applyElevation(appBar, 2);

        // Apply toolbar insets and position the illustration
        setupInsetListener();
        // Runs after the views are found because it edits illustrationView's layout params;
        // setupInsetListener likewise needs mainToolbar.
        positionIllustration();

        return root;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // No extra work: the toolbar margin and illustration position are not recomputed here.
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onClick(View view) {
        // The new-message button picks a contact; onActivityResult opens or creates its room.
        if (view.getId() == ViewIds.fab_message) {
            startActivityForResult(new Intent(context, DiscussContactList.class), requestNewRoom);
        }
    }


    @Override
    public void onStop() {
        super.onStop();
    }
}
