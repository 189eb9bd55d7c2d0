/*
 * Holds one insight record, with its ticket, SLA timing, site and affected-site data, and carries
 * it between Android components as a Parcelable. writeToParcel writes the fields in a fixed order,
 * and CREATOR.createFromParcel reads them back in that same order, so the two must change
 * together. Nullable numbers get a 0/1 presence flag before the value, while nullable strings use
 * Parcel's own null handling. Affected sites go out as a count followed by each site's own parcel
 * data.
 */
package id.mit.ineom.m.android.model.commandcenter

import android.os.Parcel
import android.os.Parcelable

data class ChildInsightCommandCenterModel(
  val currentDispatchTimeValue: Int,
  val currentSlatTimeValue: Long,
  val insightLiveTime: Long?,
  var insightTypeId: Int,
  val allowToReDispatch: Boolean = true,
  val insightTypeName: String,
  val isDispatchBySystem: Int,
  val siteInsightId: Int,
  val insightRole: Int,
  val insightUserId: String,
  val insightStatusCode: String,
  val insightStatusId: Int,
  val insightStatusName: String,
  val slaDispatchTimeValue: Int,
  var slaValue: Long,
  val ticketNumBer: String,
  val ticketStatus: String,
  val ticketSubTypeId: Int,
  val ticketSubtypeName: String,
  val isFromIncident: Boolean,
  val affectedSites: List<AffectedSiteModel>,
  var totalAffectedSite: Int,
  var isSelected : Boolean = false,
  val siteOwner: String,
  var siteCode: String? = null,
  var sitePriority: String? = null,
  var siteId: Int? = null,
  var siteName: String? = null,
  val insightLiveTimeCreated: Long,
  val assetPhysicalGroupIds: List<String>? = null,
) : Parcelable {

  /**
   * Runs the action on each affected site only for its side effects. The list built by map is
   * discarded and affectedSites keeps the same reference, so only changes the action makes to the
   * items themselves persist.
   */
  fun mutateAffectedSite(additionalAffectedSiteAction: ((item: AffectedSiteModel) -> Unit) ) {
    affectedSites.map{ additionalAffectedSiteAction(it) }
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(currentDispatchTimeValue)
    parcel.writeLong(currentSlatTimeValue)
    // A flag of 0 means null and no value follows. A flag of 1 means a long follows, so
    // insightLiveTime = 5000 writes 1 and then 5000.
    if (insightLiveTime == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeLong(insightLiveTime)
    }
    parcel.writeInt(insightTypeId)
    // Booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
    parcel.writeInt(if (allowToReDispatch) 1 else 0)
    parcel.writeString(insightTypeName)
    parcel.writeInt(isDispatchBySystem)
    parcel.writeInt(siteInsightId)
    parcel.writeInt(insightRole)
    parcel.writeString(insightUserId)
    parcel.writeString(insightStatusCode)
    parcel.writeInt(insightStatusId)
    parcel.writeString(insightStatusName)
    parcel.writeInt(slaDispatchTimeValue)
    parcel.writeLong(slaValue)
    parcel.writeString(ticketNumBer)
    parcel.writeString(ticketStatus)
    parcel.writeInt(ticketSubTypeId)
    parcel.writeString(ticketSubtypeName)
    parcel.writeInt(if (isFromIncident) 1 else 0)
    // The count comes first so the reader knows how many AffectedSiteModel entries to read back
    // through AffectedSiteModel.CREATOR.
    parcel.writeInt(affectedSites.size)
    affectedSites.forEach { it.writeToParcel(parcel, flags) }
    parcel.writeInt(totalAffectedSite)
    parcel.writeInt(if (isSelected) 1 else 0)
    parcel.writeString(siteOwner)
    parcel.writeString(siteCode)
    parcel.writeString(sitePriority)
    if (siteId == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // The !! is needed because siteId is a var property, which Kotlin cannot smart-cast after
      // the null check.
      parcel.writeInt(siteId!!)
    }
    parcel.writeString(siteName)
    parcel.writeLong(insightLiveTimeCreated)
    // A null list is also written here, and createStringArrayList then returns null for it.
    parcel.writeStringList(assetPhysicalGroupIds)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ChildInsightCommandCenterModel> {
    override fun createFromParcel(parcel: Parcel): ChildInsightCommandCenterModel {
      // The arguments map to constructor parameters by position. If the read order drifts from the
      // write order, a readString()!! can hit a null and throw.
      return ChildInsightCommandCenterModel(
        parcel.readInt(),
        parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readInt(),
        allowToReDispatch = parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        mutableListOf<AffectedSiteModel>().let {
          // A count of 0 yields an empty list.
          val length = parcel.readInt()
          for (i in 0 until length) {
            it.add(AffectedSiteModel.CREATOR.createFromParcel(parcel))
          }
          it
        },
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readLong(),
        parcel.createStringArrayList(),
      )
    }

    override fun newArray(size: Int): Array<ChildInsightCommandCenterModel?> {
      return arrayOfNulls(size)
    }
  }
}
