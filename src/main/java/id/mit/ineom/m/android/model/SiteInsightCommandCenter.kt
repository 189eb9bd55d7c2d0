/*
 * Groups a site's name, role and priority with its InsightCommandCenter issues for passing as a
 * Parcelable. The list is flattened as a count followed by each issue's own parcel data, and
 * createFromParcel reads that count back and then that many issues.
 */
package id.mit.ineom.m.android.model

import android.os.Parcel
import android.os.Parcelable

data class SiteInsightCommandCenter(
  val siteName: String,
  val role: String,
  val priority: String,
  val insightIssues: MutableList<InsightCommandCenter>,
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(siteName)
    parcel.writeString(role)
    parcel.writeString(priority)
    // With two issues, the parcel holds 2 and then both issue blocks back to back. An empty list
    // writes 0 and nothing else.
    parcel.writeInt(insightIssues.size)
    for (insightIssue in insightIssues) {
      insightIssue.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<SiteInsightCommandCenter> {
    override fun createFromParcel(parcel: Parcel): SiteInsightCommandCenter {
      val siteName = parcel.readString()!!
      val role = parcel.readString()!!
      val priority = parcel.readString()!!
      val size = parcel.readInt()
      val insightIssues = ArrayList<InsightCommandCenter>(size)
      for (i in 0 until size) {
        insightIssues.add(InsightCommandCenter.CREATOR.createFromParcel(parcel))
      }
      return SiteInsightCommandCenter(siteName, role, priority, insightIssues)
    }

    override fun newArray(size: Int): Array<SiteInsightCommandCenter?> {
      return arrayOfNulls(size)
    }
  }
}
