/*
 * Backs a list view with notifications stored in Realm, showing title and content as HTML plus
 * their age relative to now, and marks each notification read the first time its row is drawn. The
 * query result is built once in the constructor and read on every count, item and row request.
 * Every data-set refresh, including the one fired from the constructor and the one after clearing,
 * reports through the TriggerHost callback whether any notifications remain before the base
 * adapter redraws.
 */
package app.ui4;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import id.mit.ineom.m.android.db.Notification;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.mobile.android.util.TextUtils2;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import app.callbacks3.TriggerHost;

public class NotificationAdapter extends BaseAdapter {
    private final Context context;
    private final LayoutInflater inflater;
    private final TriggerHost callback;
    private final RealmHelper realmHelper;
    private final RealmResults<Notification> notifications;

    public NotificationAdapter(Context context, TriggerHost callback) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.callback = callback;

        // The helper's Realm serves both the query below and the write transactions in
        // clearNotifications and getView.
        realmHelper = new RealmHelper(this.context);
        notifications = realmHelper.getRealm()
                .h1(Notification.class)
                .B()
                .x("time", Sort.DESCENDING);

        // Runs the overridden refresh so the host learns the initial empty or non-empty state;
        // callback is assigned above because the override uses it.
        NotificationAdapter.this.notifyDataSetChanged();
    }

    public void clearNotifications() {
        // The call on notifications is wrapped in a Realm.Transaction handed to the helper's
        // Realm, and the refresh after it reports the new count to the host.
        realmHelper.getRealm().v0(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                notifications.e();
            }
        });
        NotificationAdapter.this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return notifications.size();
    }

    @Override
    public Object getItem(int position) {
        return notifications.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids are not stable once items are added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is offered; otherwise the old row is refilled.
        if (convertView == null) {
            convertView = inflater.inflate(LayoutIds.activity_notifications_list_item, parent, false);
        }

        ImageView icon = convertView.findViewById(ViewIds.notification_icon);
        TextView title = convertView.findViewById(ViewIds.notification_title);
        TextView content = convertView.findViewById(ViewIds.notification_content);
        TextView time = convertView.findViewById(ViewIds.notification_time);

        final Notification notification = notifications.get(position);
        // Current time in seconds, so stored times are treated as epoch seconds: a notification
        // stamped 90 less than now gives formatDuration(90) followed by " ago".
        long currentTime = System.currentTimeMillis()/1000;

        title.setText(Html.fromHtml(notification.getTitle()));
        content.setText(Html.fromHtml(notification.getContent()));
        time.setText(TextUtils2.formatDuration(currentTime-notification.getTime())+" ago");

        // Only unread items open a write transaction, so rows redrawn while scrolling cost no
        // write once read.
        if (!notification.isRead()) {
            realmHelper.getRealm().v0(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    notification.setRead(true);
                    realm.X(notification);
                }
            });
        }

        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        // 101 signals that notifications exist, 100 that the list is empty
        if (notifications.size() > 0) {
            callback.onTrigger((byte) 101);
        } else {
            callback.onTrigger((byte) 100);
        }
        // The host callback fires before the base class tells observers to redraw.
        super.notifyDataSetChanged();
    }
}
