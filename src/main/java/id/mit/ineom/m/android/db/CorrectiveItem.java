/*
 * Stores one corrective issue as a Realm object with form, ticket, role and user ids, a category,
 * a title, and four flags: varcost, finding, closed and uploaded. Public getters and setters
 * forward every read and write to a realmGet$ or realmSet$ accessor. A Realm-generated proxy
 * subclass can override these accessors to use the stored row, while a plain instance uses its own
 * fields. The class implements CorrectiveItemProxyInterface alongside the Realm proxy interface,
 * and no method here does more than copy a field.
 */
package id.mit.ineom.m.android.db;


import io.realm.CorrectiveItemProxyInterface;
import io.realm.CorrectiveItemRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class CorrectiveItem extends RealmObject implements CorrectiveItemRealmProxyInterface, CorrectiveItemProxyInterface {

  private String formId;

  private String ticketNumber;

  private int id;

  private String issueCategory;

  private String issueTitle;

  /**
   * ticketId is an int here, unlike the String ticketId of CheckinHistory, so a query on it
   * compares int values, and an unset value reads as 0.
   */
  private int roleId;
  private int ticketId;
  /**
   * Flag fields keep the is prefix, so queries by name use isClosed and similar, while the
   * accessors are named isClosed() and setClosed().
   */
  private boolean isCorrectiveVarcost;
  private boolean isCorrectiveFinding;
  private boolean isClosed;
  private boolean isUploaded;
  private String userId;

  /**
   * Only a proxy built by Realm takes this branch and has its object context injected; new
   * CorrectiveItem() stays unmanaged.
   */
  public CorrectiveItem() {

    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  /**
   * Reads through realmGet$formId so a managed proxy can return the stored value instead of this
   * object's field.
   */
  public String getFormId() {

    return realmGet$formId();
  }

  public int getId() {

    return realmGet$id();
  }

  public String getIssueCategory() {

    return realmGet$issueCategory();
  }

  public String getIssueTitle() {

    return realmGet$issueTitle();
  }

  public int getRoleId() {

    return realmGet$roleId();
  }

  public int getTicketId() {

    return realmGet$ticketId();
  }

  public String getTicketNumber() {

    return realmGet$ticketNumber();
  }

  public String getUserId() {

    return realmGet$userId();
  }

  public boolean isClosed() {

    return realmGet$isClosed();
  }

  public boolean isCorrectiveFinding() {

    return realmGet$isCorrectiveFinding();
  }

  public boolean isCorrectiveVarcost() {

    return realmGet$isCorrectiveVarcost();
  }

  public boolean isUploaded() {

    return realmGet$isUploaded();
  }

  /**
   * setClosed maps to the isClosed field; on a managed proxy Realm accepts this write only inside
   * a write transaction.
   */
  public void setClosed(boolean closed) {

    realmSet$isClosed(closed);
  }

  public void setCorrectiveFinding(boolean correctiveFinding) {

    realmSet$isCorrectiveFinding(correctiveFinding);
  }

  public void setCorrectiveVarcost(boolean correctiveVarcost) {

    realmSet$isCorrectiveVarcost(correctiveVarcost);
  }

  public void setFormId(String formId) {

    realmSet$formId(formId);
  }

  public void setId(int id) {

    realmSet$id(id);
  }

  public void setIssueCategory(String issueCategory) {

    realmSet$issueCategory(issueCategory);
  }

  public void setIssueTitle(String issueTitle) {

    realmSet$issueTitle(issueTitle);
  }

  public void setRoleId(int roleId) {

    realmSet$roleId(roleId);
  }

  public void setTicketId(int ticketId) {

    realmSet$ticketId(ticketId);
  }

  public void setTicketNumber(String ticketNumber) {

    realmSet$ticketNumber(ticketNumber);
  }

  public void setUploaded(boolean uploaded) {

    realmSet$isUploaded(uploaded);
  }

  public void setUserId(String userId) {

    realmSet$userId(userId);
  }

  /**
   * Field-level accessors used directly by an unmanaged instance and overridden by a proxy
   * subclass.
   */
  @Override
  public String realmGet$formId() {

    return formId;
  }

  @Override
  public int realmGet$id() {

    return id;
  }

  @Override
  public boolean realmGet$isClosed() {

    return isClosed;
  }

  @Override
  public boolean realmGet$isCorrectiveFinding() {

    return isCorrectiveFinding;
  }

  @Override
  public boolean realmGet$isCorrectiveVarcost() {

    return isCorrectiveVarcost;
  }

  @Override
  public boolean realmGet$isUploaded() {

    return isUploaded;
  }

  @Override
  public String realmGet$issueCategory() {

    return issueCategory;
  }

  @Override
  public String realmGet$issueTitle() {

    return issueTitle;
  }

  @Override
  public int realmGet$roleId() {

    return roleId;
  }

  @Override
  public int realmGet$ticketId() {

    return ticketId;
  }

  @Override
  public String realmGet$ticketNumber() {

    return ticketNumber;
  }

  @Override
  public String realmGet$userId() {

    return userId;
  }

  /**
   * Assigns the value as given with no checks, so a null String is stored as null.
   */
  @Override
  public void realmSet$formId(String s) {

    formId = s;
  }

  @Override
  public void realmSet$id(int i) {

    id = i;
  }

  @Override
  public void realmSet$isClosed(boolean b) {

    isClosed = b;
  }

  @Override
  public void realmSet$isCorrectiveFinding(boolean b) {

    isCorrectiveFinding = b;
  }

  @Override
  public void realmSet$isCorrectiveVarcost(boolean b) {

    isCorrectiveVarcost = b;
  }

  @Override
  public void realmSet$isUploaded(boolean b) {

    isUploaded = b;
  }

  @Override
  public void realmSet$issueCategory(String s) {

    issueCategory = s;
  }

  @Override
  public void realmSet$issueTitle(String s) {

    issueTitle = s;
  }

  @Override
  public void realmSet$roleId(int i) {

    roleId = i;
  }

  @Override
  public void realmSet$ticketId(int i) {

    ticketId = i;
  }

  @Override
  public void realmSet$ticketNumber(String s) {

    ticketNumber = s;
  }

  @Override
  public void realmSet$userId(String s) {

    userId = s;
  }
}
