/*
 * Holds six optional status entries that Gson fills from the JSON keys in the annotations, and
 * carries them through Android Parcels. writeToParcel handles the fields in declaration order, and
 * Creator.createFromParcel reads them back in the same order. Kotlin evaluates constructor
 * arguments left to right, so the two sides line up field for field. Reordering or adding a field
 * on only one side would shift every later read.
 */
package id.mit.ineom.m.android.model.etsa

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PreInvoice(

	@SerializedName("bappstatus_tsareview")
	val bappStatusTSAReview: IndexStatus? = null,

	@SerializedName("bappstatus_available")
	val bappStatusAvailable: IndexStatus? = null,

	@SerializedName("bappstatus_closed")
	val bappStatusClosed: IndexStatus? = null,

	@SerializedName("bappstatus_vendorreview")
	val bappStatusVendorReview: IndexStatus? = null,

	@SerializedName("bappstatus_unavailable")
	val bappStatusUnavailable: IndexStatus? = null,

	@SerializedName("bappstatus_tsaapproval")
	val bappStatusTSAApproval: IndexStatus? = null
) : Parcelable {

	override fun describeContents() = 0

	// Each status is preceded by a presence flag: 0 = null, 1 = written
	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		when {
			bappStatusTSAReview == null -> writeInt(0)
			else -> {
				writeInt(1)
				// The nested status's own data follows directly after its flag, so the reader must
				// parse it right after reading a 1.
				bappStatusTSAReview.writeToParcel(this, flags)
			}
		}
		when {
			bappStatusAvailable == null -> writeInt(0)
			else -> {
				writeInt(1)
				bappStatusAvailable.writeToParcel(this, flags)
			}
		}
		when {
			bappStatusClosed == null -> writeInt(0)
			else -> {
				writeInt(1)
				bappStatusClosed.writeToParcel(this, flags)
			}
		}
		when {
			bappStatusVendorReview == null -> writeInt(0)
			else -> {
				writeInt(1)
				bappStatusVendorReview.writeToParcel(this, flags)
			}
		}
		when {
			bappStatusUnavailable == null -> writeInt(0)
			else -> {
				writeInt(1)
				bappStatusUnavailable.writeToParcel(this, flags)
			}
		}
		when {
			bappStatusTSAApproval == null -> writeInt(0)
			else -> {
				writeInt(1)
				bappStatusTSAApproval.writeToParcel(this, flags)
			}
		}
	}

	class Creator : Parcelable.Creator<PreInvoice> {
		/**
		 * Each argument reads one flag int first: 0 yields null and reads nothing more, and any
		 * other value hands the current parcel position to IndexStatus.CREATOR. For example, flags
		 * 0 then 1 give a null first field and a parsed second field.
		 */
		override fun createFromParcel(source: Parcel): PreInvoice = PreInvoice(source.run { if(readInt() == 0) null else IndexStatus.CREATOR.createFromParcel(this)
		}, source.run { if(readInt() == 0) null else IndexStatus.CREATOR.createFromParcel(this)
		}, source.run { if(readInt() == 0) null else IndexStatus.CREATOR.createFromParcel(this)
		}, source.run { if(readInt() == 0) null else IndexStatus.CREATOR.createFromParcel(this)
		}, source.run { if(readInt() == 0) null else IndexStatus.CREATOR.createFromParcel(this)
		}, source.run { if(readInt() == 0)  null else IndexStatus.CREATOR.createFromParcel(this)
		})
		override fun newArray(size: Int): Array<PreInvoice?> = arrayOfNulls(size)
	}

	companion object {
		@JvmField
		final val CREATOR: Parcelable.Creator<PreInvoice> = Creator()
	}
}
