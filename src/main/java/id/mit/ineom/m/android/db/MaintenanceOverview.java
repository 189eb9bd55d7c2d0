/*
 * Stores one record as a Realm model that can be passed between Android components as a
 * Parcelable: ids, form and site text, a barcode, filled and total counts, a selected form group
 * and two flags. Public getters and setters delegate to realmGet$/realmSet$ accessors, which alone
 * touch the private fields. writeToParcel and the Parcel constructor must handle the fields in one
 * shared order, and CREATOR rebuilds instances from that stream.
 */
package id.mit.ineom.m.android.db;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmModel;
import io.realm.MaintenanceOverviewRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class MaintenanceOverview implements RealmModel, Parcelable, MaintenanceOverviewRealmProxyInterface {
  /**
   * Each key matches a private field name exactly; MAINTENANCE_ID maps to the field
   * maintenanceformId. The field selectedFormGroup has no key in this list.
   */
  public static final String ID = "id";
  public static final String TICKET_ID = "ticketId";
  public static final String MAINTENANCE_ID = "maintenanceformId";
  public static final String FORM_ID = "formId";
  public static final String FORM_CODE = "formCode";
  public static final String FORM_NAME = "formName";
  public static final String SITE_CODE = "siteCode";
  public static final String SITE_NAME = "siteName";
  public static final String FORM_LABEL = "formLabel";
  public static final String BARCODE_NUMBER = "barcodeNumber";
  public static final String HASH_ID = "hashId";
  public static final String FILLED = "filled";
  public static final String TOTAL = "total";
  public static final String IS_COMPLETED = "isCompleted";
  public static final String IS_COLLABORATION = "isCollaboration";

  /**
   * Plain storage reached only through the accessors. filled and total are independent ints with
   * no check tying one to the other, so either can hold any value, negatives included.
   */
  private int id;
  private int ticketId;
  private int maintenanceformId;
  private int formId;
  private String formCode;
  private String formName;
  private String siteCode;
  private String siteName;
  private String formLabel;
  private String barcodeNumber;
  private int hashId;
  private int filled;
  private int total;
  private boolean isCompleted;
  /**
   * Carried through parcels like the other fields, positioned between the isCompleted and
   * isCollaboration bytes.
   */
  private String selectedFormGroup;
  private boolean isCollaboration;

  /**
   * Getters read through realmGet$, so an overriding accessor is used. On a plain instance, unset
   * strings come back null, ints 0 and flags false.
   */
  public String getBarcodeNumber() {
    return realmGet$barcodeNumber();
  }

  public int getFilled() {
    return realmGet$filled();
  }

  public String getFormCode() {
    return realmGet$formCode();
  }

  public int getFormId() {
    return realmGet$formId();
  }

  public String getFormLabel() {
    return realmGet$formLabel();
  }

  public String getFormName() {
    return realmGet$formName();
  }

  public int getHashId() {
    return realmGet$hashId();
  }

  public int getId() {
    return realmGet$id();
  }

  public int getMaintenanceformId() {
    return realmGet$maintenanceformId();
  }

  public String getSelectedFormGroup() {
    return realmGet$selectedFormGroup();
  }

  public String getSiteCode() {
    return realmGet$siteCode();
  }

  public String getSiteName() {
    return realmGet$siteName();
  }

  public int getTicketId() {
    return realmGet$ticketId();
  }

  public int getTotal() {
    return realmGet$total();
  }

  public boolean isCollaboration() {
    return realmGet$isCollaboration();
  }

  public boolean isCompleted() {
    return realmGet$isCompleted();
  }

  /**
   * Setters write through realmSet$ with no validation. setCompleted and setCollaboration write
   * the isCompleted and isCollaboration flags.
   */
  public void setBarcodeNumber(String barcodeNumber) {
    realmSet$barcodeNumber(barcodeNumber);
  }

  public void setCollaboration(boolean collaboration) {
    realmSet$isCollaboration(collaboration);
  }

  public void setCompleted(boolean completed) {
    realmSet$isCompleted(completed);
  }

  public void setFilled(int filled) {
    realmSet$filled(filled);
  }

  public void setFormCode(String formCode) {
    realmSet$formCode(formCode);
  }

  public void setFormId(int formId) {
    realmSet$formId(formId);
  }

  public void setFormLabel(String formLabel) {
    realmSet$formLabel(formLabel);
  }

  public void setFormName(String formName) {
    realmSet$formName(formName);
  }

  public void setHashId(int hashId) {
    realmSet$hashId(hashId);
  }

  public void setId(int id) {
    realmSet$id(id);
  }

  public void setMaintenanceformId(int maintenanceformId) {
    realmSet$maintenanceformId(maintenanceformId);
  }

  public void setSelectedFormGroup(String selectedFormGroup) {
    realmSet$selectedFormGroup(selectedFormGroup);
  }

  public void setSiteCode(String siteCode) {
    realmSet$siteCode(siteCode);
  }

  public void setSiteName(String siteName) {
    realmSet$siteName(siteName);
  }

  public void setTicketId(int ticketId) {
    realmSet$ticketId(ticketId);
  }

  public void setTotal(int total) {
    realmSet$total(total);
  }

  /**
   * Returns 0 since only ints, strings and bytes are written, never file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes this layout: four ints, six strings from formCode to barcodeNumber, three ints (hashId,
   * filled, total), the isCompleted byte, selectedFormGroup, then the isCollaboration byte. The
   * Parcel constructor reads the same sequence, so changing one side alone shifts every later
   * value into the wrong field.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(realmGet$id());
    dest.writeInt(realmGet$ticketId());
    dest.writeInt(realmGet$maintenanceformId());
    dest.writeInt(realmGet$formId());
    dest.writeString(realmGet$formCode());
    dest.writeString(realmGet$formName());
    dest.writeString(realmGet$siteCode());
    dest.writeString(realmGet$siteName());
    dest.writeString(realmGet$formLabel());
    dest.writeString(realmGet$barcodeNumber());
    dest.writeInt(realmGet$hashId());
    dest.writeInt(realmGet$filled());
    dest.writeInt(realmGet$total());
    // The flag is written as 1 for true and 0 for false.
    dest.writeByte((byte) (realmGet$isCompleted() ? 1 : 0));
    dest.writeString(realmGet$selectedFormGroup());
    dest.writeByte((byte) (realmGet$isCollaboration() ? 1 : 0));
  }

  /**
   * Injects the object context only when the runtime object is a RealmObjectProxy; otherwise it
   * does nothing.
   */
  public MaintenanceOverview() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  /**
   * Injection runs before the realmSet$ calls. After that, each read follows writeToParcel's order
   * exactly, ending with the isCollaboration byte.
   */
  protected MaintenanceOverview(Parcel in) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    realmSet$id(in.readInt());
    realmSet$ticketId(in.readInt());
    realmSet$maintenanceformId(in.readInt());
    realmSet$formId(in.readInt());
    realmSet$formCode(in.readString());
    realmSet$formName(in.readString());
    realmSet$siteCode(in.readString());
    realmSet$siteName(in.readString());
    realmSet$formLabel(in.readString());
    realmSet$barcodeNumber(in.readString());
    realmSet$hashId(in.readInt());
    realmSet$filled(in.readInt());
    realmSet$total(in.readInt());
    // Any nonzero byte becomes true; only 0 gives false.
    realmSet$isCompleted(in.readByte() != 0);
    realmSet$selectedFormGroup(in.readString());
    realmSet$isCollaboration(in.readByte() != 0);
  }

  /**
   * createFromParcel always builds a plain MaintenanceOverview, so the constructor's proxy check
   * is false for every unparceled object.
   */
  public static final Creator<MaintenanceOverview> CREATOR = new Creator<MaintenanceOverview>() {
    @Override
    public MaintenanceOverview createFromParcel(Parcel source) {
      return new MaintenanceOverview(source);
    }

    @Override
    public MaintenanceOverview[] newArray(int size) {
      // The returned array has every slot null.
      return new MaintenanceOverview[size];
    }
  };

  /**
   * The accessors from here on are the only code touching the private fields; each is a direct
   * read with no checks.
   */
  @Override
  public String realmGet$barcodeNumber() {
    return barcodeNumber;
  }

  @Override
  public int realmGet$filled() {
    return filled;
  }

  @Override
  public String realmGet$formCode() {
    return formCode;
  }

  @Override
  public int realmGet$formId() {
    return formId;
  }

  @Override
  public String realmGet$formLabel() {
    return formLabel;
  }

  @Override
  public String realmGet$formName() {
    return formName;
  }

  @Override
  public int realmGet$hashId() {
    return hashId;
  }

  @Override
  public int realmGet$id() {
    return id;
  }

  @Override
  public boolean realmGet$isCollaboration() {
    return isCollaboration;
  }

  @Override
  public boolean realmGet$isCompleted() {
    return isCompleted;
  }

  @Override
  public int realmGet$maintenanceformId() {
    return maintenanceformId;
  }

  @Override
  public String realmGet$selectedFormGroup() {
    return selectedFormGroup;
  }

  @Override
  public String realmGet$siteCode() {
    return siteCode;
  }

  @Override
  public String realmGet$siteName() {
    return siteName;
  }

  @Override
  public int realmGet$ticketId() {
    return ticketId;
  }

  @Override
  public int realmGet$total() {
    return total;
  }

  /**
   * Each setter stores the value as given, null included.
   */
  @Override
  public void realmSet$barcodeNumber(String barcodeNumber) {
    this.barcodeNumber = barcodeNumber;
  }

  @Override
  public void realmSet$filled(int filled) {
    this.filled = filled;
  }

  @Override
  public void realmSet$formCode(String formCode) {
    this.formCode = formCode;
  }

  @Override
  public void realmSet$formId(int formId) {
    this.formId = formId;
  }

  @Override
  public void realmSet$formLabel(String formLabel) {
    this.formLabel = formLabel;
  }

  @Override
  public void realmSet$formName(String formName) {
    this.formName = formName;
  }

  @Override
  public void realmSet$hashId(int hashId) {
    this.hashId = hashId;
  }

  @Override
  public void realmSet$id(int id) {
    this.id = id;
  }

  @Override
  public void realmSet$isCollaboration(boolean isCollaboration) {
    this.isCollaboration = isCollaboration;
  }

  @Override
  public void realmSet$isCompleted(boolean isCompleted) {
    this.isCompleted = isCompleted;
  }

  @Override
  public void realmSet$maintenanceformId(int maintenanceformId) {
    this.maintenanceformId = maintenanceformId;
  }

  @Override
  public void realmSet$selectedFormGroup(String selectedFormGroup) {
    this.selectedFormGroup = selectedFormGroup;
  }

  @Override
  public void realmSet$siteCode(String siteCode) {
    this.siteCode = siteCode;
  }

  @Override
  public void realmSet$siteName(String siteName) {
    this.siteName = siteName;
  }

  @Override
  public void realmSet$ticketId(int ticketId) {
    this.ticketId = ticketId;
  }

  @Override
  public void realmSet$total(int total) {
    this.total = total;
  }
}
