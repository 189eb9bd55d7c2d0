/*
 * Parcelable holder for the items chosen in a selection, compared by list content. It parcels as a
 * count followed by each item, and it hands callers copies of its list.
 */
package app.sheet

import android.os.Parcel
import android.os.Parcelable
import app.ticket2.Item

class SelectionResult(private val selectedItems: MutableList<Item>) : Parcelable {

    fun getSelectedItems(): List<Item> {
        // Returns a snapshot copy, so later changes to the internal list do not show through and
        // callers cannot modify it.
        return selectedItems.toList()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectionResult) return false

        if (selectedItems != other.selectedItems) return false

        return true
    }

    override fun hashCode(): Int {
        return selectedItems.hashCode()
    }

    override fun toString(): String {
        return "SelectionResult(selectedItem=$selectedItems)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The layout is the size first, then one parcelable per item, so two items write the count
        // 2 followed by both items.
        parcel.writeInt(selectedItems.size)

        selectedItems.forEach {
            parcel.writeParcelable(it, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SelectionResult> {
        override fun createFromParcel(parcel: Parcel): SelectionResult {

            val itemsCount = parcel.readInt()

            val selectedItems = ArrayList<Item?>(itemsCount)
            for (i in 0 until itemsCount) {
                // readParcelable may yield null, hence the nullable list and the unchecked cast
                // below. Reads must follow writeToParcel's count-first order.
                val item = parcel.readParcelable<Item>(SelectionResult::class.java.classLoader)
                selectedItems.add(item)
            }

            @Suppress("UNCHECKED_CAST")
            return SelectionResult(
                selectedItems as MutableList<Item>
            )
        }

        override fun newArray(size: Int): Array<SelectionResult?> {
            return arrayOfNulls(size)
        }
    }
}
