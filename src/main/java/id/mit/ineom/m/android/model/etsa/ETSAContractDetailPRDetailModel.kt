/*
 * Holds one purchase-requisition detail row. Gson fills it from JSON using the keys in each
 * SerializedName annotation, and Android moves it between components as a Parcelable.
 * writeToParcel writes the fields as positional strings, and the Parcel constructor reads them
 * back in the same order. CREATOR calls that constructor to rebuild an instance from a parcel.
 */
package id.mit.ineom.m.android.model.etsa

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.HashMap

class ETSAContractDetailPRDetailModel() : Parcelable {

    /**
     * Each readString takes the next string in write order, so moving or adding a line here
     * without matching writeToParcel shifts every later field into the wrong property. The `!!`
     * reads assume a non-null string was written and throw NullPointerException otherwise.
     */
    constructor(parcel: Parcel) : this() {
        prId = parcel.readString()!!
        // The nullable properties, prDataSource, prPrice, boqStatus_name and boqStatus_code, are
        // read without `!!`, so a null written for them comes back as null.
        prDataSource = parcel.readString()
        prContractId = parcel.readString()!!
        prServiceType = parcel.readString()!!
        prNumber = parcel.readString()!!
        prName = parcel.readString()!!
        prDesc = parcel.readString()!!
        prCompany = parcel.readString()!!
        prDpNumber = parcel.readString()!!
        prEPaperNumber = parcel.readString()!!
        prDate = parcel.readString()!!
        prStartDate = parcel.readString()!!
        prEndDate = parcel.readString()!!
        prPrice = parcel.readString()
        companyName = parcel.readString()!!
        contractName = parcel.readString()!!
        contractNumber = parcel.readString()!!
        serviceTypeName = parcel.readString()!!
        boqId = parcel.readString()!!
        boqLabel = parcel.readString()!!
        boqTotalCost = parcel.readString()!!
        priceUnitCode = parcel.readString()!!
        priceUnitName = parcel.readString()!!
        boqStatus_name = parcel.readString()
        boqStatus_code = parcel.readString()
    }

    /**
     * The mapping field is neither written to nor read from the parcel, so an instance rebuilt
     * through CREATOR starts with an empty map. It has no SerializedName, so Gson matches it by
     * the field name.
     */
    var mapping: HashMap<String, String> = HashMap<String, String>()

    /**
     * Each lateinit property throws when read before Gson or the Parcel constructor assigns it.
     */
    @SerializedName("purchaserequisition_id")
    lateinit var prId: String
    @SerializedName("purchaserequisition_datasource")
    var prDataSource: String? = null
    @SerializedName("purchaserequisition_contract")
    lateinit var prContractId: String
    @SerializedName("purchaserequisition_servicetype")
    lateinit var prServiceType: String
    @SerializedName("purchaserequisition_number")
    lateinit var prNumber: String
    @SerializedName("purchaserequisition_name")
    lateinit var prName: String
    @SerializedName("purchaserequisition_desc")
    lateinit var prDesc: String
    @SerializedName("purchaserequisition_company")
    lateinit var prCompany: String
    @SerializedName("purchaserequisition_dpnumber")
    lateinit var prDpNumber: String
    @SerializedName("purchaserequisition_epapernumber")
    lateinit var prEPaperNumber: String
    @SerializedName("purchaserequisition_date")
    lateinit var prDate: String
    @SerializedName("purchaserequisition_startdate")
    lateinit var prStartDate: String
    @SerializedName("purchaserequisition_enddate")
    lateinit var prEndDate: String
    /**
     * The price is kept as a nullable string, not a number, so any numeric formatting or parsing
     * happens wherever it is read.
     */
    @SerializedName("purchaserequisition_price")
    var prPrice: String? = null
    @SerializedName("company_name")
    lateinit var companyName: String
    @SerializedName("contract_name")
    lateinit var contractName: String
    @SerializedName("contract_number")
    lateinit var contractNumber: String
    @SerializedName("servicetype_name")
    lateinit var serviceTypeName: String
    @SerializedName("boq_id")
    lateinit var boqId: String
    @SerializedName("boq_label")
    lateinit var boqLabel: String
    @SerializedName("boq_totalcost")
    lateinit var boqTotalCost: String
    @SerializedName("priceunit_code")
    lateinit var priceUnitCode: String
    @SerializedName("priceunit_name")
    lateinit var priceUnitName: String
    @SerializedName("boqstatus_name")
    var boqStatus_name: String? = null
    @SerializedName("boqstatus_code")
    var boqStatus_code: String? = null

    /**
     * Writes twenty-five strings. A new field needs a write here and a read at the same position
     * in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(prId)
        parcel.writeString(prDataSource)
        parcel.writeString(prContractId)
        parcel.writeString(prServiceType)
        parcel.writeString(prNumber)
        parcel.writeString(prName)
        parcel.writeString(prDesc)
        parcel.writeString(prCompany)
        parcel.writeString(prDpNumber)
        parcel.writeString(prEPaperNumber)
        parcel.writeString(prDate)
        parcel.writeString(prStartDate)
        parcel.writeString(prEndDate)
        parcel.writeString(prPrice)
        parcel.writeString(companyName)
        parcel.writeString(contractName)
        parcel.writeString(contractNumber)
        parcel.writeString(serviceTypeName)
        parcel.writeString(boqId)
        parcel.writeString(boqLabel)
        parcel.writeString(boqTotalCost)
        parcel.writeString(priceUnitCode)
        parcel.writeString(priceUnitName)
        parcel.writeString(boqStatus_name)
        parcel.writeString(boqStatus_code)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks up that static field to rebuild
     * Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<ETSAContractDetailPRDetailModel> {
        override fun createFromParcel(parcel: Parcel): ETSAContractDetailPRDetailModel {
            return ETSAContractDetailPRDetailModel(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<ETSAContractDetailPRDetailModel?> {
            return arrayOfNulls(size)
        }
    }
}
