/*
 * Holds one contract KPI item detail as Gson reads it from JSON, and carries it between Android
 * components as a Parcel. Gson fills the constructor properties by their serialized names.
 * writeToParcel then writes them one after another in a fixed order, and the nested Creator reads
 * them back by position in exactly that order to rebuild the object. Nullable Ints and the child
 * list are each preceded by a presence flag. Child items are written and read by recursing into
 * the same two methods, so a whole tree of items travels in one Parcel, and createGroup hands an
 * item to the pre-invoice grouping type.
 */
package id.mit.ineom.m.android.model.etsa

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Almost every value stays the String it came as from the server, so numeric-looking fields such
 * as prices and quantities are not parsed here; only id and bappClaimedQuantity are Ints. Every
 * parameter has a default, so the class can also be built with no arguments. contractcatalogChilds
 * holds nested items of this same type and may contain null entries.
 */
data class ContractKPIItemDetail(
    val id: Int? = null,
    @SerializedName("purchaseorder_name")
    val purchaseOrderName: String? = null,
    @SerializedName("bapp_detail_chargefee")
    val bappDetailChargeFee: String? = null,
    @SerializedName("bapp_detail_score")
    val bappDetailScore: String? = null,
    @SerializedName("contract_id")
    val contractId: String? = null,
    @SerializedName("workscope_id")
    val workScopeId: String? = null,
    @SerializedName("boq_label")
    val boqLabel: String? = null,
    @SerializedName("contractcatalog_id")
    val contractCatalogId: String? = null,
    @SerializedName("bapp_costtype")
    val bappCostType: String? = null,
    @SerializedName("contractcatalog_code")
    val contractCatalogCode: String? = null,
    @SerializedName("boq_detail_workscope")
    val boqDetailWorkscope: String? = null,
    @SerializedName("partclass2_name")
    val partclass2Name: String? = null,
    @SerializedName("boq_detail_consumptiontype")
    val boqDetailConsumptionType: String? = null,
    @SerializedName("boq_detail_identifier")
    val boqDetailIdentifier: String? = null,
    @SerializedName("bapp_qtotal")
    val bappQtotal: String? = null,
    @SerializedName("contractcatalog_price")
    val contractcatalogPrice: String? = null,
    @SerializedName("bapp_detail_price")
    val bappDetailPrice: String? = null,
    @SerializedName("boq_detail_quantity")
    val boqDetailQuantity: String? = null,
    @SerializedName("bapp_label")
    val bappLabel: String? = null,
    @SerializedName("partclass2_id")
    val partclass2Id: String? = null,
    @SerializedName("bapp_detail_remark")
    val bappDetailRemark: String? = null,
    @SerializedName("costtype_alias")
    val costtypeAlias: String? = null,
    @SerializedName("bapp_detail_quantity")
    val bappDetailQuantity: String? = null,
    @SerializedName("boq_detail_price")
    val boqDetailPrice: String? = null,
    @SerializedName("contractcatalog_childs")
    val contractcatalogChilds: List<ContractKPIItemDetail?>? = emptyList(),
    @SerializedName("priceunit_name")
    val priceUnitName: String? = null,
    @SerializedName("contractcatalog_contractexpense")
    val contractCatalogContractExpense: String? = null,
    @SerializedName("boq_detail_id")
    val boqDetailId: String? = null,
    @SerializedName("bapp_detail_additionalfee")
    val bappDetailAdditionalFee: String? = null,
    @SerializedName("bapp_claimed_quantity")
    val bappClaimedQuantity: Int? = null,
    @SerializedName("bapp_enddate")
    val bappEnddate: String? = null,
    @SerializedName("boq_detail_implementationprice")
    val boqDetailImplementationprice: String? = null,
    @SerializedName("bapp_periode")
    val bappPeriode: String? = null,
    @SerializedName("workscope_name")
    val workscopeName: String? = null,
    @SerializedName("workscope_bastlabel")
    val workscopeBastlabel: String? = null,
    @SerializedName("bappstatus_code")
    val bappstatusCode: String? = null,
    @SerializedName("bapp_qachievementtotal")
    val bappQachievementtotal: String? = null,
    @SerializedName("contractcatalog_refcode")
    val contractcatalogRefcode: String? = null,
    @SerializedName("bapp_id")
    val bappId: String? = null,
    @SerializedName("bapp_startdate")
    val bappStartdate: String? = null,
    @SerializedName("boq_detail_quantityplan")
    val boqDetailQuantityplan: String? = null,
    @SerializedName("priceunit_alias")
    val priceunitAlias: String? = null,
    @SerializedName("priceunit_code")
    val priceunitCode: String? = null,
    @SerializedName("boq_detail_contractcatalograw")
    val boqDetailContractcatalograw: String? = null,
    @SerializedName("contractcatalog_name")
    val contractcatalogName: String? = null,
    @SerializedName("bapp_detail_id")
    val bappDetailId: String? = null,
    @SerializedName("purchaseorder_number")
    val purchaseorderNumber: String? = null,
    @SerializedName("measurementunit_name")
    val measurementunitName: String? = null,
    @SerializedName("bapp_detail_quantityplan")


    val bappDetailQuantityplan: String? = null,
    @SerializedName("boq_id")
    val boqId: String? = null,
    // The pre-invoice screen numbers the items it groups; not part of the JSON or the Parcel.
    val preInvoiceGroupId: Int? = null) : Parcelable {

    // Returns 0 because the Parcel carries only strings and ints, with no file descriptors to
    // flag.
    override fun describeContents(): Int {
        return 0
    }

    // The reader has no field names and takes values purely by position, so any change to the
    // fields written here, or to their order, must be matched in Creator.createFromParcel. A
    // mismatch shifts every later value into the wrong property.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A nullable Int is written as a flag and then the value. An id of 7 becomes 1, 7, and a
        // null id becomes a single 0, so the reader consumes the second int only when the flag is
        // 1.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        // writeString accepts null, so plain String fields need no presence flag.
        dest.writeString(purchaseOrderName)
        dest.writeString(bappDetailChargeFee)
        dest.writeString(bappDetailScore)
        dest.writeString(contractId)
        dest.writeString(workScopeId)
        dest.writeString(boqLabel)
        dest.writeString(contractCatalogId)
        dest.writeString(bappCostType)
        dest.writeString(contractCatalogCode)
        dest.writeString(boqDetailWorkscope)
        dest.writeString(partclass2Name)
        dest.writeString(boqDetailConsumptionType)
        dest.writeString(boqDetailIdentifier)
        dest.writeString(bappQtotal)
        dest.writeString(contractcatalogPrice)
        dest.writeString(bappDetailPrice)
        dest.writeString(boqDetailQuantity)
        dest.writeString(bappLabel)
        dest.writeString(partclass2Id)
        dest.writeString(bappDetailRemark)
        dest.writeString(costtypeAlias)
        dest.writeString(bappDetailQuantity)
        dest.writeString(boqDetailPrice)
        // The list can still be null despite its emptyList default, for instance when Gson reads
        // an explicit JSON null into it. A null list is written as a single 0, while an empty one
        // is written as 1 followed by a size of 0.
        if (contractcatalogChilds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size comes first so the reader knows how many elements to read before it reads
            // any of them.
            dest.writeInt(contractcatalogChilds.size)
            for (detail in contractcatalogChilds) {
                // Each element gets its own flag, so a list holding a child and then a null writes
                // 1, 2, 1, the child's own fields, then 0.
                if (detail == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    // The child writes its full field sequence, including its own children, inline
                    // at this point, so an item tree is flattened depth-first into the same
                    // Parcel.
                    detail.writeToParcel(dest, flags)
                }
            }
        }
        dest.writeString(priceUnitName)
        dest.writeString(contractCatalogContractExpense)
        dest.writeString(boqDetailId)
        dest.writeString(bappDetailAdditionalFee)
        // Uses the same flag-then-value scheme as id.
        if (bappClaimedQuantity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(bappClaimedQuantity)
        }
        dest.writeString(bappEnddate)
        dest.writeString(boqDetailImplementationprice)
        dest.writeString(bappPeriode)
        dest.writeString(workscopeName)
        dest.writeString(workscopeBastlabel)
        dest.writeString(bappstatusCode)
        dest.writeString(bappQachievementtotal)
        dest.writeString(contractcatalogRefcode)
        dest.writeString(bappId)
        dest.writeString(bappStartdate)
        dest.writeString(boqDetailQuantityplan)
        dest.writeString(priceunitAlias)
        dest.writeString(priceunitCode)
        dest.writeString(boqDetailContractcatalograw)
        dest.writeString(contractcatalogName)
        dest.writeString(bappDetailId)
        dest.writeString(purchaseorderNumber)
        dest.writeString(measurementunitName)
        dest.writeString(bappDetailQuantityplan)
        // boqId is the last value in the sequence; preInvoiceGroupId is deliberately not written
        // after it.
        dest.writeString(boqId)
    }

    // Passes this item to a new ContractPreInvoiceDetailItemGroup; nothing on this item is
    // changed.
    fun createGroup(): ContractPreInvoiceDetailItemGroup = ContractPreInvoiceDetailItemGroup(this)

    // Declared as a nested class and exposed to the framework only through the companion's CREATOR
    // field.
    class Creator : Parcelable.Creator<ContractKPIItemDetail> {
        // For the child list, the Array initializer runs once per index in order. Each run reads
        // that element's flag and, when the flag is 1, recurses through CREATOR to rebuild the
        // child before the next flag is read.
        override fun createFromParcel(parcel: Parcel): ContractKPIItemDetail {
            // Kotlin evaluates arguments left to right, so the reads happen in the same order as
            // the writes, and the trailing comments name the parameter each position fills.
            // preInvoiceGroupId is not passed, so an item rebuilt from a Parcel always has it
            // null.
            return ContractKPIItemDetail(
                    if (parcel.readInt() == 0) null else parcel.readInt(), // id
                    parcel.readString(), // purchaseOrderName
                    parcel.readString(), // bappDetailChargeFee
                    parcel.readString(), // bappDetailScore
                    parcel.readString(), // contractId
                    parcel.readString(), // workScopeId
                    parcel.readString(), // boqLabel
                    parcel.readString(), // contractCatalogId
                    parcel.readString(), // bappCostType
                    parcel.readString(), // contractCatalogCode
                    parcel.readString(), // boqDetailWorkscope
                    parcel.readString(), // partclass2Name
                    parcel.readString(), // boqDetailConsumptionType
                    parcel.readString(), // boqDetailIdentifier
                    parcel.readString(), // bappQtotal
                    parcel.readString(), // contractcatalogPrice
                    parcel.readString(), // bappDetailPrice
                    parcel.readString(), // boqDetailQuantity
                    parcel.readString(), // bappLabel
                    parcel.readString(), // partclass2Id
                    parcel.readString(), // bappDetailRemark
                    parcel.readString(), // costtypeAlias
                    parcel.readString(), // bappDetailQuantity
                    parcel.readString(), // boqDetailPrice
                    if (parcel.readInt() == 0) null else Array<ContractKPIItemDetail?>(parcel.readInt()) { if (parcel.readInt() == 0) null else CREATOR.createFromParcel(parcel) }.toList(), // contractcatalogChilds
                    parcel.readString(), // priceUnitName
                    parcel.readString(), // contractCatalogContractExpense
                    parcel.readString(), // boqDetailId
                    parcel.readString(), // bappDetailAdditionalFee
                    if (parcel.readInt() == 0) null else parcel.readInt(), // bappClaimedQuantity
                    parcel.readString(), // bappEnddate
                    parcel.readString(), // boqDetailImplementationprice
                    parcel.readString(), // bappPeriode
                    parcel.readString(), // workscopeName
                    parcel.readString(), // workscopeBastlabel
                    parcel.readString(), // bappstatusCode
                    parcel.readString(), // bappQachievementtotal
                    parcel.readString(), // contractcatalogRefcode
                    parcel.readString(), // bappId
                    parcel.readString(), // bappStartdate
                    parcel.readString(), // boqDetailQuantityplan
                    parcel.readString(), // priceunitAlias
                    parcel.readString(), // priceunitCode
                    parcel.readString(), // boqDetailContractcatalograw
                    parcel.readString(), // contractcatalogName
                    parcel.readString(), // bappDetailId
                    parcel.readString(), // purchaseorderNumber
                    parcel.readString(), // measurementunitName
                    parcel.readString(), // bappDetailQuantityplan
                    parcel.readString() // boqId
            )
        }

        // Gives the framework a null-filled array of the requested size, which it then fills.
        override fun newArray(size: Int): Array<ContractKPIItemDetail?> {
            return arrayOfNulls(size)
        }
    }

    // Holds only the CREATOR that Android needs to find in order to unparcel this type.
    companion object {

        @JvmField val CREATOR: Parcelable.Creator<ContractKPIItemDetail> = Creator()
    }

}
