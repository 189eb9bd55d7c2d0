/*
 * Parcelable pairing of a bottom-sheet selector config with the list items it shows, so both can
 * be written to a Parcel and restored together through CREATOR.
 */
package id.mit.ineom.mobile.android.ui.common.flowui

import android.os.Parcel
import android.os.Parcelable
import app.result.ListItem
import selector.BaseItemSelectorBottomSheet

class DefaultSelectorConfig<L>(val selectorConfig: BaseItemSelectorBottomSheet.SelectorConfig, val listItems: List<L>) : Parcelable where L : ListItem, L : Parcelable {
  /**
   * Convenience form that builds the SelectorConfig from a title alone.
   */
  public constructor(titleText: String, listItems: List<L>): this(BaseItemSelectorBottomSheet.SelectorConfig(titleText), listItems)

  public override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if(other !is DefaultSelectorConfig<*>) return false

    if(selectorConfig != other.selectorConfig) return false
    if(listItems != other.listItems) return false

    return true
  }

  public override fun hashCode(): Int {
    var result: Int = selectorConfig.hashCode()
    // Combines the same two fields that equals compares, so equal instances give equal hash codes.
    result = 31 * result + listItems.hashCode()
    return result
  }

  public override fun toString(): String = "DefaultSelectorConfig(selectorConfig=" + this.selectorConfig + ", listItems=" + this.listItems + ")"

  public override fun writeToParcel(dest: Parcel, flags: Int) {
    // The write order is config, then item count, then each item; createFromParcel must read in
    // exactly this order.
    this.selectorConfig.writeToParcel(dest, flags)
    dest.writeInt(this.listItems.size)
    // writeValue stores each item with a type tag, so readValue can rebuild it without knowing L.
    for(`element` in this.listItems) dest.writeValue(`element`)
  }

  public override fun describeContents(): Int = 0

  companion object {
    @JvmField
    public final val CREATOR: Parcelable.Creator<DefaultSelectorConfig<*>> = object : Parcelable.Creator<DefaultSelectorConfig<*>> {
      public override fun createFromParcel(parcel: Parcel): DefaultSelectorConfig<*> {
        val selectorConfig = BaseItemSelectorBottomSheet.SelectorConfig.CREATOR.createFromParcel(parcel)
        // The element type is not stored in the parcel, so the rebuilt list is cast unchecked to
        // List<Nothing> to satisfy the bound on L.
        val listItems =  run { 
          val size = parcel.readInt()
          ArrayList<Any?>(size).apply {
            repeat(size) {
              add(parcel.readValue(DefaultSelectorConfig::class.java.classLoader))
            }
          }
        } as List<Nothing>
        return DefaultSelectorConfig(selectorConfig, listItems)
      }

      public override fun newArray(size: Int): Array<DefaultSelectorConfig<*>?> = arrayOfNulls(size)
    }
  }
}
