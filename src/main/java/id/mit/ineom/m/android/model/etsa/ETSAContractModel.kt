/*
 * Holds one contract record that Gson fills from the JSON keys named in each @SerializedName, and
 * lets it travel between Android components through a Parcel. The parcel constructor reads the
 * eleven string fields in the same order that writeToParcel writes them. The CREATOR companion is
 * the entry point the framework calls to rebuild instances. Ten fields are lateinit and must be
 * assigned before writing; only flagStatus may stay null.
 */
package id.mit.ineom.m.android.model.etsa

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The empty primary constructor leaves every lateinit field unset, so an instance is only usable
 * after Gson or the parcel constructor has assigned them.
 */
class ETSAContractModel() : Parcelable {

    @SerializedName("contract_id")
    lateinit var contractId: String

    @SerializedName("contract_number")
    lateinit var contractNumber: String

    @SerializedName("contract_name")
    lateinit var contractName: String

    @SerializedName("contractstatus_name")
    lateinit var contractStatusName: String

    @SerializedName("contracttype_name")
    lateinit var contractTypeName: String

    @SerializedName("company_name")
    lateinit var companyName: String

    @SerializedName("role_name")
    lateinit var roleName: String

    @SerializedName("contract_created")
    lateinit var contractCreated: String

    @SerializedName("contract_start")
    lateinit var contractStart: String

    @SerializedName("contract_end")
    lateinit var contractEnd: String

    /**
     * This is the only nullable field, so a JSON object without this key still yields a complete
     * object.
     */
    @SerializedName("contract_flagstatus")
    var flagStatus: String? = null

    /**
     * The !! on each required field throws NullPointerException if that slot was written as null,
     * so the reads must stay in step with writeToParcel.
     */
    constructor(parcel: Parcel) : this() {
        contractId = parcel.readString()!!
        contractNumber = parcel.readString()!!
        contractName = parcel.readString()!!
        contractStatusName = parcel.readString()!!
        contractTypeName = parcel.readString()!!
        companyName = parcel.readString()!!
        roleName = parcel.readString()!!
        contractCreated = parcel.readString()!!
        contractStart = parcel.readString()!!
        contractEnd = parcel.readString()!!
        flagStatus = parcel.readString()
    }

    /**
     * Reading a lateinit field that was never assigned throws UninitializedPropertyAccessException
     * here.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contractId)
        parcel.writeString(contractNumber)
        parcel.writeString(contractName)
        parcel.writeString(contractStatusName)
        parcel.writeString(contractTypeName)
        parcel.writeString(companyName)
        parcel.writeString(roleName)
        parcel.writeString(contractCreated)
        parcel.writeString(contractStart)
        parcel.writeString(contractEnd)
        parcel.writeString(flagStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Kotlin emits a companion named CREATOR as a static CREATOR field, which is the name
     * Parcelable lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<ETSAContractModel> {
        override fun createFromParcel(parcel: Parcel): ETSAContractModel {
            return ETSAContractModel(parcel)
        }

        override fun newArray(size: Int): Array<ETSAContractModel?> {
            return arrayOfNulls(size)
        }
    }
}
