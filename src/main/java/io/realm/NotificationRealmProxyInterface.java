/*
 * Declares the get and set accessor pairs for a stored notification record. It covers int
 * identifiers, counters and type codes; text for message, user, role, title and short content;
 * image and icon URLs; three Date values; read, dismissed, load and has-properties flags; and
 * strings for category, group, tags, properties, color, attachment, activity, creator, assignee
 * and key.
 */
package io.realm;

import java.util.Date;

public interface NotificationRealmProxyInterface {
  public int realmGet$notificationId();
  public void realmSet$notificationId(int value);
  public int realmGet$total();
  public void realmSet$total(int value);
  public String realmGet$message();
  public void realmSet$message(String value);
  public String realmGet$userId();
  public void realmSet$userId(String value);
  public String realmGet$roleId();
  public void realmSet$roleId(String value);
  public String realmGet$iconUrl();
  public void realmSet$iconUrl(String value);
  public Date realmGet$date();
  public void realmSet$date(Date value);
  public int realmGet$notificationType();
  public void realmSet$notificationType(int value);
  /**
   * The dismissible flag is typed as String, unlike the boolean read and dismissed flags declared
   * below it.
   */
  public String realmGet$isDismissible();
  public void realmSet$isDismissible(String value);
  public boolean realmGet$isNotificationRead();
  public void realmSet$isNotificationRead(boolean value);
  public boolean realmGet$isDismissed();
  public void realmSet$isDismissed(boolean value);
  public String realmGet$imageUrl();
  public void realmSet$imageUrl(String value);
  public int realmGet$state();
  public void realmSet$state(int value);
  /**
   * priorityCode is a String and priority is an int. They are separate stored properties, and each
   * has its own accessors.
   */
  public String realmGet$priorityCode();
  public void realmSet$priorityCode(String value);
  public int realmGet$priority();
  public void realmSet$priority(int value);
  public boolean realmGet$isLoad();
  public void realmSet$isLoad(boolean value);
  /**
   * The start and end dates are stored apart from the single date property above.
   */
  public Date realmGet$startDate();
  public void realmSet$startDate(Date value);
  public Date realmGet$endDate();
  public void realmSet$endDate(Date value);
  public String realmGet$notificationCategory();
  public void realmSet$notificationCategory(String value);
  public String realmGet$notificationCategoryCode();
  public void realmSet$notificationCategoryCode(String value);
  public String realmGet$notificationGroup();
  public void realmSet$notificationGroup(String value);
  public String realmGet$notificationGroupCode();
  public void realmSet$notificationGroupCode(String value);
  public String realmGet$attachment();
  public void realmSet$attachment(String value);
  public int realmGet$actionType();
  public void realmSet$actionType(int value);
  /**
   * Boolean flag that sits beside the notificationProperties string. The interface does not tie
   * their values together.
   */
  public boolean realmGet$isHaveProperties();
  public void realmSet$isHaveProperties(boolean value);
  /**
   * The properties are carried as one String value, and the interface fixes no format for its
   * contents.
   */
  public String realmGet$notificationProperties();
  public void realmSet$notificationProperties(String value);
  public String realmGet$notificationTags();
  public void realmSet$notificationTags(String value);
  public String realmGet$notificationColor();
  public void realmSet$notificationColor(String value);
  public String realmGet$shortContent();
  public void realmSet$shortContent(String value);
  public String realmGet$title();
  public void realmSet$title(String value);
  public String realmGet$notificationActivityId();
  public void realmSet$notificationActivityId(String value);
  public String realmGet$notificationCreator();
  public void realmSet$notificationCreator(String value);
  public String realmGet$notificationAssignee();
  public void realmSet$notificationAssignee(String value);
  public String realmGet$notificationKey();
  public void realmSet$notificationKey(String value);
}
