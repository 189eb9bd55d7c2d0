/*
 * Holds one ticket record that Gson fills from the JSON keys named in the @SerializedName
 * annotations, and lets it pass between Android components as a Parcelable. The parcel constructor
 * reads the twenty-two string fields in exactly the order writeToParcel writes them, so the two
 * sequences must always change together. Thirteen fields are lateinit and must hold a value before
 * the object is written, while the nine nullable ones may stay null.
 */
package id.mit.ineom.m.android.model.etsa

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The empty primary constructor leaves every lateinit field unset; the parcel constructor
 * delegates to it and then assigns each field.
 */
class ETSAContractPRTicketModel() : Parcelable {

    /**
     * Reading a lateinit field before it is assigned throws UninitializedPropertyAccessException,
     * so a JSON response that lacks one of these keys leaves a trap for later reads.
     */
    @SerializedName("purchaserequisition_id")
    lateinit var prId: String

    @SerializedName("purchaserequisition_number")
    lateinit var prNumber: String

    @SerializedName("purchaserequisition_name")
    lateinit var prName: String

    @SerializedName("purchaserequisition_desc")
    lateinit var prDesc: String

    @SerializedName("servicetype_name")
    lateinit var serviceTypeName: String

    @SerializedName("purchaserequisition_date")
    lateinit var prDate: String

    /**
     * Start and end dates are nullable, so they round-trip through the parcel as possibly null
     * strings.
     */
    @SerializedName("purchaserequisition_startdate")
    var prStartDate: String? = null

    @SerializedName("purchaserequisition_enddate")
    var prEndDate: String? = null

    @SerializedName("purchaserequisition_dpnumber")
    lateinit var prDPNumber: String

    @SerializedName("purchaserequisition_epapernumber")
    lateinit var prEPapaerNumber: String

    @SerializedName("company_name")
    lateinit var prCompanyName: String

    @SerializedName("company_code")
    lateinit var prCompanyCode: String

    @SerializedName("contract_id")
    lateinit var prContractId: String

    @SerializedName("contract_number")
    lateinit var contractNumber: String

    @SerializedName("contract_name")
    lateinit var contractName: String

    @SerializedName("boq_id")
    var boqId: String? = null

    @SerializedName("boq_code")
    var boqCode: String? = null

    @SerializedName("boq_name")
    var boqName: String? = null

    @SerializedName("boqstatus_id")
    var boqStatusId: String? = null

    @SerializedName("boqstatus_code")
    var boqStatusCode: String? = null

    @SerializedName("boqstatus_name")
    var boqStatusName: String? = null

    @SerializedName("purchaseorder_id")
    var poId: String? = null

    constructor(parcel: Parcel) : this() {
        // The !! turns a null read into a NullPointerException, so rebuilding only succeeds when
        // each lateinit field had a value at write time.
        prId = parcel.readString()!!
        prNumber = parcel.readString()!!
        prName = parcel.readString()!!
        prDesc = parcel.readString()!!
        serviceTypeName = parcel.readString()!!
        prDate = parcel.readString()!!
        // Nullable fields are read without !!, so a null written by writeToParcel comes back as
        // null.
        prStartDate = parcel.readString()
        prEndDate = parcel.readString()
        prDPNumber = parcel.readString()!!
        prEPapaerNumber = parcel.readString()!!
        prCompanyName = parcel.readString()!!
        prCompanyCode = parcel.readString()!!
        prContractId = parcel.readString()!!
        contractNumber = parcel.readString()!!
        contractName = parcel.readString()!!
        boqId = parcel.readString()
        boqCode = parcel.readString()
        boqName = parcel.readString()
        boqStatusId = parcel.readString()
        boqStatusCode = parcel.readString()
        boqStatusName = parcel.readString()
        poId = parcel.readString()
    }

    /**
     * Writes in the same order the parcel constructor reads; touching an unset lateinit field here
     * throws before anything is sent.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(prId)
        parcel.writeString(prNumber)
        parcel.writeString(prName)
        parcel.writeString(prDesc)
        parcel.writeString(serviceTypeName)
        parcel.writeString(prDate)
        parcel.writeString(prStartDate)
        parcel.writeString(prEndDate)
        parcel.writeString(prDPNumber)
        parcel.writeString(prEPapaerNumber)
        parcel.writeString(prCompanyName)
        parcel.writeString(prCompanyCode)
        parcel.writeString(prContractId)
        parcel.writeString(contractNumber)
        parcel.writeString(contractName)
        parcel.writeString(boqId)
        parcel.writeString(boqCode)
        parcel.writeString(boqName)
        parcel.writeString(boqStatusId)
        parcel.writeString(boqStatusCode)
        parcel.writeString(boqStatusName)
        parcel.writeString(poId)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
     * recreate instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ETSAContractPRTicketModel> {
        override fun createFromParcel(parcel: Parcel): ETSAContractPRTicketModel {
            return ETSAContractPRTicketModel(parcel)
        }

        /**
         * Returns an array of nulls that the framework fills itself.
         */
        override fun newArray(size: Int): Array<ETSAContractPRTicketModel?> {
            return arrayOfNulls(size)
        }
    }
}
