/*
 * Holds one purchase order ticket record that Gson decodes from JSON, gathering purchase order,
 * contract, boq, part class, bapp status and kpi index status values into flat string fields. Like
 * the contract model, it crosses component boundaries by writing all 32 fields to a Parcel and
 * reading them back through the parcel constructor, which the CREATOR companion calls. The parcel
 * format is purely positional, so writeToParcel and the parcel constructor must list the fields in
 * the same order. Thirteen fields are lateinit and required; the other nineteen are nullable and
 * may be absent from the JSON.
 */
package id.mit.ineom.m.android.model.etsa

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every lateinit field is unset until Gson or the parcel constructor assigns it, so an empty
 * instance cannot be written to a Parcel.
 */
class ETSAContractPOTicketModel() : Parcelable {

    @SerializedName("purchaseorder_id")
    lateinit var poId: String

    @SerializedName("purchaseorder_number")
    lateinit var poNumber: String

    @SerializedName("purchaseorder_name")
    lateinit var poName: String

    @SerializedName("purchaseorder_desc")
    lateinit var poDesc: String

    /**
     * This nullable field sits at position five, between required fields, so it must keep that
     * position in both the write and the read sequence.
     */
    @SerializedName("servicetype_name")
    var serviceTypeName: String? = null

    @SerializedName("purchaseorder_startdate")
    lateinit var poStartDate: String

    @SerializedName("purchaseorder_enddate")
    lateinit var poEndDate: String

    @SerializedName("purchaseorder_date")
    lateinit var poDate: String

    @SerializedName("company_name")
    lateinit var companyName: String

    @SerializedName("contract_id")
    lateinit var contractId: String

    @SerializedName("contract_number")
    lateinit var contractNumber: String

    @SerializedName("contract_name")
    lateinit var contractName: String

    @SerializedName("boq_id")
    lateinit var boqId: String

    @SerializedName("boq_label")
    lateinit var boqLabel: String

    /**
     * From here to the end every field is nullable, and the values are kept as raw strings with no
     * parsing or validation in this class.
     */
    @SerializedName("boq_totalcost")
    var boqTotalCost: String? = null

    @SerializedName("boqstatus_id")
    var boqStatusId: String? = null

    @SerializedName("boqstatus_code")
    var boqStatusCode: String? = null

    @SerializedName("boqstatus_name")
    var boqStatusName: String? = null

    @SerializedName("partclass2_id")
    var partClass2Id: String? = null

    @SerializedName("partclass2_name")
    var partClass2Name: String? = null

    /**
     * The six bapp status values and the six kpi index status values after them are stored exactly
     * as received, one nullable string each, with no rule linking them.
     */
    @SerializedName("bappstatus_unavailable")
    var bappStatusUnavailable: String? = null

    @SerializedName("bappstatus_available")
    var bappStatusAvailable: String? = null

    @SerializedName("bappstatus_vendorreview")
    var bappStatusVendorReview: String? = null

    @SerializedName("bappstatus_tsareview")
    var bappStatusTsaReview: String? = null

    @SerializedName("bappstatus_tsaapproval")
    var bappStatusTsaApproval: String? = null

    @SerializedName("bappstatus_closed")
    var bappStatusClosed: String? = null

    @SerializedName("kpiindexstatus_vendorreview")
    var kpiIndexStatusVendorReview: String? = null

    @SerializedName("kpiindexstatus_tsareview")
    var kpiIndexStatusTsaReview: String? = null

    @SerializedName("kpiindexstatus_regionapr")
    var kpiIndexStatusRegionApr: String? = null

    @SerializedName("kpiindexstatus_hqapr")
    var kpiIndexStatusHqApr: String? = null

    @SerializedName("kpiindexstatus_tsaapr")
    var kpiIndexStatusTsaApr: String? = null

    @SerializedName("kpiindexstatus_closed")
    var kpiIndexStatusClosed: String? = null

