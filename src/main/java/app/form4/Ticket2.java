package app.form4;

import io.realm.RealmObject;
import io.realm.Ticket2RealmProxyInterface;
import io.realm.annotations.Ignore;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;

/**
 * Realm model of a ticket linked to one Form. Public getters and setters go through the accessor
 * methods, not the fields directly.
 */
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

  @Ignore
  private ArrayList<Integer> ids;

  public Ticket2() {
    super();
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    // Assigned after context injection so that proxies also get a non-null, empty list.
    ids = new ArrayList<>();
  }

  public void setTicketId(int ticketId) {
    realmSet$ticketId(ticketId);
  }

  public long getStartTime() {
    return v4();
  }

  /**
   * Returns the live list, so changes made by callers stay on this object.
   */
  public ArrayList<Integer> getIds() {
    return ids;
  }

  public long getEndTime() {
    return W5();
  }

  public void setEndTime(long endTime) {
    this.G1(endTime);
  }

  /**
   * May return null when no Form has been set.
   */
  public Form getForm() {
    return I4();
  }

  public void setForm(Form form) {
    this.Q(form);
  }

  public String getTicketTitle() {
    return s();
  }

  public void setTicketTitle(String ticketTitle) {
    this.o(ticketTitle);
  }

  public void setTicketCode(String ticketCode) {
    this.x6(ticketCode);
  }

  public String getTicketNote() {
    return i7();
  }

  public void setTicketNote(String ticketNote) {
    this.a0(ticketNote);
  }

  public void setPriority(int priority) {
    this.j3(priority);
  }

  public void setClosed(boolean closed) {
    this.l5(closed);
  }

  public void setStartTime(long startTime) {
    s1(startTime);
  }

  public String getFormNumber() {
    return s();
  }

  public void setFormNumber(String formNumber) {
    o(formNumber);
  }

  public String getSelectedFilters() {
    return i7();
  }

  public void setSelectedFilters(String selectedFilters) {
    a0(selectedFilters);
  }

  public void setSingleInstance(boolean singleInstance) {
    l5(singleInstance);
  }

  public void setCreatorRoleId(int creatorRoleId) {
    j3(creatorRoleId);
  }

  public void setCreatorUserId(String creatorUserId) {
    x6(creatorUserId);
  }

  public long getStartUpdate() {
    return v4();
  }

  public long getLastUpdate() {
    return W5();
  }

  public void setStartUpdate(long createdAt) {
    s1(createdAt);
  }

  public void setLastUpdate(long updatedAt) {
    G1(updatedAt);
  }

  @Override
  public Form I4() {
    return form;
  }

  @Override
  public void Q(Form value) {
    this.form = value;
  }

  @Override
  public String i7() {
    return ticketNote;
  }

  @Override
  public void a0(String value) {
    this.ticketNote = value;
  }

  @Override
  public int a5() {
    return priority;
  }

  @Override
  public void j3(int value) {
    this.priority = value;
  }

  @Override
  public String U5() {
    return ticketCode;
  }

  @Override
  public void x6(String value) {
    this.ticketCode = value;
  }

  @Override
  public String s() {
    return ticketTitle;
  }

  @Override
  public void o(String value) {
    this.ticketTitle = value;
  }

  @Override
  public long v4() {
    return startTime;
  }

  @Override
  public void s1(long value) {
    this.startTime = value;
  }

  @Override
  public long W5() {
    return endTime;
  }

  @Override
  public void G1(long value) {
    this.endTime = value;
  }

  @Override
  public boolean N4() {
    return closed;
  }

  @Override
  public void l5(boolean value) {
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
