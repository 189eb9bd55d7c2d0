package id.mit.ineom.m.android.model.etsa

import android.os.Parcel
import android.os.Parcelable

import hf.c_2

import java.util.HashMap

class ETSAContractDetailPRDetailModel() : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering either side
     * shifts every later value. Each !! read throws if a null was written for a non-null field.
     */
    constructor(parcel: Parcel) : this() {
        prId = parcel.readString()!!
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
     * Not written to the parcel, so an instance rebuilt from a parcel always starts with an empty
     * map.
     */
    var mapping: HashMap<String, String> = HashMap<String, String>()

    @c_2("purchaserequisition_id")
    lateinit var prId: String
    @c_2("purchaserequisition_datasource")
    var prDataSource: String? = null
    @c_2("purchaserequisition_contract")
    lateinit var prContractId: String
    @c_2("purchaserequisition_servicetype")
    lateinit var prServiceType: String
    @c_2("purchaserequisition_number")
    lateinit var prNumber: String
    @c_2("purchaserequisition_name")
    lateinit var prName: String
    @c_2("purchaserequisition_desc")
    lateinit var prDesc: String
    @c_2("purchaserequisition_company")
    lateinit var prCompany: String
    @c_2("purchaserequisition_dpnumber")
    lateinit var prDpNumber: String
    @c_2("purchaserequisition_epapernumber")
    lateinit var prEPaperNumber: String
    @c_2("purchaserequisition_date")
    lateinit var prDate: String
    @c_2("purchaserequisition_startdate")
    lateinit var prStartDate: String
    @c_2("purchaserequisition_enddate")
    lateinit var prEndDate: String
    @c_2("purchaserequisition_price")
    var prPrice: String? = null
    @c_2("company_name")
    lateinit var companyName: String
    @c_2("contract_name")
    lateinit var contractName: String
    @c_2("contract_number")
    lateinit var contractNumber: String
    @c_2("servicetype_name")
    lateinit var serviceTypeName: String
    @c_2("boq_id")
    lateinit var boqId: String
    @c_2("boq_label")
    lateinit var boqLabel: String
    @c_2("boq_totalcost")
    lateinit var boqTotalCost: String
    @c_2("priceunit_code")
    lateinit var priceUnitCode: String
    @c_2("priceunit_name")
    lateinit var priceUnitName: String
    @c_2("boqstatus_name")
    var boqStatus_name: String? = null
    @c_2("boqstatus_code")
    var boqStatus_code: String? = null

    /**
     * Every lateinit field must be assigned before this runs, or reading it throws
     * UninitializedPropertyAccessException. Only prDataSource, prPrice and the two boqStatus
     * fields may be null here.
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
     * 0 because the content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks up a Parcelable's factory by that field name.
     */
    companion object CREATOR : Parcelable.Creator<ETSAContractDetailPRDetailModel> {
        override fun createFromParcel(parcel: Parcel): ETSAContractDetailPRDetailModel {
            return ETSAContractDetailPRDetailModel(parcel)
        }

        override fun newArray(size: Int): Array<ETSAContractDetailPRDetailModel?> {
            return arrayOfNulls(size)
        }
    }
}
