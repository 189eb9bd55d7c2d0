/*
 * Holds one KPI index record of a contract, filled by Gson from the JSON keys named in the
 * annotations and passed between Android components as a Parcelable. writeToParcel writes all
 * twenty-one fields as strings in a fixed order, and the Parcel constructor reads them back in
 * that same order, so both lists must change together. Fields declared lateinit are treated as
 * required: the constructor asserts them non-null with !!, while the nullable ones may travel as
 * null.
 */
package id.mit.ineom.m.android.model.etsa

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ContractKPI() : Parcelable {

    /**
     * If the JSON lacks this key, the lateinit field stays unset, and any later read throws
     * UninitializedPropertyAccessException, including the read in writeToParcel.
     */
    @SerializedName("kpiindex_id") lateinit var kpiIndexId: String
    @SerializedName("kpiindex_label") lateinit var kpiIndexLabel: String
    @SerializedName("kpiindexstatus_code") lateinit var kpiIndexStatusCode: String
    @SerializedName("kpiindexstatus_name") lateinit var kpiIndexStatusName: String
    /**
     * The nullable fields from here to kpiIndexRemark may be absent in the JSON; writeString
     * stores a null and readString returns it unchanged.
     */
    @SerializedName("kpiindex_score") var kpiIndexScore: String? = null
    @SerializedName("user_name") var userName: String? = null
    @SerializedName("role_name") var roleName: String? = null
    @SerializedName("kpiindex_approvedtime") var kpiIndexApproveTime: String? = null
    @SerializedName("kpiindex_remark") var kpiIndexRemark: String? = null
    @SerializedName("kpiindex_startdate") lateinit var kpiIndexStartDate: String
    @SerializedName("kpiindex_enddate") lateinit var kpiIndexEndDate: String
    @SerializedName("purchaseorder_number") lateinit var poNumber: String
    @SerializedName("purchaseorder_name") lateinit var poName: String
    @SerializedName("contract_number") lateinit var contractNumber: String
    @SerializedName("contract_name") lateinit var contractName: String
    @SerializedName("bapp_id") var bappId: String? = null
    @SerializedName("bapp_identifier") var bappIdentifier: String? = null
    @SerializedName("bapp_label") var bappLabel: String? = null
    @SerializedName("bast_id") var bastId: String? = null
    @SerializedName("bast_identifier") var bastIdentifier: String? = null
    @SerializedName("bast_label") var bastLabel: String? = null

    /**
     * The slot order here defines the wire format. The 21 strings go out in declaration order, and
     * the Parcel constructor must read exactly the same sequence, or every later field shifts by
     * one.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(kpiIndexId)
        parcel.writeString(kpiIndexLabel)
        parcel.writeString(kpiIndexStatusCode)
        parcel.writeString(kpiIndexStatusName)
        parcel.writeString(kpiIndexScore)
        parcel.writeString(userName)
        parcel.writeString(roleName)
        parcel.writeString(kpiIndexApproveTime)
        parcel.writeString(kpiIndexRemark)
        parcel.writeString(kpiIndexStartDate)
        parcel.writeString(kpiIndexEndDate)
        parcel.writeString(poNumber)
        parcel.writeString(poName)
        parcel.writeString(contractNumber)
        parcel.writeString(contractName)
        parcel.writeString(bappId)
        parcel.writeString(bappIdentifier)
        parcel.writeString(bappLabel)
        parcel.writeString(bastId)
        parcel.writeString(bastIdentifier)
        parcel.writeString(bastLabel)
    }

    /**
     * Returns zero because the content holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        // The !! makes a null in a required slot fail here with NullPointerException, rather than
        // later at first use.
        kpiIndexId = parcel.readString()!!
        kpiIndexLabel = parcel.readString()!!
        kpiIndexStatusCode = parcel.readString()!!
        kpiIndexStatusName = parcel.readString()!!
        kpiIndexScore = parcel.readString()
        userName = parcel.readString()
        roleName = parcel.readString()
        kpiIndexApproveTime = parcel.readString()
        kpiIndexRemark = parcel.readString()
        kpiIndexStartDate = parcel.readString()!!
        kpiIndexEndDate = parcel.readString()!!
        poNumber = parcel.readString()!!
        poName = parcel.readString()!!
        contractNumber = parcel.readString()!!
        contractName = parcel.readString()!!
        bappId = parcel.readString()
        bappIdentifier = parcel.readString()
        bappLabel = parcel.readString()
        bastId = parcel.readString()
        bastIdentifier = parcel.readString()
        bastLabel = parcel.readString()
    }

    /**
     * Naming the companion CREATOR makes it compile to the static CREATOR field that Android looks
     * up when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<ContractKPI> {
        override fun createFromParcel(parcel: Parcel): ContractKPI {
            return ContractKPI(parcel)
        }

        /**
         * The framework fills the returned null slots itself.
         */
        override fun newArray(size: Int): Array<ContractKPI?> {
            return arrayOfNulls(size)
        }
    }
}
