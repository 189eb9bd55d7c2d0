/*
 * Represents a ticket tied to one Form as a Realm object. Its public names differ from its
 * accessor names: the title is stored through the formNumber accessors, the note through
 * selectedFilterGroup, the code through creatorUserId, the priority through creatorRoleId, the
 * closed flag through isSingleInstance, and the start and end times through createdAt and
 * updatedAt. Because of that mapping, two public setters often write the same field. The ids list
 * is @Ignore, so it exists only in memory.
 */
package app.form4;

import io.realm.RealmObject;
import io.realm.Ticket2RealmProxyInterface;
import io.realm.annotations.Ignore;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;

public class Ticket2 extends RealmObject implements Ticket2RealmProxyInterface {
  private int ticketId;
  private Form form;
  private String ticketTitle;
  private String ticketNote;
  private String ticketCode;
  private long startTime;
  private long endTime;
  private int priority;
  private boolean closed;

  /**
   * Not a Realm column; the constructor creates it empty, so a new ticket never returns null from
   * getIds.
   */
  @Ignore
  private ArrayList<Integer> ids;

  public Ticket2() {
    super();
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    // Set after the proxy check, so both a proxy and a plain object end construction with an empty
    // list.
    ids = new ArrayList<>();
  }

  public void setTicketId(int ticketId) {
    realmSet$ticketId(ticketId);
  }

  public long getStartTime() {
    return realmGet$createdAt();
  }

  /**
   * Returns the field itself, so items a caller adds are kept on this object.
   */
  public ArrayList<Integer> getIds() {
    return ids;
  }

  public long getEndTime() {
    return realmGet$updatedAt();
  }

  public void setEndTime(long endTime) {
    this.realmSet$updatedAt(endTime);
  }

  public Form getForm() {
    return realmGet$form();
  }

  public void setForm(Form form) {
    this.realmSet$form(form);
  }

  public String getTicketTitle() {
    return realmGet$formNumber();
  }

  public void setTicketTitle(String ticketTitle) {
    this.realmSet$formNumber(ticketTitle);
  }

  /**
   * Stored in ticketCode through the creatorUserId accessor, which is the same field
   * setCreatorUserId writes.
   */
  public void setTicketCode(String ticketCode) {
    this.realmSet$creatorUserId(ticketCode);
  }

  public String getTicketNote() {
    return realmGet$selectedFilterGroup();
  }

  public void setTicketNote(String ticketNote) {
    this.realmSet$selectedFilterGroup(ticketNote);
  }

  /**
   * Writes the same field as setCreatorRoleId: setPriority(3) makes realmGet$creatorRoleId()
   * return 3.
   */
  public void setPriority(int priority) {
    this.realmSet$creatorRoleId(priority);
  }

  /**
   * Shares the closed field with setSingleInstance, so whichever call runs last wins.
   */
  public void setClosed(boolean closed) {
    this.realmSet$isSingleInstance(closed);
  }

  public void setStartTime(long startTime) {
    realmSet$createdAt(startTime);
  }

  /**
   * Returns ticketTitle, the same string getTicketTitle returns.
   */
  public String getFormNumber() {
    return realmGet$formNumber();
  }

  public void setFormNumber(String formNumber) {
    realmSet$formNumber(formNumber);
  }

  public String getSelectedFilters() {
    return realmGet$selectedFilterGroup();
  }

  public void setSelectedFilters(String selectedFilters) {
    realmSet$selectedFilterGroup(selectedFilters);
  }

  public void setSingleInstance(boolean singleInstance) {
    realmSet$isSingleInstance(singleInstance);
  }

  public void setCreatorRoleId(int creatorRoleId) {
    realmSet$creatorRoleId(creatorRoleId);
  }

  public void setCreatorUserId(String creatorUserId) {
    realmSet$creatorUserId(creatorUserId);
  }

  /**
   * Same value as getStartTime, and getLastUpdate matches getEndTime, because both pairs go
   * through createdAt and updatedAt.
   */
  public long getStartUpdate() {
    return realmGet$createdAt();
  }

  public long getLastUpdate() {
    return realmGet$updatedAt();
  }

  public void setStartUpdate(long createdAt) {
    realmSet$createdAt(createdAt);
  }

  public void setLastUpdate(long updatedAt) {
    realmSet$updatedAt(updatedAt);
  }

  @Override
  public Form realmGet$form() {
    return form;
  }

  @Override
  public void realmSet$form(Form value) {
    this.form = value;
  }

  @Override
  public String realmGet$selectedFilterGroup() {
    return ticketNote;
  }

  @Override
  public void realmSet$selectedFilterGroup(String value) {
    this.ticketNote = value;
  }

  @Override
  public int realmGet$creatorRoleId() {
    return priority;
  }

  @Override
  public void realmSet$creatorRoleId(int value) {
    this.priority = value;
  }

  @Override
  public String realmGet$creatorUserId() {
    return ticketCode;
  }

  @Override
  public void realmSet$creatorUserId(String value) {
    this.ticketCode = value;
  }

  @Override
  public String realmGet$formNumber() {
    return ticketTitle;
  }

  @Override
  public void realmSet$formNumber(String value) {
    this.ticketTitle = value;
  }

  @Override
  public long realmGet$createdAt() {
    return startTime;
  }

  @Override
  public void realmSet$createdAt(long value) {
    this.startTime = value;
  }

  @Override
  public long realmGet$updatedAt() {
    return endTime;
  }

  @Override
  public void realmSet$updatedAt(long value) {
    this.endTime = value;
  }

  @Override
  public boolean realmGet$isSingleInstance() {
    return closed;
  }

  @Override
  public void realmSet$isSingleInstance(boolean value) {
    this.closed = value;
  }

  @Override
  public int realmGet$ticketId() {
    return ticketId;
  }

  @Override
  public void realmSet$ticketId(int value) {
    this.ticketId = value;
  }
}
