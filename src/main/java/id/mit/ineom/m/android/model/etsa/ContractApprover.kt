/*
 * Describes one approver entry for a contract KPI index, filled by Gson from JSON and made
 * Parcelable so it can be passed between Android components. The parcel constructor reads the
 * fields in exactly the order writeToParcel writes them, and CREATOR connects that constructor to
 * the Android unmarshalling path. Adding, removing or reordering a property means changing both
 * lists together.
 */
package id.mit.ineom.m.android.model.etsa

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The empty primary constructor is what Gson and the parcel constructor both start from, leaving
 * the lateinit fields unset until they are assigned.
 */
class ContractApprover() : Parcelable {

    @SerializedName("kpiindex_approvals_id")
    lateinit var kpiIndexApprovalsId: String

    @SerializedName("kpiindex_id")
    lateinit var kpiIndexId: String

    @SerializedName("kpiindex_approvals_index")
    lateinit var kpiApprovalIndex: String

    @SerializedName("kpiindex_approvals_sitearea")
    var kpiApprovalSiteArea: String? = null

    @SerializedName("kpiindex_approvals_userapprover")
    lateinit var kpiApprovalUserApprover: String

    @SerializedName("kpiindex_approvals_roleapprover")
    lateinit var kpiApprovalRoleApprover: String

    @SerializedName("kpiindex_approvals_approvedtime")
    var kpiApprovalApprovedTime: String? = null

    @SerializedName("kpiindex_approvals_approvedvalue")
    var kpiApprovalApprovedValue: String? = null

    @SerializedName("kpiindex_approvals_note")
    var kpiApprovalNote: String? = null

    @SerializedName("kpiindex_approvals_flag")
    lateinit var kpiApprovalFlag: String

    @SerializedName("user_name")
    var userName: String? = null

    @SerializedName("user_email")
    var userEmail: String? = null

    @SerializedName("user_jobtitle")
    var userJobTitle: String? = null

    @SerializedName("user_department")
    var userDepartment: String? = null

    @SerializedName("user_phones")
    var userPhone: String? = null

    @SerializedName("role_name")
    var roleName: String? = null

    @SerializedName("role_description")
    var roleDescription: String? = null

    @SerializedName("sitearea_name")
    var siteAreaName: String? = null

    @SerializedName("sitearea_lookup1")
    var siteAreaLookUp1: String? = null

    @SerializedName("sitearea_lookup2")
    var siteAreaLookUp2: String? = null

    /**
     * Reads values by position only, so slot k here must be the k-th value written in
     * writeToParcel. The six lateinit fields use !!, so a null in any of their slots throws
     * NullPointerException while the object is being rebuilt.
     */
    constructor(parcel: Parcel) : this() {
        kpiIndexApprovalsId = parcel.readString()!!
        kpiIndexId = parcel.readString()!!
        kpiApprovalIndex = parcel.readString()!!
        kpiApprovalSiteArea = parcel.readString()
        kpiApprovalUserApprover = parcel.readString()!!
        kpiApprovalRoleApprover = parcel.readString()!!
        kpiApprovalApprovedTime = parcel.readString()
        kpiApprovalApprovedValue = parcel.readString()
        kpiApprovalNote = parcel.readString()
        kpiApprovalFlag = parcel.readString()!!
        userName = parcel.readString()
        userEmail = parcel.readString()
        userJobTitle = parcel.readString()
        userDepartment = parcel.readString()
        userPhone = parcel.readString()
        roleName = parcel.readString()
        roleDescription = parcel.readString()
        siteAreaName = parcel.readString()
        siteAreaLookUp1 = parcel.readString()
        siteAreaLookUp2 = parcel.readString()
    }

    /**
     * Each lateinit field must already be set before this runs, or reading it here throws
     * UninitializedPropertyAccessException. That covers the approvals id, the index id, the
     * approval index, the user approver, the role approver and the flag. Nullable fields are
     * written as they are and come back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(kpiIndexApprovalsId)
        parcel.writeString(kpiIndexId)
        parcel.writeString(kpiApprovalIndex)
        parcel.writeString(kpiApprovalSiteArea)
        parcel.writeString(kpiApprovalUserApprover)
        parcel.writeString(kpiApprovalRoleApprover)
        parcel.writeString(kpiApprovalApprovedTime)
        parcel.writeString(kpiApprovalApprovedValue)
        parcel.writeString(kpiApprovalNote)
        parcel.writeString(kpiApprovalFlag)
        parcel.writeString(userName)
        parcel.writeString(userEmail)
        parcel.writeString(userJobTitle)
        parcel.writeString(userDepartment)
        parcel.writeString(userPhone)
        parcel.writeString(roleName)
        parcel.writeString(roleDescription)
        parcel.writeString(siteAreaName)
        parcel.writeString(siteAreaLookUp1)
        parcel.writeString(siteAreaLookUp2)
    }

    /**
     * Returns 0 because the object carries only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the unmarshaller through a static field named CREATOR, and a companion object
     * with this name produces that field.
     */
    companion object CREATOR : Parcelable.Creator<ContractApprover> {
        override fun createFromParcel(parcel: Parcel): ContractApprover {
            return ContractApprover(parcel)
        }

        /**
         * Returns an array of nulls that the framework fills in afterwards.
         */
        override fun newArray(size: Int): Array<ContractApprover?> {
            return arrayOfNulls(size)
        }
    }
}
