/*
 * Describes a site read from JSON, with its operator id, code, name, address, coordinates,
 * distance, photo lists and ticket result properties, and carries it between Android components as
 * a Parcelable. Gson fills the fields from their JSON keys. Only code, name and operatorId go
 * through the realmGet$/realmSet$ methods, so only those three can be supplied by a managed Realm
 * proxy; the other getters and setters use the fields directly. writeToParcel and the Parcel
 * constructor move every field in one fixed order, and the nested lists are rebuilt with their own
 * creators.
 */
package id.mit.ineom.m.android.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.SiteRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

public class Site implements Parcelable, RealmModel, SiteRealmProxyInterface {

  /**
   * operatorId is the field behind getId, setId, realmGet$id and realmSet$id; no method is named
   * after it.
   */
  @SerializedName("siteoperator_id")
  private int operatorId;

  @SerializedName("siteoperator_code")
  private String code;

  @SerializedName("siteoperator_name")
  private String name;

  @SerializedName("site_address")
  private String address;

  @SerializedName("site_latitude")
  private double latitude;

  @SerializedName("site_longitude")
  private double longitude;

  /**
   * Gson matches the fields that have no SerializedName under their own field names.
   */
  private String distance;

  private boolean ticketAlready;

  private List<TicketPhoto> sitePhoto;
  private List<TicketPhoto> photo360;

  private SiteTicketProps customProps;
  private List<SiteTicketProps> propsList;

  public Site() {
    // a managed proxy binds its Realm context before any field is touched
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  /**
   * Reads the field directly, not through a proxy accessor, unlike getCode, getId and getName.
   */
  public String getAddress() {
    return address;
  }

  public String getCode() {
    return realmGet$code();
  }

  public SiteTicketProps getCustomProps() {
    return customProps;
  }

  public String getDistance() {
    return distance;
  }

  public int getId() {
    return realmGet$id();
  }

  public double getLatitude() {
    return latitude;
  }

  public double getLongitude() {
    return longitude;
  }

  public String getName() {
    return realmGet$name();
  }

  public List<TicketPhoto> getPhoto360() {
    return photo360;
  }

  public List<SiteTicketProps> getPropsList() {
    return propsList;
  }

  public List<TicketPhoto> getSitePhoto() {
    return sitePhoto;
  }

  public boolean isTicketAlready() {
    return ticketAlready;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setCode(String code) {
    realmSet$code(code);
  }

  public void setCustomProps(SiteTicketProps customProps) {
    this.customProps = customProps;
  }

  public void setDistance(String distance) {
    this.distance = distance;
  }

  public void setId(int id) {
    realmSet$id(id);
  }

  public void setLatitude(double latitude) {
    this.latitude = latitude;
  }

  public void setLongitude(double longitude) {
    this.longitude = longitude;
  }

  public void setName(String name) {
    realmSet$name(name);
  }

  public void setPhoto360(List<TicketPhoto> photo360) {
    this.photo360 = photo360;
  }

  public void setPropsList(List<SiteTicketProps> propsList) {
    this.propsList = propsList;
  }

  public void setSitePhoto(List<TicketPhoto> sitePhoto) {
    this.sitePhoto = sitePhoto;
  }

  public void setTicketAlready(boolean ticketAlready) {
    this.ticketAlready = ticketAlready;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public String realmGet$code() {
    return code;
  }

  @Override
  public int realmGet$id() {
    return operatorId;
  }

  @Override
  public String realmGet$name() {
    return name;
  }

  @Override
  public void realmSet$code(String code) {
    this.code = code;
  }

  @Override
  public void realmSet$id(int id) {
    this.operatorId = id;
  }

  @Override
  public void realmSet$name(String name) {
    this.name = name;
  }

  /**
   * Holds one ticket result as key, name and value strings, which Gson fills from the
   * ticket_results_ keys and which a Parcel carries in that same order.
   */
  public static class SiteTicketProps implements Parcelable{
    @SerializedName("ticket_results_key")
    private String ticketResultKey;

    @SerializedName("ticket_results_name")
    private String ticketResultName;

    @SerializedName("ticket_results_value")
    private String ticketResultValue;

    public String getTicketResultKey() {
      return ticketResultKey;
    }

    public String getTicketResultName() {
      return ticketResultName;
    }

    public String getTicketResultValue() {
      return ticketResultValue;
    }

    public void setTicketResultKey(String ticketResultKey) {
      this.ticketResultKey = ticketResultKey;
    }

    public void setTicketResultName(String ticketResultName) {
      this.ticketResultName = ticketResultName;
    }

    public void setTicketResultValue(String ticketResultValue) {
      this.ticketResultValue = ticketResultValue;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

      // The order here must match the Parcel constructor below: key, name, value.
      dest.writeString(ticketResultKey);
      dest.writeString(ticketResultName);
      dest.writeString(ticketResultValue);
    }

    protected SiteTicketProps(Parcel in) {
      ticketResultKey = in.readString();
      ticketResultName = in.readString();
      ticketResultValue = in.readString();
    }

    public static final Parcelable.Creator<SiteTicketProps> CREATOR = new Parcelable.Creator<SiteTicketProps>() {
      public SiteTicketProps createFromParcel(Parcel source) {
        return new SiteTicketProps(source);
      }

      public SiteTicketProps[] newArray(int size) {
        return new SiteTicketProps[size];
      }
    };
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The field order here must match the Parcel constructor exactly, because a Parcel is read
    // back by position; a new field has to be added at the same place on both sides.
    dest.writeInt(realmGet$id());
    dest.writeString(realmGet$code());
    dest.writeString(realmGet$name());
    dest.writeString(address);
    dest.writeString(distance);
    dest.writeDouble(latitude);
    dest.writeDouble(longitude);
    // The boolean is written as a byte, 1 or 0, and read back as true for any non-zero byte.
    dest.writeByte((byte) (ticketAlready ? 1 : 0));
    // A null customProps or a null list is written as a null marker and comes back as null, so an
    // empty list and a missing list stay distinct.
    dest.writeParcelable(customProps, flags);
    dest.writeTypedList(sitePhoto);
    dest.writeTypedList(photo360);
    dest.writeTypedList(propsList);
  }

  protected Site(Parcel in) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    // The first three values go through the proxy setters after the context is bound; the rest go
    // straight into the fields.
    realmSet$id(in.readInt());
    realmSet$code(in.readString());
    realmSet$name(in.readString());
    address = in.readString();
    distance = in.readString();
    latitude = in.readDouble();
    longitude = in.readDouble();
    ticketAlready = in.readByte() != 0;
    // The class loader of SiteTicketProps lets readParcelable find that class's CREATOR.
    customProps = in.readParcelable(SiteTicketProps.class.getClassLoader());
    // The photo lists need TicketPhoto to be Parcelable with a CREATOR, and they come back as
    // ArrayLists whatever list type was written.
    sitePhoto = in.createTypedArrayList(TicketPhoto.CREATOR);
    photo360 = in.createTypedArrayList(TicketPhoto.CREATOR);
    propsList = in.createTypedArrayList(SiteTicketProps.CREATOR);
  }

  /**
   * Lets Android rebuild a Site from a Parcel through the protected constructor.
   */
  public static final Parcelable.Creator<Site> CREATOR = new Parcelable.Creator<Site>() {
    public Site createFromParcel(Parcel source) {
      return new Site(source);
    }

    public Site[] newArray(int size) {
      return new Site[size];
    }
  };
}
