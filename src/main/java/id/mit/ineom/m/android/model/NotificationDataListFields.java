/*
 * Holds the names of NotificationDataList's stored fields as string constants, so code that refers
 * to a field by name shares one spelling. Each value must equal the Java field name exactly, and
 * nothing here checks that at compile time.
 */
package id.mit.ineom.m.android.model;

public final class NotificationDataListFields {
	/**
	 * Values are Java field names, not JSON keys: TITLE is "title" although Gson reads that field
	 * from notification_title.
	 */
	public static final String TITLE = "title";
	public static final String MESSAGE = "message";
	public static final String SHORT_CONTENT = "shortContent";
	public static final String NOTIFICATION_CATEGORY = "notificationCategory";
	public static final String NOTIFICATION_CATEGORY_CODE = "notificationCategoryCode";
	public static final String NOTIFICATION_GROUP = "notificationGroup";
	public static final String NOTIFICATION_GROUP_CODE = "notificationGroupCode";
	public static final String NOTIFICATION_CREATOR = "notificationCreator";
	public static final String NOTIFICATION_ASSIGNEE = "notificationAssignee";
	public static final String IS_HAVE_PROPERTIES = "isHaveProperties";
	public static final String NOTIFICATION_PROPERTIES = "notificationProperties";
	public static final String ATTACHMENT = "attachment";
	public static final String ACTION_TYPE = "actionType";
	public static final String STATE = "state";
	public static final String IS_NOTIFICATION_READ = "isNotificationRead";
	public static final String DATE = "date";
    public static final String START_DATE = "startDate";
    public static final String END_DATE = "endDate";
	public static final String NOTIFICATION_KEY = "notificationKey";
	public static final String PRIORITY = "priority";
	public static final String PRIORITY_CODE = "priorityCode";

	/**
	 * IS_DISMISSIBLE names the string field and IS_DISMISSED the boolean field.
	 */
	public static final String IS_DISMISSIBLE = "isDismissible";
	public static final String IS_DISMISSED = "isDismissed";
	public static final String NOTIFICATION_TYPE = "notificationType";
	public static final String NOTIFICATION_TAGS = "notificationTags";
	public static final String NOTIFICATION_COLOR = "notificationColor";
	public static final String ICON_URL = "iconUrl";
	public static final String IMAGE_URL = "imageUrl";
	public static final String IS_LOAD = "isLoad";
	public static final String TOTAL = "total";
	public static final String ROLE_ID = "roleId";
	public static final String USER_ID = "userId";
	/**
	 * notificationIcon and isSelected are the only NotificationDataList fields without a constant
	 * here.
	 */
	public static final String NOTIFICATION_ID = "notificationId";
	public static final String NOTIFICATION_ACTIVITY_ID = "notificationActivityId";
}
