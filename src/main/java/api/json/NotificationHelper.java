package api.json;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.NotificationDataList;
import id.mit.ineom.m.android.model.NotificationDataListFields;

/**
 * Notification badges of the menu items. A menu item carries a notification type (the
 * notificationType of the stored NotificationDataList rows, -1 for none) and asks here for the
 * badge of that type when it receives EventType.LOGIN_EVENT.
 */
public class NotificationHelper {

    /**
     * Trigger codes that menu items receive through TriggerHost.onTrigger.
     */
    public static final class EventType {
        public static final byte LOGIN_EVENT = 0;

        private EventType() {
        }
    }

    /**
     * badge_1 to badge_6, one for each unread count; six and more show badge_6.
     */
    private static final int[] BADGES = {
            DrawableResources.badge_1,
            DrawableResources.badge_2,
            DrawableResources.badge_3,
            DrawableResources.badge_4,
            DrawableResources.badge_5,
            DrawableResources.badge_6,
    };

    /**
     * The badge for the unread notifications of this type, or null (no badge) for a negative type
     * or when none of that type is unread.
     */
    public static Drawable getNotificationIcon(byte notificationType, Context context) {
        if (notificationType < 0) {
            return null;
        }
        RealmHelper realmHelper = new RealmHelper(context);
        long unread = realmHelper.getRealm().where(NotificationDataList.class)
                .equalTo(NotificationDataListFields.NOTIFICATION_TYPE, (int) notificationType)
                .equalTo(NotificationDataListFields.IS_NOTIFICATION_READ, false)
                .count();
        realmHelper.close();
        if (unread == 0) {
            return null;
        }
        return ContextCompat.getDrawable(context, BADGES[(int) Math.min(unread, BADGES.length) - 1]);
    }
}
