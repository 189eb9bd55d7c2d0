/*
 * Renders a discussion thread in a RecyclerView as three kinds of rows: date group headers,
 * messages the current user sent, and messages received from others. getItemViewType picks the row
 * kind from each message's type and sender. onCreateViewHolder inflates the matching binding into
 * a holder, and onBindViewHolder casts the holder back by the same view type and calls its bind.
 * The adapter hands its message list and context to the sent and received holders, and the sent
 * holder calls the static reaction lookup.
 */
package app.ui4;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.DrawableIds;
import id.mit.ineom.m.android.model.DiscussionChatData;
import id.mit.ineom.mobile.android.util.DeviceUtils;

import java.util.Date;
import java.util.List;

import app.ui.binding2.ChatDateGroupBinding;
import app.ui.binding2.ReceivedChatItemBinding;
import app.ui.binding2.SendChatBinding;

public class DiscussionChatAdapter2 extends RecyclerView.Adapter {

    /**
     * The constructor stores the caller's list as given, and getItemCount and every position
     * lookup read that same list. Whoever changes it must follow the change with a RecyclerView
     * notify call.
     */
    private final List<DiscussionChatData> messages;
    private final Context context;
    /**
     * Compared case-insensitively with each message's sender id to tell sent rows from received
     * ones.
     */
    private final String userId;

