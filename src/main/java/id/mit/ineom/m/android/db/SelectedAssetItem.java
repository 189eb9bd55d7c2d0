/*
 * Stores a selected asset's part name, barcode number and serial number as a Realm object that
 * Gson can fill from JSON and that can travel in an Android Parcel. Getters and setters route
 * through the realmGet$/realmSet$ methods so a managed Realm proxy can supply the values.
 * writeToParcel and the Parcel constructor move the three strings in one fixed order.
 */
package id.mit.ineom.m.android.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.SelectedAssetItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class SelectedAssetItem extends RealmObject implements Parcelable, SelectedAssetItemRealmProxyInterface {

  /**
   * The SerializedName annotations map the JSON keys part_name, barcodenumber and serialnumber
   * onto these fields for Gson.
   */
  @SerializedName("part_name")
  private String partName;

  @SerializedName("barcodenumber")
  private String barcodeNumber;

  @SerializedName("serialnumber")
  private String serialNumber;

  public SelectedAssetItem() {
    // a managed proxy binds its Realm context before any field is touched
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public String getBarcodeNumber() {
    return realmGet$barcodeNumber();
  }

  public String getPartName() {
    return realmGet$partName();
  }

  public String getSerialNumber() {
    return realmGet$serialNumber();
  }

  public void setBarcodeNumber(String barcodeName) {
    realmSet$barcodeNumber(barcodeName);
  }

  public void setPartName(String partname) {
    realmSet$partName(partname);
  }

  public void setSerialNumber(String serialNumber) {
    realmSet$serialNumber(serialNumber);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writes partName, barcodeNumber, then serialNumber. The Parcel constructor reads them in the
    // same order, so reordering either side would swap the values.
    dest.writeString(realmGet$partName());
    dest.writeString(realmGet$barcodeNumber());
    dest.writeString(realmGet$serialNumber());
  }

  protected SelectedAssetItem(Parcel in) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    realmSet$partName(in.readString());
    realmSet$barcodeNumber(in.readString());
    realmSet$serialNumber(in.readString());
  }

  /**
   * Lets Android rebuild items from a Parcel through the protected constructor.
   */
  public static final Parcelable.Creator<SelectedAssetItem> CREATOR = new Parcelable.Creator<SelectedAssetItem>() {
    public SelectedAssetItem createFromParcel(Parcel source) {
      return new SelectedAssetItem(source);
    }

    public SelectedAssetItem[] newArray(int size) {
      return new SelectedAssetItem[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Plain field accessors for an unmanaged object; a Realm proxy subclass overrides them.
   */
  @Override
  public String realmGet$barcodeNumber() {
    return barcodeNumber;
  }

  @Override
  public String realmGet$partName() {
    return partName;
  }

  @Override
  public String realmGet$serialNumber() {
    return serialNumber;
  }

  @Override
  public void realmSet$barcodeNumber(String barcodeNumber) {
    this.barcodeNumber = barcodeNumber;
  }

  @Override
  public void realmSet$partName(String partName) {
    this.partName = partName;
  }

  @Override
  public void realmSet$serialNumber(String serialNumber) {
    this.serialNumber = serialNumber;
  }

}
