/*
 * Holds one part search result that Gson fills from JSON by the SerializedName keys, and lets it
 * travel between Android components as a Parcelable. Every property is a nullable String except
 * partId, which is a nullable Int. writeToParcel writes the properties in declaration order, and
 * the Parcel constructor reads them back in exactly that order. CREATOR is how the framework
 * reaches that constructor. Reordering, adding or removing a property therefore means changing
 * both the writer and the reader in step.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so any key missing from the JSON stays null rather than
 * failing. The JSON key on the last property is mapped by its annotation, so the Kotlin name of
 * that property does not affect parsing.
 */
data class ResponsePartSearchModel(
    @SerializedName("assetcategory5_numbering") val assetcategory5Numbering: String? = null,
    @SerializedName("part_isrepresentobject2") val partIsrepresentobject2: String? = null,
    @SerializedName("assetcategory2_code") val assetcategory2Code: String? = null,
    @SerializedName("partcategory4_name") val partcategory4Name: String? = null,
    @SerializedName("assetcategory5_code") val assetcategory5Code: String? = null,
    @SerializedName("siteoperatorassetsurvey_id") val siteoperatorassetsurveyId: String? = null,
    @SerializedName("assetcategory3_name") val assetcategory3Name: String? = null,
    @SerializedName("part_partflag1") val partPartflag1: String? = null,
    @SerializedName("assetcategory1_name") val assetcategory1Name: String? = null,
    @SerializedName("partcategory1_group") val partcategory1Group: String? = null,
    @SerializedName("assetcategory4_name") val assetcategory4Name: String? = null,
    @SerializedName("part_id") val partId: Int? = null,
    @SerializedName("partcategory1_name") val partcategory1Name: String? = null,
    @SerializedName("partcategory1_shortname") val partcategory1Shortname: String? = null,
    @SerializedName("part_code") val partCode: String? = null,
    @SerializedName("part_detail") val partDetail: String? = null,
    @SerializedName("assetcategory3_code") val assetcategory3Code: String? = null,
    @SerializedName("brand_name") val brandName: String? = null,
    @SerializedName("partcategory2_name") val partcategory2Name: String? = null,
    @SerializedName("assetcategory5_name") val assetcategory5Name: String? = null,
    @SerializedName("part_isrepresentobject") val partIsrepresentobject: String? = null,
    @SerializedName("partcategory3_name") val partcategory3Name: String? = null,
    @SerializedName("assetcategory2_name") val assetcategory2Name: String? = null,
    @SerializedName("assetcategory1_code") val assetcategory1Code: String? = null,
    @SerializedName("siteoperatorasset_id") val siteoperatorassetId: String? = null,
    @SerializedName("part_name") val partName: String? = null,
    @SerializedName("assetcategory4_code") val assetcategory4Code: String? = null,
    @SerializedName("siteoperatorassetsurvey_owner") val siteoperatorsurvey_owner: String? = null
) : Parcelable {
    // Reads the 28 values purely by position, with no keys in the parcel. A read that is out of
    // step with writeToParcel shifts every later field, so the twelfth read must stay the partId
    // flag and value pair.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // a leading 0/1 flag marks whether the value follows
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    // writeString accepts null and readString returns it as null, so the String fields need no
    // presence flag. Only the Int field needs one.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(assetcategory5Numbering)
        parcel.writeString(partIsrepresentobject2)
        parcel.writeString(assetcategory2Code)
        parcel.writeString(partcategory4Name)
        parcel.writeString(assetcategory5Code)
        parcel.writeString(siteoperatorassetsurveyId)
        parcel.writeString(assetcategory3Name)
        parcel.writeString(partPartflag1)
        parcel.writeString(assetcategory1Name)
        parcel.writeString(partcategory1Group)
        parcel.writeString(assetcategory4Name)
        // No Int value can serve as a "missing" marker, because 0 or -1 could be real ids. A flag
        // int is written first instead, for example partId 42 writes 1 then 42, while null writes
        // only 0, so the reader consumes one int for null and two otherwise.
        if (partId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(partId)
        }
        parcel.writeString(partcategory1Name)
        parcel.writeString(partcategory1Shortname)
        parcel.writeString(partCode)
        parcel.writeString(partDetail)
        parcel.writeString(assetcategory3Code)
        parcel.writeString(brandName)
        parcel.writeString(partcategory2Name)
        parcel.writeString(assetcategory5Name)
        parcel.writeString(partIsrepresentobject)
        parcel.writeString(partcategory3Name)
        parcel.writeString(assetcategory2Name)
        parcel.writeString(assetcategory1Code)
        parcel.writeString(siteoperatorassetId)
        parcel.writeString(partName)
        parcel.writeString(assetcategory4Code)
        parcel.writeString(siteoperatorsurvey_owner)
    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Android looks up a static field named CREATOR to rebuild instances. A companion object with
    // this name is exposed as that field.
    companion object CREATOR : Parcelable.Creator<ResponsePartSearchModel> {
        override fun createFromParcel(parcel: Parcel): ResponsePartSearchModel {
            return ResponsePartSearchModel(parcel)
        }

        /**
         * The framework fills the slots of the null-filled array itself when unparceling arrays.
         */
        override fun newArray(size: Int): Array<ResponsePartSearchModel?> {
            return arrayOfNulls(size)
        }
    }
}