    public DiscussionChatAdapter2 (
        Context context,
        List<DiscussionChatData> messages,
        String userId
    ) {
        this.context = context;
        this.messages = messages;
        this.userId = userId;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView asks for no positions and getItemViewType
        // never reads it.
        return this.messages != null ? this.messages.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        DiscussionChatData message = this.messages.get(position);
        int type = this.messages.get(position).getType();

        // Message type 1 splits by sender. For sender "ab12" and userId "AB12", equalsIgnoreCase
        // holds and the view type is 1 (sent); any other sender gives 2 (received).
        // getUserSenderId must not be null here, since equalsIgnoreCase is called on it. Type 0
        // becomes the date header view type 3, and any other type falls to 0.
        switch (type) {
            case 1:
                return !message.getUserSenderId()
                        .equalsIgnoreCase(this.userId) ? 2 : 1;
            case 0:
               return 3;

            default:
                return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DiscussionChatData message = this.messages.get(position);

        // Switches on the holder's own view type, which onCreateViewHolder fixed from the same
        // numbers, so each cast below matches the holder class created for that type.
        switch (holder.getItemViewType()) {
            case 3:
                DiscussionChatAdapter2.DateHeaderViewHolder dateHeaderViewHolder =
                        (DiscussionChatAdapter2.DateHeaderViewHolder) holder;

                dateHeaderViewHolder.bind(message, position);

                break;
            case 1:
                DiscussionChatAdapter2.SentMessageViewHolder sentMessageViewHolder =
                        (DiscussionChatAdapter2.SentMessageViewHolder) holder;

                sentMessageViewHolder.bind(message, position);

                break;
            case 2:
                DiscussionChatAdapter2.ReceivedMessageViewHolder receivedMessageViewHolder =
                        (DiscussionChatAdapter2.ReceivedMessageViewHolder) holder;

                receivedMessageViewHolder.bind(message, position);

                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each binding is inflated with the parent for layout parameters but with attachToParent
        // false, because RecyclerView attaches the row itself. Only the sent and received holders
        // get the message list and context.
        switch (viewType) {
            case 3:
                return new DiscussionChatAdapter2.DateHeaderViewHolder(
                        ChatDateGroupBinding.inflate(
                                LayoutInflater.from(parent.getContext()),
                                parent,
                                false
                        )
                );
            case 1:
                return new DiscussionChatAdapter2.SentMessageViewHolder(
                        SendChatBinding.inflate(
                                LayoutInflater.from(parent.getContext()),
                                parent,
                                false
                        ),
                        this.messages,
                        this.context
                );
            case 2:
                return new DiscussionChatAdapter2.ReceivedMessageViewHolder(
                        ReceivedChatItemBinding.inflate(
                                LayoutInflater.from(parent.getContext()),
                                parent,
                                false
                        ),
                        this.messages,
                        this.context
                );

        }

        return null;
    }

    /**
     * Shows the day a group of messages starts on; it keeps only its binding, no context or list.
     */
    public static class DateHeaderViewHolder extends RecyclerView.ViewHolder {
        ChatDateGroupBinding binding;

        public DateHeaderViewHolder(ChatDateGroupBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(DiscussionChatData message, int position) {
            // The send date string is parsed and then formatted with the pattern dd MMMM, day of
            // month followed by month name.
            Date date = DeviceUtils.parseDate(message.getMessageSendDate());

            this.binding.dateGroupText
                    .setText(DeviceUtils.formatDate(date, "dd MMMM"));
        }
    }

    /**
     * Row for a message from someone other than the current user; it shows text and send time but,
     * unlike the sent row, no reaction icon.
     */
    public static class ReceivedMessageViewHolder extends RecyclerView.ViewHolder {
        private final ReceivedChatItemBinding binding;
        private final List<DiscussionChatData> messages;
        private final Context context;

        public ReceivedMessageViewHolder (
                ReceivedChatItemBinding binding,
                List<DiscussionChatData> messages,
                Context context
        ) {
            super(binding.getRoot());
            this.binding = binding;
            this.messages = messages;
            this.context = context;
        }

        public void bind(DiscussionChatData message, int position) {
            // Emptied on every bind because RecyclerView reuses holders, and this container would
            // otherwise keep any children from the row's previous message.
            this.binding.dateGroupContainer.removeAllViews();
            this.binding.message.setText(message.getMessage());

            Date date = DeviceUtils.parseDate(message.getMessageSendDate());

            this.binding.messageSendTime.setText(DeviceUtils.formatTime(date));
        }
    }

    /**
     * Maps a reaction code to its coloured drawable; a code outside the six cases returns null. A
     * switch on a null String throws NullPointerException, so callers check for null first, as
     * SentMessageViewHolder does.
     */
    public static Drawable getReactionDrawable (String reaction, @NonNull Context context) {
        Drawable drawable = null;

        switch (reaction) {
            case "AG":
                drawable = context.getResources()
                        .getDrawable(DrawableIds.ic_ineom_colored_angry);
                break;
            case "LG":
                drawable = context.getResources()
                        .getDrawable(DrawableIds.ic_ineom_colored_laugh);
                break;
            case "LV":
                drawable = context.getResources()
                        .getDrawable(DrawableIds.ic_ineom_colored_love);
                break;
            case "SD":
                drawable = context.getResources()
                        .getDrawable(DrawableIds.ic_ineom_colored_sad);
                break;
            case "SP":
                drawable = context.getResources()
                        .getDrawable(DrawableIds.ic_ineom_colored_surprise);
                break;
            case "TU":
                drawable = context.getResources()
                        .getDrawable(DrawableIds.ic_ineom_colored_like);
                break;
        }

        return drawable;
    }

    public static class SentMessageViewHolder extends RecyclerView.ViewHolder {
        private final SendChatBinding binding;
        private final List<DiscussionChatData> messages;
        private final Context context;

        public SentMessageViewHolder(
                SendChatBinding binding,
                List<DiscussionChatData> messages,
                Context context
        ) {
            super(binding.getRoot());
            this.binding = binding;
            this.messages = messages;
            this.context = context;
        }

        public void bind(DiscussionChatData message, int position) {
            this.binding.dateGroupContainer.removeAllViews();
            this.binding.message.setText(message.getMessage());

            // Hidden first so a recycled row that showed a reaction earlier does not keep it; it
            // is shown again only when this message has a reaction. A non-null code that
            // getReactionDrawable does not know leaves the icon visible with a null drawable.
            this.binding.reactionIcon.setVisibility(View.GONE);

            if (message.getReaction() != null) {
                this.binding.reactionIcon.setVisibility(View.VISIBLE);
                this.binding.reactionIcon.setImageDrawable(
                        getReactionDrawable(message.getReaction(), this.context)
                );
            }

            Date date = DeviceUtils.parseDate(message.getMessageSendDate());

            this.binding.messageSendTime.setText(DeviceUtils.formatTime(date));
        }
    }

}
