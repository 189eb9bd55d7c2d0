/*
 * Declares get and set accessors for a stored photo record: string id, path and description, an
 * int owner id, a Date, a linked TicketPhotoRemark object and an uploaded flag.
 */
package io.realm;

import id.mit.ineom.m.android.db.TicketPhotoRemark;

import java.util.Date;

public interface TicketPhotoRealmProxyInterface {
  public String realmGet$id();
  public void realmSet$id(String value);
  public String realmGet$path();
  public void realmSet$path(String value);
  public String realmGet$description();
  public void realmSet$description(String value);
  public int realmGet$ticketId();
  public void realmSet$ticketId(int value);
  public Date realmGet$date();
  public void realmSet$date(Date value);
  /**
   * The remark is a link to another stored object, not a plain value.
   */
  public TicketPhotoRemark realmGet$remark();
  public void realmSet$remark(TicketPhotoRemark value);
  public boolean realmGet$isUploaded();
  public void realmSet$isUploaded(boolean value);
}
