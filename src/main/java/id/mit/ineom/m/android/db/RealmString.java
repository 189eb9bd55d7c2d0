/*
 * Wraps one String as a Realm model that can also be passed through an Android Parcel and cloned;
 * equality, hashing and toString all come from the wrapped value.
 */
package id.mit.ineom.m.android.db;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmModel;
import io.realm.id_mit_ineom_m_android_db_RealmStringRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

public class RealmString implements RealmModel, Parcelable, Cloneable, id_mit_ineom_m_android_db_RealmStringRealmProxyInterface {
  private String value;

  public RealmString() {
    // a managed proxy binds its Realm context before any field is touched
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  @Override
  public Object clone() {
    try {
      // Because the class is Cloneable, Object.clone gives a shallow copy here; the fallback
      // builds a new instance from the same value.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      return new RealmString(getValue());
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // instanceof, rather than a class comparison, lets a Realm proxy subclass compare equal to a
    // plain instance holding the same value; two null values also compare equal.
    if (!(o instanceof RealmString)) return false;
    RealmString that = (RealmString) o;
    return Objects.equals(realmGet$value(), that.realmGet$value());
  }

  public String getValue() {
    return realmGet$value();
  }

  @Override
  public int hashCode() {
    return Objects.hash(realmGet$value());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public void setValue(String val) {
    realmSet$value(val);
  }

  @Override
  public String toString() {
    // Returns null when no value has been set.
    return realmGet$value();
  }

  public RealmString(String val) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    realmSet$value(val);
  }

  @Override
  public String realmGet$value() {
    return value;
  }

  @Override
  public void realmSet$value(String val) {
    this.value = val;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writes the single string that the Parcel constructor reads back, so the two must stay in
    // step.
    dest.writeString(this.realmGet$value());
  }

  protected RealmString(Parcel in) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    this.realmSet$value(in.readString());
  }

  public static final Parcelable.Creator<RealmString> CREATOR = new Parcelable.Creator<RealmString>() {
    @Override
    public RealmString createFromParcel(Parcel source) {
      return new RealmString(source);
    }

    @Override
    public RealmString[] newArray(int size) {
      return new RealmString[size];
    }
  };
}
