/*
 * Carries one purchase-order approver: the approval id and index, the user's identity and job
 * details, and the role. Gson fills it from JSON through the @SerializedName keys, and it is
 * written to and rebuilt from a Parcel. Both parcel paths move eleven strings in one fixed order,
 * so adding or moving a property means changing writeToParcel and the Parcel constructor together.
 */
package id.mit.ineom.m.android.model.etsa

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ETSAContractApproverModel(): Parcelable {
    companion object CREATOR : Parcelable.Creator<ETSAContractApproverModel> {
        override fun createFromParcel(parcel: Parcel): ETSAContractApproverModel {
            return ETSAContractApproverModel(parcel)
        }

        override fun newArray(size: Int): Array<ETSAContractApproverModel?> {
            return arrayOfNulls(size)
        }
    }

    @SerializedName("purchaseorder_approvals_id")
    var poApprovalId: String? = null
    @SerializedName("purchaseorder_approvals_index")
    var poApprovalIndex: String? = null
    /**
     * userId, userName and userEmail are lateinit. If Gson finds no key for one of them, that
     * property stays unset, and reading it throws UninitializedPropertyAccessException, including
     * inside writeToParcel.
     */
    @SerializedName("user_id")
    lateinit var userId: String
    @SerializedName("user_name")
    lateinit var userName: String
    @SerializedName("user_email")
    lateinit var userEmail: String
    @SerializedName("user_jobtitle")
    var userJobTitle: String? = null
    @SerializedName("user_department")
    var userDepartment: String? = null
    @SerializedName("role_id")
    var roleId: String? = null
    @SerializedName("role_name")
    var roleName: String? = null
    @SerializedName("role_description")
    var roleDescription: String? = null
    @SerializedName("role_arealabel")
    var roleAreaLabel: String? = null

    /**
     * Slots three to five are read with !!, matching the three lateinit properties. The other
     * eight may come back as null.
     */
    constructor(parcel: Parcel) : this() {
        poApprovalId = parcel.readString()
        poApprovalIndex = parcel.readString()
        userId = parcel.readString()!!
        userName = parcel.readString()!!
        userEmail = parcel.readString()!!
        userJobTitle = parcel.readString()
        userDepartment = parcel.readString()
        roleId = parcel.readString()
        roleName = parcel.readString()
        roleDescription = parcel.readString()
        roleAreaLabel = parcel.readString()
    }

    /**
     * Unset nullable properties are written as null, and the constructor restores them as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(poApprovalId)
        parcel.writeString(poApprovalIndex)
        parcel.writeString(userId)
        parcel.writeString(userName)
        parcel.writeString(userEmail)
        parcel.writeString(userJobTitle)
        parcel.writeString(userDepartment)
        parcel.writeString(roleId)
        parcel.writeString(roleName)
        parcel.writeString(roleDescription)
        parcel.writeString(roleAreaLabel)
    }

    override fun describeContents(): Int {
        return 0
    }
}
