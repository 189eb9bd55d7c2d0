/*
 * Describes one assessment row as plain strings. It links a purchase order and its company, a
 * contract, a boq record with its dates, the partclass2 name and a kpi index with its status. Gson
 * fills it from JSON through the @SerializedName keys, and the CREATOR companion rebuilds it from
 * a Parcel. writeToParcel and the Parcel constructor walk the same twenty-one properties in the
 * same order, so each value lines up only by its position. Dates and ids stay as raw text and are
 * never parsed in this class.
 */
package id.mit.ineom.m.android.model.etsa

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ETSAContractAssessmentModel(): Parcelable {
    /**
     * createFromParcel delegates to the secondary constructor. newArray returns an array of the
     * requested size that holds only nulls.
     */
    companion object CREATOR : Parcelable.Creator<ETSAContractAssessmentModel> {
        override fun createFromParcel(parcel: Parcel): ETSAContractAssessmentModel {
            return ETSAContractAssessmentModel(parcel)
        }

        override fun newArray(size: Int): Array<ETSAContractAssessmentModel?> {
            return arrayOfNulls(size)
        }
    }

    @SerializedName("purchaseorder_id")
    var poId: String? = null
    @SerializedName("purchaseorder_number")
    var poNumber: String? = null
    @SerializedName("purchaseorder_name")
    var poName: String? = null
    @SerializedName("purchaseorder_desc")
    var poDesc: String? = null
    /**
     * companyName is the first of nine lateinit properties. A JSON object missing any of their
     * keys leaves that property unset, and both its getter and writeToParcel then throw.
     */
    @SerializedName("company_name")
    lateinit var companyName: String
    @SerializedName("purchaseorder_date")
    var poDate: String? = null
    @SerializedName("purchaseorder_startdate")
    var poStartDate: String? = null
    @SerializedName("purchaseorder_enddate")
    var poEndDate: String? = null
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
    @SerializedName("boq_createdtime")
    var boqCreateTime: String? = null
    @SerializedName("boq_startdate")
    var boqStartDate: String? = null
    @SerializedName("boq_enddate")
    var boqEndDate: String? = null
    /**
     * The JSON key partclass2_name lands in a property named subType, so searching the code by key
     * name will not find this field.
     */
    @SerializedName("partclass2_name")
    lateinit var subType: String
    @SerializedName("kpiindex_id")
    var kpiIndexId: String? = null
    @SerializedName("kpiindex_label")
    var kpiIndexLabel: String? = null
    @SerializedName("kpiindexstatus_code")
    lateinit var kpiIndexStatusCode: String
    @SerializedName("kpiindexstatus_name")
    lateinit var kpiIndexStatusName: String

    /**
     * Reads twenty-one strings in writeToParcel's order. Every slot read with !! throws a
     * NullPointerException if null was written there. Only the nullable properties accept
     * null.
     */
    constructor(parcel: Parcel) : this() {
        poId = parcel.readString()
        poNumber = parcel.readString()
        poName = parcel.readString()
        poDesc = parcel.readString()
        companyName = parcel.readString()!!
        poDate = parcel.readString()
        poStartDate = parcel.readString()
        poEndDate = parcel.readString()
        contractId = parcel.readString()!!
        contractNumber = parcel.readString()!!
        contractName = parcel.readString()!!
        boqId = parcel.readString()!!
        boqLabel = parcel.readString()!!
        boqCreateTime = parcel.readString()
        boqStartDate = parcel.readString()
        boqEndDate = parcel.readString()
        subType = parcel.readString()!!
        kpiIndexId = parcel.readString()
        kpiIndexLabel = parcel.readString()
        kpiIndexStatusCode = parcel.readString()!!
        kpiIndexStatusName = parcel.readString()!!
    }

    /**
     * Null nullable properties are written as null strings and come back as null. If an entry's
     * position differs from the constructor's, every later field shifts onto the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(poId)
        parcel.writeString(poNumber)
        parcel.writeString(poName)
        parcel.writeString(poDesc)
        parcel.writeString(companyName)
        parcel.writeString(poDate)
        parcel.writeString(poStartDate)
        parcel.writeString(poEndDate)
        parcel.writeString(contractId)
        parcel.writeString(contractNumber)
        parcel.writeString(contractName)
        parcel.writeString(boqId)
        parcel.writeString(boqLabel)
        parcel.writeString(boqCreateTime)
        parcel.writeString(boqStartDate)
        parcel.writeString(boqEndDate)
        parcel.writeString(subType)
        parcel.writeString(kpiIndexId)
        parcel.writeString(kpiIndexLabel)
        parcel.writeString(kpiIndexStatusCode)
        parcel.writeString(kpiIndexStatusName)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }
}
