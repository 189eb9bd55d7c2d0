package id.mit.ineom.m.android.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import id.mit.ineom.m.android.db.CellsConfig
import io.realm.RealmList
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property, including isValueChanged, which has no JSON key and
 * stays false unless set.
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
    var cells: RealmList<CellsConfig>? = null,

    var isValueChanged: Boolean = false
) : Parcelable
