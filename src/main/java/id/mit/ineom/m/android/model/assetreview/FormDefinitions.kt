/*
 * Describes one form field, with Gson key names for JSON, and an optional list of child fields of
 * the same type, so definitions form a tree that can be passed through an Android Parcel.
 * writeToParcel and the private Parcel constructor must read and write the same sequence: three
 * strings, then the child flag, the count and each child written inline, recursively.
 */
package id.mit.ineom.m.android.model.assetreview

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FormDefinitions(


	@SerializedName("fieldName")
	var fieldName: String? = null,

	@SerializedName("fieldLabel")
	var fieldLabel: String? = null,

	@SerializedName("fieldType")
	var fieldType: String? = null,

	@SerializedName("child")
	var child: ArrayList<FormDefinitions>? = null
) : Parcelable {
	// the child list is preceded by a 0/1 flag telling whether it is present
	private constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readInt().let { itn ->
			when (itn) {
				0 -> null
				else -> {
					val size = parcel.readInt()
					val list = ArrayList<FormDefinitions>(size)
					for (i in 0 until size) {
						// Children are rebuilt through CREATOR directly because writeToParcel
						// writes them inline with no class name; reading them with readParcelable
						// would not line up with what was written.
						list.add(CREATOR.createFromParcel(parcel))
					}
					list
				}
			}
		}
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(this.fieldName)
		parcel.writeString(this.fieldLabel)
		parcel.writeString(this.fieldType)
		this.child.let { it ->
			if (it == null) parcel.writeInt(0)
			else {
				parcel.writeInt(1)
				val size = it.size
				parcel.writeInt(size)
				for (j in it) {
					j.writeToParcel(parcel, flags)
				}
			}
		}

	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<FormDefinitions> {
		override fun createFromParcel(parcel: Parcel): FormDefinitions {
			return FormDefinitions(parcel)
		}

		override fun newArray(size: Int): Array<FormDefinitions?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<FormDefinitions> = Creator()
	}
}
