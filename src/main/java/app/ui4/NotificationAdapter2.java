/*
 * Binds NotificationDataList entries to RecyclerView rows. Each row gets bold, dark styling when
 * unread, a group-count badge from a Realm lookup, action buttons driven by a JSON properties
 * string, and a category color and icon. Two optional listeners split the events. The
 * OnNotificationActionListener set through setListener receives the approve or upload button taps.
 * The OnCountListener from the constructor receives row taps and long presses and decides whether
 * selection mode is on. Both listeners and the search query are read at bind time, so changing
 * them affects only rows bound afterwards.
 */
package app.ui4;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks3.OnCountListener;
import app.notification.NotificationFragment;
import app.res.ColorRes;
import app.ui.binding2.NotificationItemBinding2;

import id.mit.ineom.m.android.ColorResources;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.NotificationDataList;
import id.mit.ineom.mobile.android.util.DeviceUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationAdapter2
        extends RecyclerView.Adapter<NotificationAdapter2.NotificationViewHolder>{

    private final ArrayList<NotificationDataList> notifications;
    private final Context context;
    private final RealmHelper realmHelper;
    private OnNotificationActionListener listener;
    private OnCountListener actionListener;
    /**
     * When non-empty, this query switches the creator and message text from HTML rendering to
     * highlighted plain text.
     */
    private String searchQuery;

    public NotificationAdapter2(ArrayList<NotificationDataList> notifications, Context context, OnCountListener listener){
        this.notifications = notifications;
        this.context = context;
        this.actionListener = listener;
        realmHelper = new RealmHelper(context);
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        NotificationItemBinding2 binding = NotificationItemBinding2.inflate(inflater, viewGroup, false);
        return new NotificationViewHolder(binding);
    }

    // Colors every case-insensitive occurrence of the query inside the text
    private SpannableStringBuilder highlightMatches(String q, String full) {
        // Pattern.quote makes regex characters in the query match literally, and lowercasing both
        // sides gives the case-insensitive match. For example, query "ab" in "xAbyab" colors the
        // ranges 1 to 3 and 4 to 6 of the original text.
        Pattern p = Pattern.compile(Pattern.quote(q.toLowerCase()));
        Matcher m = p.matcher(full.toLowerCase());
        SpannableStringBuilder s = new SpannableStringBuilder(full);
        while (m.find()) {
            s.setSpan(new ForegroundColorSpan(context.getResources().getColor(id.mit.ineom.m.android.ColorResources.colorPrimary)), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        final NotificationDataList notification = notifications.get(position);
        final int pos = position;

        // The Realm chain is keyed by this notification's notificationActivityId, and its long
        // result is the number shown in the badge.
        long groupCount = realmHelper
                .getRealm()
                .h1(NotificationDataList.class)
                .y("notificationActivityId", notification.getNotificationActivityId())
                .i();
        // The badge appears only when the count is above 1, so a lone notification shows no
        // number.
        holder.getBinding().groupCount.setVisibility(groupCount > 1 ? View.VISIBLE : View.GONE);
        holder.getBinding().groupCount.setText(String.valueOf(groupCount));

        // Read rows use normal weight and grey2, while unread rows use bold and darkgrey5. The
        // same rule applies to the creator, title and date, and the unread dot shows only for
        // unread rows.
        holder.getBinding().creatorLabel.setTypeface(null, notification.isNotificationRead() ? Typeface.NORMAL : Typeface.BOLD);
        holder.getBinding().creatorLabel.setTextColor(notification.isNotificationRead() ? context.getResources().getColorStateList(ColorRes.ineom_color_base_grey2) : context.getResources().getColorStateList(ColorRes.ineom_color_base_darkgrey5));

        holder.getBinding().title.setTypeface(null, notification.isNotificationRead() ? Typeface.NORMAL : Typeface.BOLD);
        holder.getBinding().title.setTextColor(notification.isNotificationRead() ? context.getResources().getColorStateList(ColorRes.ineom_color_base_grey2) : context.getResources().getColorStateList(ColorRes.ineom_color_base_darkgrey5));

        holder.getBinding().date.setTypeface(null, notification.isNotificationRead() ? Typeface.NORMAL : Typeface.BOLD);
        holder.getBinding().date.setTextColor(notification.isNotificationRead() ? context.getResources().getColorStateList(ColorRes.ineom_color_base_grey2) : context.getResources().getColorStateList(ColorRes.ineom_color_base_darkgrey5));

        holder.getBinding().indicator.setVisibility(notification.isNotificationRead() ? View.INVISIBLE : View.VISIBLE);

        // These defaults reach the button listeners when there are no properties or the properties
        // JSON fails to parse.
        String ticketId = "";
        String actionType = "No type";

        // Rows with properties first get the upload-file look, and the parsed "type" may then
        // change it to approval.
        if(notification.isHaveProperties()){
            holder.getBinding().actionButton.setVisibility(View.VISIBLE);
            holder.getBinding().extraInfo.setVisibility(View.GONE);
            holder.getBinding().actionButtonNegative.setVisibility(View.GONE);
            holder.getBinding().propActionIcon.setImageDrawable(context.getResources().getDrawable(id.mit.ineom.m.android.DrawableResources.ic_ineom_glyph_file));
            holder.getBinding().propActionText.setText("UPLOAD FILE");

            if(notification.getNotificationProperties()!=null){
                try {
                    JSONObject properties = new JSONObject(notification.getNotificationProperties());
                    // getString throws when "type" is missing, which jumps to the catch and leaves
                    // the upload-file defaults set above. For example,
                    // {"type":"approval","ticket_id":"T1"} shows the negative button, the check
                    // icon and "APPROVE", and passes "T1" on as the ticket id.
                    actionType = properties.getString("type");
                    holder.getBinding().actionButtonNegative.setVisibility(actionType.equals("approval") ? View.VISIBLE : View.GONE);
                    holder.getBinding().propActionIcon.setImageDrawable(actionType.equals("approval") ? context.getResources().getDrawable(id.mit.ineom.m.android.DrawableResources.ic_ineom_glyph_check_circle) : context.getResources().getDrawable(id.mit.ineom.m.android.DrawableResources.ic_ineom_glyph_file));
                    holder.getBinding().propActionText.setText(actionType.equals("approval") ? "APPROVE" : "UPLOAD FILE");
                    if(properties.has("ticket_id")){
                        ticketId = properties.getString("ticket_id");
                    }
                    // Checked after ticket_id, so registration_id wins when both keys are present.
                    if(properties.has("registration_id")){
                        ticketId = properties.getString("registration_id");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            holder.getBinding().actionButtonNegative.setVisibility(View.GONE);
            holder.getBinding().actionButton.setVisibility(View.GONE);
            holder.getBinding().extraInfo.setVisibility(View.GONE);
        }

        // The avatar color and the category icon both come from getCategoryStyle for the
        // notification's category string.
        holder.getBinding().creatorAvatar.setCardBackgroundColor(
                context.getResources().getColor(
                        getCategoryStyle(notification.getNotificationCategory()).getColor()));

        // Creator and message are first rendered as HTML; an active search then overwrites them
        // with the raw strings carrying highlight spans.
        holder.getBinding().creatorLabel.setText(Html.fromHtml(notification.getNotificationCreator()));
        holder.getBinding().message.setText(Html.fromHtml(notification.getMessage()));

        if(searchQuery!=null && searchQuery.length() > 0){
            holder.getBinding().creatorLabel.setText(highlightMatches(searchQuery, notification.getNotificationCreator()));
            holder.getBinding().message.setText(highlightMatches(searchQuery, notification.getMessage()));
        }

        holder.getBinding().title.setText(notification.getTitle());
        holder.getBinding().iconCategory.setImageDrawable(getCategoryStyle(notification.getNotificationCategory()).getDrawable());

        // Formats as two-digit day, month and year. A null date clears the text so a recycled row
        // does not keep a previous date.
        DateFormat df = new SimpleDateFormat("dd/MM/yy");
        if(notification.getDate()!=null){
            String formattedDate = df.format(notification.getDate());
            holder.getBinding().date.setText(formattedDate);
        } else {
            holder.getBinding().date.setText("");
        }

        holder.getBinding().creatorInitial.setText(DeviceUtils.getInitials(notification.getNotificationCreator()));

        if (listener != null) {
            // Final copies let the click lambdas capture the values parsed above.
            final String act = actionType;
            final String tid = ticketId;

            holder.getBinding().actionButton.setOnClickListener(v -> notifyPrimaryAction(pos, act, tid, notification, v));
            holder.getBinding().actionButtonNegative.setOnClickListener(v -> notifySecondaryAction(pos, act, tid, notification, v));
        }

        if(actionListener!=null){
            // The selected background shows only while selection mode is on and this item is
            // marked selected.
            holder.getBinding().selectedBackground.setVisibility(actionListener.isSelectionEnabled() && notification.isSelected() ? View.VISIBLE : View.GONE);
            holder.getBinding().notificationLayout.setOnClickListener(v -> onItemClicked(pos, notification, v));
            holder.getBinding().notificationLayout.setOnLongClickListener(v -> onItemLongClicked(v));
        }
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder {

        private final NotificationItemBinding2 binding;

        public NotificationViewHolder(NotificationItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public NotificationItemBinding2 getBinding() {
            return binding;
        }
    }

    /**
     * Maps a category string to a color resource and a drawable; several categories share a style.
     * A category matching no case returns the holder exactly as constructed.
     */
    private NotificationFragment.IconColorHolder getCategoryStyle(String ntc) {
        NotificationFragment.IconColorHolder icch = new NotificationFragment.IconColorHolder();
        switch (ntc) {
            case "request_approval":
            case "activity_approved":
                icch.setColor(ColorRes.ineom_color_base_blue5);
                icch.setDrawable(context.getResources().getDrawable(id.mit.ineom.m.android.DrawableResources.ic_ineom_outline_approval_activity));
                break;
            case "app_update":
                icch.setColor(ColorResources.colorPrimary);
                icch.setDrawable(context.getResources().getDrawable(id.mit.ineom.m.android.DrawableResources.ic_ineom_outline_app_update));
                break;
            case "ticket_status_change":
                icch.setColor(ColorRes.ineom_color_base_cobalt4);
                icch.setDrawable(context.getResources().getDrawable(id.mit.ineom.m.android.DrawableResources.ic_ineom_outline_ticket_status_change));
                break;
            case "permit":
                icch.setColor(ColorRes.ineom_color_base_turqoise4);
                icch.setDrawable(context.getResources().getDrawable(id.mit.ineom.m.android.DrawableResources.ic_ineom_outline_permit_document));
                break;
            case "alert":
            case "reminder":
                icch.setColor(ColorRes.ineom_color_base_orange4);
                icch.setDrawable(context.getResources().getDrawable(id.mit.ineom.m.android.DrawableResources.ic_ineom_outline_reminder));
                break;
            case "due_date":
                icch.setColor(ColorRes.ineom_color_base_orange4);
                icch.setDrawable(context.getResources().getDrawable(id.mit.ineom.m.android.DrawableResources.ic_ineom_outline_time));
                break;
            case "achievement":
                icch.setColor(ColorRes.ineom_color_base_gold4);
                icch.setDrawable(context.getResources().getDrawable(id.mit.ineom.m.android.DrawableResources.ic_ineom_outline_achievement));
                break;
            case "credential":
                icch.setColor(ColorRes.ineom_color_base_vermillion5);
                icch.setDrawable(context.getResources().getDrawable(id.mit.ineom.m.android.DrawableResources.ic_ineom_outline_user));
                break;
            case "site_issue":
                icch.setColor(ColorRes.ineom_color_base_red4);
                icch.setDrawable(context.getResources().getDrawable(id.mit.ineom.m.android.DrawableResources.ic_ineom_outline_issue));
                break;
            case "form_update":
                icch.setColor(ColorRes.ineom_color_base_green4);
                icch.setDrawable(context.getResources().getDrawable(id.mit.ineom.m.android.DrawableResources.ic_ineom_outline_document));
                break;
            case "summary":
                icch.setColor(ColorRes.ineom_color_base_viole4);
                icch.setDrawable(context.getResources().getDrawable(id.mit.ineom.m.android.DrawableResources.ic_ineom_outline_document));
                break;
        }
        return icch;
    }
    
    /**
     * Takes effect on the next bind; null or an empty string turns highlighting off.
     */
    public void setSearchQuery(String q){
        searchQuery = q;
    }

    public void setListener(OnNotificationActionListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the parsed action type and ticket id for the primary and negative buttons.
     */
    public interface OnNotificationActionListener {
        void onPrimaryAction(int position, String action_type, String ticket_id, String notification_title);
        void onSecondaryAction(int position, String action_type, String ticket_id, String notification_title);
    }

    /**
     * Outside selection mode a tap goes to onCountChanged, and inside it to onLabelChanged; both
     * receive the notification id as a string.
     */
    private void onItemClicked(int position, NotificationDataList dl, View v) {
        if(!actionListener.isSelectionEnabled()){
            actionListener.onCountChanged(position, String.valueOf(dl.getNotificationId()));
        } else{
            actionListener.onLabelChanged(position, String.valueOf(dl.getNotificationId()));
        }
    }

    /**
     * A long press turns selection mode on only if it is off. Returning false reports the event as
     * not consumed.
     */
    private boolean onItemLongClicked(View v) {
        if(!actionListener.isSelectionEnabled()){
            actionListener.onSelectionToggled(true);
        }
        return false;
    }

    /**
     * The last argument passed is the notification's creator.
     */
    private void notifyPrimaryAction(int position, String action_type, String ticket_id, NotificationDataList notification, View v) {
        listener.onPrimaryAction(position, action_type, ticket_id, notification.getNotificationCreator());
    }

    private void notifySecondaryAction(int position, String action_type, String ticket_id, NotificationDataList notification, View v) {
        listener.onSecondaryAction(position, action_type, ticket_id, notification.getNotificationCreator());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return notifications != null ? notifications.size() : 0;
    }
}
