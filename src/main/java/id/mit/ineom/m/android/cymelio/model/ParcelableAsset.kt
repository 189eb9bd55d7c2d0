/*
 * Holds one asset as an immutable data class that implements Asset2 and can be passed through
 * Android parcels. Parcelize generates the parcel writing and reading from the constructor
 * properties, ResultParcelizer handles the timestamps, and history is left out of the parcel.
 */
package id.mit.ineom.m.android.cymelio.model

import android.os.Parcelable
import androidx.annotation.Keep
import app.asset2.Asset2
import app.asset2.AssetOwner
import app.asset2.AssetPicture
import app.asset2.AssetPosition
import app.asset2.AssetProperty
import app.asset2.AssetStatus
import app.asset2.History
import app.asset2.NeId
import app.asset2.Part
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import app.parcel.ResultParcelizer
import kotlinx.datetime.LocalDateTime as Timestamp

/**
 * TypeParceler applies to every Timestamp? property in this class, so dateAdded and updatedTime
 * are written and read through ResultParcelizer rather than the default handling; Keep stops code
 * shrinking from removing or renaming the class.
 */
@Parcelize
@Keep
@TypeParceler<Timestamp?, ResultParcelizer>()
/**
 * Parcelize must be able to write the type of each parcelled property, including Part,
 * AssetPicture, NeId, AssetOwner, AssetPosition and AssetProperty, or the class fails to compile.
 */
data class ParcelableAsset(
    override val id: Int,
    override val barcodeNumber: String,
    override val part: Part,
    override val source: String,
    override val description: String?,
    override val isMoved: Boolean,
    override val assetPicture: AssetPicture,
    override val activityPicture: AssetPicture,
    override val neId: NeId?,
    override val neName: String,
    override val needToValidate: Boolean,
    override val isEditable: Boolean,
    override val isEdited: Boolean,
    override val isChecked: Boolean,
    override val isDeletable: Boolean,
    override val status: AssetStatus,
    override val serialNumber: String? = null,
    override val dateAdded: Timestamp?,
    override val updatedTime: Timestamp?,
    override val approvalNote: String? = null,
    override val note: String? = null,
    override val tabGroup: String?,
    override val company: AssetOwner? = null,
    override val ownership: AssetOwner? = null,
    override val poNumber: String? = null,
    override val rejectionNote: String? = null,
    override val position: AssetPosition? = null,
    override val flagCategory: String? = null,
    override val flagCategoryName: String? = null,
    // Not written to the parcel; comes back as null after unparceling.
    @IgnoredOnParcel
    override val history: History? = null,
    override val properties: List<AssetProperty>
) : Asset2, Parcelable
