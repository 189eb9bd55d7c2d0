/*
 * Holds one BAPP entry tied to a KPI index and a BOQ, filled by Gson through the serialized-name
 * annotations and passed between Android components as a Parcelable. writeToParcel writes its
 * eighteen string fields in one fixed order, and the Parcel constructor reads them back in that
 * order, so adding or moving a field requires changing both. Lateinit fields are required and
 * checked with !! on read, while nullable ones such as bappId may be null.
 */
package id.mit.ineom.m.android.model.etsa

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ContractKPIBAPP() : Parcelable {

    /**
     * This field stays unset if the JSON lacks the key, and any later read then throws
     * UninitializedPropertyAccessException, including the one in writeToParcel.
     */
    @SerializedName("boq_id") lateinit var boqId: String
    @SerializedName("kpiindex_id") lateinit var kpiIndexId: String
    @SerializedName("bapp_id") var bappId: String? = null
    @SerializedName("bapp_label") var bappLabel: String? = null
    @SerializedName("bappstatus_code") lateinit var bappStatusCode: String
    @SerializedName("bappstatus_name") lateinit var bappStatusName: String
    @SerializedName("kpiindex_periode") lateinit var kpiIndexPeriode: String
    @SerializedName("kpiindex_startdate") lateinit var kpiIndexStartDate: String
    @SerializedName("kpiindex_enddate") lateinit var kpiIndexEndDate: String
    @SerializedName("user_name") var userName: String? = null
    @SerializedName("role_name") var roleName: String? = null
    @SerializedName("bapp_approvedtime") var bappApprovedTime: String? = null
    @SerializedName("purchaseorder_number") lateinit var purchaseOrderNumber: String
    @SerializedName("purchaseorder_name") lateinit var purchaseOrderName: String
    @SerializedName("contract_number") lateinit var contractNumber: String
    @SerializedName("contract_name") lateinit var contractName: String
    @SerializedName("contractexpense_id") var contractExpenseId: String? = null
    @SerializedName("contractexpense_name") var contractExpenseName: String? = null

    /**
     * There are eighteen slots, with bappId and bappLabel in positions three and four. Inserting a
     * field anywhere shifts every later read in the constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(boqId)
        parcel.writeString(kpiIndexId)
        parcel.writeString(bappId)
        parcel.writeString(bappLabel)
        parcel.writeString(bappStatusCode)
        parcel.writeString(bappStatusName)
        parcel.writeString(kpiIndexPeriode)
        parcel.writeString(kpiIndexStartDate)
        parcel.writeString(kpiIndexEndDate)
        parcel.writeString(userName)
        parcel.writeString(roleName)
        parcel.writeString(bappApprovedTime)
        parcel.writeString(purchaseOrderNumber)
        parcel.writeString(purchaseOrderName)
        parcel.writeString(contractNumber)
        parcel.writeString(contractName)
        parcel.writeString(contractExpenseId)
        parcel.writeString(contractExpenseName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The reads mirror the write order. A null in a lateinit slot such as boqId throws
     * NullPointerException at once through !!.
     */
    constructor(parcel: Parcel) : this() {
        boqId = parcel.readString()!!
        kpiIndexId = parcel.readString()!!
        bappId = parcel.readString()
        bappLabel = parcel.readString()
        bappStatusCode = parcel.readString()!!
        bappStatusName = parcel.readString()!!
        kpiIndexPeriode = parcel.readString()!!
        kpiIndexStartDate = parcel.readString()!!
        kpiIndexEndDate = parcel.readString()!!
        userName = parcel.readString()
        roleName = parcel.readString()
        bappApprovedTime = parcel.readString()
        purchaseOrderNumber = parcel.readString()!!
        purchaseOrderName = parcel.readString()!!
        contractNumber = parcel.readString()!!
        contractName = parcel.readString()!!
        contractExpenseId = parcel.readString()
        contractExpenseName = parcel.readString()
    }

    /**
     * The companion's name makes Kotlin emit the static CREATOR field that the Parcelable contract
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<ContractKPIBAPP> {
        override fun createFromParcel(parcel: Parcel): ContractKPIBAPP {
            return ContractKPIBAPP(parcel)
        }

        /**
         * The array slots start null, and the caller fills them.
         */
        override fun newArray(size: Int): Array<ContractKPIBAPP?> {
            return arrayOfNulls(size)
        }
    }
}
