/*
 * Carries four nullable strings that Gson maps from the JSON keys, and parcels them as four
 * consecutive strings in declaration order. The Creator reads them back in that same order, so
 * adding or reordering a field needs matching changes in writeToParcel and createFromParcel.
 */
package id.mit.ineom.m.android.model.etsa

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PurchaseRequisitionItem(

	@SerializedName("boqstatus_id")
	val boqStatusId: String? = null,

	@SerializedName("boqstatus_total")
	val boqStatusTotal: String? = null,

	@SerializedName("boqstatus_name")
	val boqStatusName: String? = null,

	@SerializedName("boqstatus_code")
	val boqStatusCode: String? = null
) : Parcelable{

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeString(boqStatusId)
		writeString(boqStatusTotal)
		writeString(boqStatusName)
		writeString(boqStatusCode)
	}

	class Creator : Parcelable.Creator<PurchaseRequisitionItem> {
		/**
		 * Null fields survive the round trip because Parcel's writeString and readString both
		 * accept null.
		 */
		override fun createFromParcel(source: Parcel): PurchaseRequisitionItem = PurchaseRequisitionItem(
				source.readString(),
				source.readString(),
				source.readString(),
				source.readString()
		)
		override fun newArray(size: Int): Array<PurchaseRequisitionItem?> = arrayOfNulls(size)
	}

	companion object {
		@JvmField
		final val CREATOR: Parcelable.Creator<PurchaseRequisitionItem> = Creator()
	}
}
