/*
 * Asset survey record that Gson fills from JSON keys and that moves between Android components as
 * a Parcelable. Its cells list needs the custom parceler below, because it is a RealmList of
 * CellsConfig.
 */
package id.mit.ineom.m.android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import id.mit.ineom.m.android.db.CellsConfig
import io.realm.RealmList
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith

/**
 * isValueChanged has no SerializedName, so Gson matches it by its own field name, and it defaults
 * to false.
 */
@Parcelize
data class AssetCells(
    @SerializedName("siteoperatorassetsurvey_id")
    var id: Int? = null,

    @SerializedName("siteoperatorassetsurvey_barcodenumber")
    var barcode: String? = null,

    @SerializedName("part_name")
    var partName: String? = null,

    @SerializedName("sector_number")
    var sectorNumber: Int? = null,

    @SerializedName("cells")
    var cells: @WriteWith<CellsConfigListParceler> RealmList<CellsConfig>? = null,

    var isValueChanged: Boolean = false
) : Parcelable

/** The cells travel as a typed list of CellsConfig and come back as an unmanaged RealmList. */
object CellsConfigListParceler : Parceler<RealmList<CellsConfig>?> {
    /**
     * A list written as null comes back as null, so a null cells value survives the round trip.
     */
    override fun create(parcel: Parcel): RealmList<CellsConfig>? =
        parcel.createTypedArrayList(CellsConfig.CREATOR)?.let { RealmList<CellsConfig>().apply { addAll(it) } }

    /**
     * Parcel.writeTypedList writes a -1 length marker for null, which createTypedArrayList reads
     * back as null.
     */
    override fun RealmList<CellsConfig>?.write(parcel: Parcel, flags: Int) = parcel.writeTypedList(this)
}
