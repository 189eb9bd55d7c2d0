/*
 * A role stored by Realm with an integer id and a name, filled from the JSON keys role_id and
 * role_name through Gson annotations. The public getters and setters go through the realmGet$ and
 * realmSet$ methods. Parcelling writes the id and then the name, and the Parcel constructor reads
 * them back in that order.
 */
package id.mit.ineom.m.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.RoleRealmInterface;

public class Role extends RealmObject implements Parcelable, RoleRealmInterface {
  @SerializedName("role_id")
  private int id;
  @SerializedName("role_name")
  private String name;

  public int getId() {
    return realmGet$id();
  }

  public String getName() {
    return realmGet$name();
  }

  public void setId(int id) {
    realmSet$id(id);
  }

  public void setName(String name) {
    realmSet$name(name);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.realmGet$id());
    dest.writeString(this.realmGet$name());
  }

  public Role() {
  }

  protected Role(Parcel in) {
    this.realmSet$id(in.readInt());
    this.realmSet$name(in.readString());
  }

  public static final Creator<Role> CREATOR = new Creator<Role>() {
    @Override
    public Role createFromParcel(Parcel source) {
      return new Role(source);
    }

    @Override
    public Role[] newArray(int size) {
      return new Role[size];
    }
  };

  /**
   * These four methods read and write the plain fields directly; all other access to id and name
   * goes through them.
   */
  @Override
  public int realmGet$id() {
    return id;
  }

  @Override
  public String realmGet$name() {
    return name;
  }

  @Override
  public void realmSet$id(int id) {
    this.id = id;
  }

  @Override
  public void realmSet$name(String name) {
    this.name = name;
  }
}
