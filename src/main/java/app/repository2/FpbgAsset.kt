/*
 * Holds one asset line of a warehouse transfer and passes it between Android components as a
 * Parcelable. The line is the wrapped Asset plus its po, category, quantity, donor and acceptor
 * sites, goods condition and task objective. Gson reads and writes it through the
 * FpbgAssetTypeAdapter given in the JsonAdapter annotation. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order, since a Parcel is read back in sequence
 * with no field names.
 */
package app.repository2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import id.mit.ineom.m.android.arch.data.FpbgAssetTypeAdapter
import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.m.android.db.Part
import id.mit.ineom.m.android.db.Site
import id.mit.ineom.m.android.model.GoodsCondition

@JsonAdapter(FpbgAssetTypeAdapter::class)
class FpbgAsset(
  private val id: Int, val po: String, val category: String, private val quantity: Int, private val donorSite: Site, private val acceptorSite: Site,
  val goodsCondition: GoodsCondition, val taskObjective: WarehouseTaskObjective, private val asset: Asset
) : Parcelable {

  val assetBarcode2: String
    get() = asset.assetBarcode
  /**
   * Throws NullPointerException when the wrapped asset has no part, so callers need an asset whose
   * part is set.
   */
  val part: Part
    get() = asset.part!!
  val assetSerialNumber: String?
    get() = asset.assetSerialNumber

  override fun describeContents() = 0

  /**
   * Two instances are equal only when all nine constructor fields are equal by each field's own
   * equals; hashCode uses the same nine fields, so equal instances hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is FpbgAsset) {
      return false
    }

    if (id != other.id) return false
    if (po != other.po) return false
    if (category != other.category) return false
    if (quantity != other.quantity) return false
    if (donorSite != other.donorSite) return false
    if (acceptorSite != other.acceptorSite) return false
    if (goodsCondition != other.goodsCondition) return false
    if (taskObjective != other.taskObjective) return false
    if (asset != other.asset) return false

    return true
  }

  override fun hashCode(): Int {
    var result = id
    result = 31 * result + po.hashCode()
    result = 31 * result + category.hashCode()
    result = 31 * result + quantity
    result = 31 * result + donorSite.hashCode()
    result = 31 * result + acceptorSite.hashCode()
    result = 31 * result + goodsCondition.hashCode()
    result = 31 * result + taskObjective.hashCode()
    result = 31 * result + asset.hashCode()
    return result
  }

  override fun toString() = "FpbgAsset(" +
          "id=$id, " +
          "po=$po, " +
          "category=$category, " +
          "quantity=$quantity, " +
          "donorSite=$donorSite, " +
          "acceptorSite=$acceptorSite, " +
          "goodsCondition=$goodsCondition, " +
          "taskObjective=$taskObjective, " +
          "asset=$asset" +
          ")"

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(id)
    dest.writeString(po)
    dest.writeString(category)
    dest.writeInt(quantity)
    dest.writeParcelable(donorSite, flags)
    dest.writeParcelable(acceptorSite, flags)
    dest.writeParcelable(goodsCondition, flags)
    // taskObjective is written inline with no class header, unlike the writeParcelable fields, so
    // createFromParcel must read it through WarehouseTaskObjective.CREATOR at this same position.
    taskObjective.writeToParcel(dest, flags)
    dest.writeParcelable(asset, flags)
  }

  /**
   * Required to make parcelable class
   */
  companion object CREATOR : Parcelable.Creator<FpbgAsset> {

    override fun createFromParcel(parcel: Parcel): FpbgAsset {
      val id = parcel.readInt()
      val po = parcel.readString()
      val category = parcel.readString()
      val quantity = parcel.readInt()
      // Site, GoodsCondition and Asset were written with writeParcelable, which stores the class
      // name, and this class's loader is used to resolve those classes on reading.
      val donorSite = parcel.readParcelable<Site>(FpbgAsset::class.java.classLoader)
      val acceptorSite = parcel.readParcelable<Site>(FpbgAsset::class.java.classLoader)
      val goodsCondition = parcel.readParcelable<GoodsCondition>(FpbgAsset::class.java.classLoader)
      val taskObjective = WarehouseTaskObjective.CREATOR.createFromParcel(parcel)
      val asset = parcel.readParcelable<Asset>(FpbgAsset::class.java.classLoader)
      // The non-null assertions hold for parcels written by writeToParcel, because every field
      // written there comes from a non-null property; a parcel with a null at these positions
      // throws NullPointerException.
      return FpbgAsset(
        id,
        po!!,
        category!!,
        quantity,
        donorSite!!,
        acceptorSite!!,
        goodsCondition!!,
        taskObjective,
        asset!!
      )
    }

    override fun newArray(i: Int): Array<FpbgAsset?> = arrayOfNulls(i)
  }

}
