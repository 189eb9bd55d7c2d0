/*
 * Holds one cell's configuration as a Realm model that Gson can fill from JSON and Android can
 * pass in a Parcel. Each property getter and setter first checks whether the instance is a managed
 * Realm proxy; if it is, the call goes through the matching realmGet$/realmSet$ accessor, and
 * otherwise it reads or writes the plain backing field. The secondary constructors and the parcel
 * constructor all chain to the no-argument constructor, so the proxy context is injected before
 * they assign anything. Parcelling carries seven of the nine properties and leaves out identifier
 * and cellProps.
 */
package id.mit.ineom.m.android.db


import io.realm.CellsConfigRealmProxyInterface
import io.realm.internal.RealmObjectProxy
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmModel

/**
 * The no-argument primary constructor is the one Realm instantiates, and every other constructor
 * delegates to it.
 */
open class CellsConfig() : RealmModel, Parcelable, CellsConfigRealmProxyInterface {

    init {
        // a managed proxy binds its Realm context before any field is touched
        if (this is RealmObjectProxy) `realm$injectObjectContext`()
    }

    /**
     * Both secondary constructors put their siteId argument here.
     */
    @SerializedName ("cell_id"                  ) var cellId              : Int?    = null
        get() = if (this is RealmObjectProxy) `realmGet$cellId`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$cellId`(value) else field = value }
    @SerializedName ("cell_siteoperatorasset"   ) var cellSiteOperatorAsset: Int?    = null
        get() = if (this is RealmObjectProxy) `realmGet$cellSiteOperatorAsset`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$cellSiteOperatorAsset`(value) else field = value }
    @SerializedName ("cell_rat"                 ) var cellRat             : String? = null
        get() = if (this is RealmObjectProxy) `realmGet$cellRat`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$cellRat`(value) else field = value }
    @SerializedName ("cell_name"                ) var cellName            : String? = null
        get() = if (this is RealmObjectProxy) `realmGet$cellName`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$cellName`(value) else field = value }
    @SerializedName ("cell_lac"                 ) var lac                 : String? = null
        get() = if (this is RealmObjectProxy) `realmGet$lac`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$lac`(value) else field = value }
    @SerializedName ("cell_ci"                  ) var ci                  : String? = null
        get() = if (this is RealmObjectProxy) `realmGet$ci`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$ci`(value) else field = value }
    /**
     * No constructor sets this and the parcel does not carry it, so it only gets a value from
     * Gson, a managed Realm read or a direct assignment.
     */
    @SerializedName ("cell_identifier"          ) var identifier          : String? = null
        get() = if (this is RealmObjectProxy) `realmGet$identifier`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$identifier`(value) else field = value }
    @SerializedName ("cell_sector"              ) var sector              : Int? = null
        get() = if (this is RealmObjectProxy) `realmGet$sector`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$sector`(value) else field = value }
    /**
     * Only the eight-argument constructor sets this list; the seven-argument and parcel
     * constructors leave it null.
     */
    @SerializedName ("cell_props"               ) var cellProps           : RealmList<CommonValue>? = null
        get() = if (this is RealmObjectProxy) `realmGet$cellProps`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$cellProps`(value) else field = value }

    /**
     * Sector is the third parameter here, before rat, but the last one in the seven-argument
     * constructor, so check argument positions when calling either. lac and ci must be non-null
     * here even though the properties accept null.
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
     * Same as the constructor above but without cellProps, and with sector moved to the end.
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
     * Reads in exactly the order writeToParcel writes: two Ints, four Strings, then sector.
     * readValue gives back null for a written null, and the as? cast turns any non-Int value into
     * null instead of throwing.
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
     * writeValue records a type tag, so the nullable Ints come back as null when they were null.
     * Any change to this order or to the set of fields needs the same change in the parcel
     * constructor.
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

    /**
     * No file descriptors are written, so the flags are zero.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * for Parcelable classes.
     */
    companion object CREATOR : Parcelable.Creator<CellsConfig> {
        override fun createFromParcel(parcel: Parcel): CellsConfig {
            return CellsConfig(parcel)
        }

        override fun newArray(size: Int): Array<CellsConfig?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * These implement CellsConfigRealmProxyInterface; on an unmanaged instance each one goes
     * through the property and lands on its backing field.
     */
    override fun `realmGet$cellId`(): Int? = cellId
    override fun `realmSet$cellId`(value: Int?) { this.cellId = value }

    override fun `realmGet$cellSiteOperatorAsset`(): Int? = cellSiteOperatorAsset
    override fun `realmSet$cellSiteOperatorAsset`(value: Int?) { this.cellSiteOperatorAsset = value }

    override fun `realmGet$cellRat`(): String? = cellRat
    override fun `realmSet$cellRat`(value: String?) { this.cellRat = value }

    override fun `realmGet$cellName`(): String? = cellName
    override fun `realmSet$cellName`(value: String?) { this.cellName = value }

    override fun `realmGet$lac`(): String? = lac
    override fun `realmSet$lac`(value: String?) { this.lac = value }

    override fun `realmGet$ci`(): String? = ci
    override fun `realmSet$ci`(value: String?) { this.ci = value }

    override fun `realmGet$identifier`(): String? = identifier
    override fun `realmSet$identifier`(value: String?) { this.identifier = value }

    override fun `realmGet$sector`(): Int? = sector
    override fun `realmSet$sector`(value: Int?) { this.sector = value }

    override fun `realmGet$cellProps`(): RealmList<CommonValue>? = cellProps
    override fun `realmSet$cellProps`(value: RealmList<CommonValue>?) { this.cellProps = value }
}
