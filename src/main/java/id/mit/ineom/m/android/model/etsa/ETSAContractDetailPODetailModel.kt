/*
 * Models one purchase order's detail for a contract and builds it from a JSON response through a
 * custom Gson TypeAdapter. The adapter's read method takes one JSON object and deserializes its
 * "purchaseorder" member into the model using the SerializedName keys. It also copies that
 * member's raw values into a string map, then attaches a sorted approver list and two documents
 * taken from sibling members. The model is Parcelable, but the parcel carries only the eighteen
 * scalar string fields, written and read in one fixed order. The document, map and approver fields
 * come back with their defaults after unparcelling.
 */
package id.mit.ineom.m.android.model.etsa

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import id.mit.ineom.mobile.android.util.getMemberObjectOrNull
import id.mit.ineom.mobile.android.util.getMemberOrNull

class ETSAContractDetailPODetailModel() : Parcelable {

    /**
     * Most fields are lateinit, so they stay unset on an instance made by the no-arg constructor
     * until Gson or the parcel constructor assigns them. Reading one before that throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("purchaseorder_id")
    lateinit var poId: String

    @SerializedName("purchaseorder_datasource")
    var poDataSource: String? = null

    @SerializedName("purchaseorder_contract")
    lateinit var poContractId: String

    @SerializedName("purchaseorder_servicetype")
    lateinit var poServiceType: String

    @SerializedName("servicetype_name")
    lateinit var serviceTypeName: String

    @SerializedName("purchaseorder_number")
    lateinit var poNumber: String

    @SerializedName("purchaseorder_name")
    lateinit var poName: String

    @SerializedName("purchaseorder_desc")
    lateinit var poDesc: String

    @SerializedName("purchaseorder_company")
    lateinit var poCompany: String

    @SerializedName("company_name")
    lateinit var companyName: String

    @SerializedName("contract_name")
    lateinit var contractName: String

    @SerializedName("contract_number")
    lateinit var contractNumber: String

    @SerializedName("purchaseorder_date")
    lateinit var poDate: String

    @SerializedName("purchaseorder_startdate")
    lateinit var poStartDate: String

    @SerializedName("purchaseorder_enddate")
    lateinit var poEndDate: String

    @SerializedName("purchaseorder_price")
    var poPrice: String? = null

    @SerializedName("priceunit_code")
    lateinit var priceUnitCode: String

    @SerializedName("priceunit_name")
    lateinit var priceUnitName: String

    var document: ETSAContractDetailContractMasterModel.ETSAContractMasterDocument? = null
    var documentBapk: ETSAContractDetailContractMasterModel.ETSAContractMasterDocument? = null

    /**
     * Only the adapter fills this map, and it is keyed by the raw JSON member names such as
     * "purchaseorder_id", not by the property names.
     */
    var detailMaps: HashMap<String, String> = HashMap()

    var approver: ArrayList<ETSAContractApproverModel> = arrayListOf()