    /**
     * Fields are read strictly by position, and the !! applies only to the thirteen required ones.
     * If one write were dropped, every later read would shift by one slot; for example,
     * poStartDate would receive the poEndDate string, and the last read would run past the written
     * data.
     */
    constructor(parcel: Parcel) : this() {
        poId = parcel.readString()!!
        poNumber = parcel.readString()!!
        poName = parcel.readString()!!
        poDesc = parcel.readString()!!
        serviceTypeName = parcel.readString()
        poStartDate = parcel.readString()!!
        poEndDate = parcel.readString()!!
        poDate = parcel.readString()!!
        companyName = parcel.readString()!!
        contractId = parcel.readString()!!
        contractNumber = parcel.readString()!!
        contractName = parcel.readString()!!
        boqId = parcel.readString()!!
        boqLabel = parcel.readString()!!
        boqTotalCost = parcel.readString()
        boqStatusId = parcel.readString()
        boqStatusCode = parcel.readString()
        boqStatusName = parcel.readString()
        partClass2Id = parcel.readString()
        partClass2Name = parcel.readString()
        bappStatusUnavailable = parcel.readString()
        bappStatusAvailable = parcel.readString()
        bappStatusVendorReview = parcel.readString()
        bappStatusTsaReview = parcel.readString()
        bappStatusTsaApproval = parcel.readString()
        bappStatusClosed = parcel.readString()
        kpiIndexStatusVendorReview = parcel.readString()
        kpiIndexStatusTsaReview = parcel.readString()
        kpiIndexStatusRegionApr = parcel.readString()
        kpiIndexStatusHqApr = parcel.readString()
        kpiIndexStatusTsaApr = parcel.readString()
        kpiIndexStatusClosed = parcel.readString()
    }

    /**
     * Nullable fields are written as null where unset and come back as null from readString, but
     * touching an unassigned lateinit field throws UninitializedPropertyAccessException.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(poId)
        parcel.writeString(poNumber)
        parcel.writeString(poName)
        parcel.writeString(poDesc)
        parcel.writeString(serviceTypeName)
        parcel.writeString(poStartDate)
        parcel.writeString(poEndDate)
        parcel.writeString(poDate)
        parcel.writeString(companyName)
        parcel.writeString(contractId)
        parcel.writeString(contractNumber)
        parcel.writeString(contractName)
        parcel.writeString(boqId)
        parcel.writeString(boqLabel)
        parcel.writeString(boqTotalCost)
        parcel.writeString(boqStatusId)
        parcel.writeString(boqStatusCode)
        parcel.writeString(boqStatusName)
        parcel.writeString(partClass2Id)
        parcel.writeString(partClass2Name)
        parcel.writeString(bappStatusUnavailable)
        parcel.writeString(bappStatusAvailable)
        parcel.writeString(bappStatusVendorReview)
        parcel.writeString(bappStatusTsaReview)
        parcel.writeString(bappStatusTsaApproval)
        parcel.writeString(bappStatusClosed)
        parcel.writeString(kpiIndexStatusVendorReview)
        parcel.writeString(kpiIndexStatusTsaReview)
        parcel.writeString(kpiIndexStatusRegionApr)
        parcel.writeString(kpiIndexStatusHqApr)
        parcel.writeString(kpiIndexStatusTsaApr)
        parcel.writeString(kpiIndexStatusClosed)
    }

    /**
     * Returning 0 declares that the parcel contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Kotlin exposes a companion named CREATOR as the static CREATOR field that the framework
     * looks up to unparcel this type.
     */
    companion object CREATOR : Parcelable.Creator<ETSAContractPOTicketModel> {
        override fun createFromParcel(parcel: Parcel): ETSAContractPOTicketModel {
            return ETSAContractPOTicketModel(parcel)
        }

        /**
         * The framework fills the null-initialised array itself when it unparcels a list of these
         * objects.
         */
        override fun newArray(size: Int): Array<ETSAContractPOTicketModel?> {
            return arrayOfNulls(size)
        }
    }
}
