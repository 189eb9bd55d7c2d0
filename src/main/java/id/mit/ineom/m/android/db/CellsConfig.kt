package id.mit.ineom.m.android.db


import io.realm.m3_2
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmModel

open class CellsConfig() : RealmModel, Parcelable, m3_2 {

    @SerializedName ("cell_id"                  ) var cellId              : Int?    = null
    @SerializedName ("cell_siteoperatorasset"   ) var cellSiteOperatorAsset: Int?    = null
    @SerializedName ("cell_rat"                 ) var cellRat             : String? = null
    @SerializedName ("cell_name"                ) var cellName            : String? = null
    @SerializedName ("cell_lac"                 ) var lac                 : String? = null
    @SerializedName ("cell_ci"                  ) var ci                  : String? = null
    @SerializedName ("cell_identifier"          ) var identifier          : String? = null
    @SerializedName ("cell_sector"              ) var sector              : Int? = null
    @SerializedName ("cell_props"               ) var cellProps           : RealmList<CommonValue>? = null

    /**
     * The siteId argument is stored in cellId.
     */
    constructor(
        siteId: Int?,
        operatorAsset : Int,
        sector : Int,
        rat : String?,
        name : String?,
        lac : String,
        ci : String,
        cellProps : RealmList<CommonValue>

    ) : this() {
        this.cellId = siteId
        this.cellSiteOperatorAsset = operatorAsset
        this.cellRat = rat
        this.cellName = name
        this.lac = lac
        this.ci = ci
        this.cellProps = cellProps
        this.sector = sector
    }

    /**
     * Same as the constructor above but leaves cellProps null.
     */
    constructor(
        siteId: Int?,
        operatorAsset : Int,
        rat : String?,
        name : String?,
        lac : String,
        ci : String,
        sector : Int
    ) : this() {
        this.cellId = siteId
        this.cellSiteOperatorAsset = operatorAsset
        this.cellRat = rat
        this.cellName = name
        this.lac = lac
        this.ci = ci
        this.sector = sector
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side alone shifts
     * every later field. A null Int comes back as null through readValue.
     */
    constructor(parcel: Parcel) : this() {
        cellId = parcel.readValue(Int::class.java.classLoader) as? Int
        cellSiteOperatorAsset = parcel.readValue(Int::class.java.classLoader) as? Int
        cellRat = parcel.readString()
        cellName = parcel.readString()
        lac = parcel.readString()
        ci = parcel.readString()
        sector = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    /**
     * cellProps and identifier are not written, so a CellsConfig passed through a Parcel arrives
     * with both null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(cellId)
        parcel.writeValue(cellSiteOperatorAsset)
        parcel.writeString(cellRat)
        parcel.writeString(cellName)
        parcel.writeString(lac)
        parcel.writeString(ci)
        parcel.writeValue(sector)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CellsConfig> {
        override fun createFromParcel(parcel: Parcel): CellsConfig {
            return CellsConfig(parcel)
        }

        override fun newArray(size: Int): Array<CellsConfig?> {
            return arrayOfNulls(size)
        }
    }
}