    class ETSAContractPODetailModelAdapter(
        var gson: Gson = Gson()
    ) : TypeAdapter<ETSAContractDetailPODetailModel>() {

        private val jsonElementTypeAdapter: TypeAdapter<JsonElement> = gson.getAdapter(
            JsonElement::class.java
        )
        private val listType =
            object : TypeToken<ArrayList<ETSAContractDetailContractMasterModel.ETSAContractMasterWorkscope>>() {}.type
        private val gsonBuilder = GsonBuilder()

        override fun write(out: JsonWriter?, value: ETSAContractDetailPODetailModel?) {
        }

        override fun read(reader: JsonReader?): ETSAContractDetailPODetailModel {
            // Reads the whole next JSON value, and asJsonObject throws IllegalStateException if
            // that value is not an object.
            val contractMaster = jsonElementTypeAdapter.read(reader).asJsonObject

            // If the response has no "purchaseorder" object, this empty instance is returned with
            // its lateinit fields unset.
            var detailModel = ETSAContractDetailPODetailModel()

            contractMaster.getMemberObjectOrNull("purchaseorder")?.let {
                // This replaces the model with a fresh instance, so the approver and document
                // steps must run after this block. If they ran before it, their results would be
                // lost on this reassignment.
                detailModel =
                    gson.fromJson(it.toString(), ETSAContractDetailPODetailModel::class.java)

                // Keep every non-null raw value of the purchase order by its key
                val detailMaps = hashMapOf<String, String>()
                it.keySet().forEach { key ->
                    val value = it.get(key)
                    // JSON nulls are skipped, so such a key is absent from the map rather than
                    // stored. For example, {"purchaseorder_price": null} leaves no
                    // "purchaseorder_price" entry.
                    if (!value.isJsonNull) {
                        detailMaps[key] = value.asString
                    }
                }
                detailModel.detailMaps = detailMaps
            }

            contractMaster.getMemberObjectOrNull("purchaseorder_approver")?.let {
                it.getMemberOrNull("result")?.let {
                    val listType = object : TypeToken<ArrayList<ETSAContractApproverModel>>() {}.type
                    val poApprovers =
                        gson.fromJson<ArrayList<ETSAContractApproverModel>>(
                            it.toString(), listType
                        )
                    // Approvers are ordered from the highest poApprovalIndex down, so indices 1,
                    // 3, 2 become 3, 2, 1. The sort is stable, so equal indices keep their
                    // response order. Lists of zero or one entry are left as they are.
                    if (poApprovers.size > 1) {
                        poApprovers.sortByDescending { it.poApprovalIndex }
                    }
                    detailModel.approver = poApprovers
                }
            }
            contractMaster.getMemberObjectOrNull("document")?.let {
                detailModel.document = gson.fromJson(
                    it.toString(),
                    ETSAContractDetailContractMasterModel.ETSAContractMasterDocument::class.java
                )
            }
            // Parses the same document type from a separate member, and an absent member leaves
            // documentBapk null.
            contractMaster.getMemberObjectOrNull("document_bapk")?.let {
                detailModel.documentBapk = gson.fromJson(
                    it.toString(),
                    ETSAContractDetailContractMasterModel.ETSAContractMasterDocument::class.java
                )
            }

            return detailModel
        }
    }

    /**
     * The write order must match the reads in the parcel constructor exactly, one string per
     * field. Reordering either side shifts every later value into the wrong field. An unset
     * lateinit field throws here.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(poId)
        parcel.writeString(poDataSource)
        parcel.writeString(poContractId)
        parcel.writeString(poServiceType)
        parcel.writeString(poNumber)
        parcel.writeString(poName)
        parcel.writeString(poDesc)
        parcel.writeString(poCompany)
        parcel.writeString(poDate)
        parcel.writeString(poStartDate)
        parcel.writeString(poEndDate)
        parcel.writeString(poPrice)
        parcel.writeString(companyName)
        parcel.writeString(contractName)
        parcel.writeString(contractNumber)
        parcel.writeString(serviceTypeName)
        parcel.writeString(priceUnitCode)
        parcel.writeString(priceUnitName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every read except poDataSource and poPrice uses !!, so a null stored for any other field
     * fails here with a NullPointerException.
     */
    constructor(parcel: Parcel) : this() {
        poId = parcel.readString()!!
        poDataSource = parcel.readString()
        poContractId = parcel.readString()!!
        poServiceType = parcel.readString()!!
        poNumber = parcel.readString()!!
        poName = parcel.readString()!!
        poDesc = parcel.readString()!!
        poCompany = parcel.readString()!!
        poDate = parcel.readString()!!
        poStartDate = parcel.readString()!!
        poEndDate = parcel.readString()!!
        poPrice = parcel.readString()
        companyName = parcel.readString()!!
        contractName = parcel.readString()!!
        contractNumber = parcel.readString()!!
        serviceTypeName = parcel.readString()!!
        priceUnitCode = parcel.readString()!!
        priceUnitName = parcel.readString()!!
    }

    /**
     * Android rebuilds instances through a static field named CREATOR, and naming the companion
     * CREATOR makes Kotlin emit that field.
     */
    companion object CREATOR : Parcelable.Creator<ETSAContractDetailPODetailModel> {
        override fun createFromParcel(parcel: Parcel): ETSAContractDetailPODetailModel {
            return ETSAContractDetailPODetailModel(parcel)
        }

        override fun newArray(size: Int): Array<ETSAContractDetailPODetailModel?> {
            return arrayOfNulls(size)
        }
    }
}
