/*
 * Groups several optional dashboard sections that Gson parses from upper-case JSON keys, and
 * carries them as a Parcelable. writeToParcel and CREATOR.createFromParcel share one layout: for
 * each property in declaration order, an int flag (0 for null, 1 for present) followed by the
 * nested object's own parcel data. The two lists also carry a size and a flag for each item. Any
 * mismatch between writer and reader, here or in a nested type's own parcel code, shifts every
 * later read.
 */
package id.mit.ineom.m.android.model.etsa

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a summary can be built with any subset of its sections.
 */
data class ETSADashboardSummaryModel(

        @SerializedName("ASSESSMENT_BASIC")
        val assessmentBasic: AssessmentBasic? = null,

        @SerializedName("PURCHASE_ORDER")
        val purchaseOrder: List<PurchaseRequisitionItem?>? = null,

        @SerializedName("KPI")
        val kpi: KPI? = null,

        @SerializedName("ASSESSMENT_CUSTOM")
        val assessmentCustom: AssessmentCustom? = null,

        @SerializedName("PREINVOICE")
        val preInvoice: PreInvoice? = null,

        @SerializedName("PURCHASE_REQUISITION")
        val purchaseRequisition: List<PurchaseRequisitionItem?>? = null
) : Parcelable {

    /**
     * Example: if assessmentBasic is null and purchaseOrder is [item, null], this writes 0, then
     * 1, 2, 1, the item's data, and 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (assessmentBasic == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            assessmentBasic.writeToParcel(parcel, flags)
        }
        // The return@let only leaves this lambda, so writing continues with kpi after a null list.
        purchaseOrder.let {
            parcel.writeInt(if (purchaseOrder == null) 0 else 1)
            if (purchaseOrder == null) {
                return@let
            } else {
                // The size goes before the items so the reader knows how many flags to loop over;
                // an empty list writes 1 then 0 and is read back as an empty list, not null.
                parcel.writeInt(purchaseOrder.size)
                for (item in purchaseOrder) {
                    if (item == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        item.writeToParcel(parcel, flags)
                    }
                }
            }
        }
        if (kpi == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            kpi.writeToParcel(parcel, flags)
        }
        if (assessmentCustom == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            assessmentCustom.writeToParcel(parcel, flags)
        }
        if (preInvoice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            preInvoice.writeToParcel(parcel, flags)
        }
        // Same layout as purchaseOrder: a presence flag, then the size, then a flag and data for
        // each item.
        purchaseRequisition.let {
            parcel.writeInt(if (purchaseRequisition == null) 0 else 1)
            if (purchaseRequisition == null) {
                return@let
            } else {
                parcel.writeInt(purchaseRequisition.size)
                for (item in purchaseRequisition) {
                    if (item == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        item.writeToParcel(parcel, flags)
                    }
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ETSADashboardSummaryModel> {

            override fun createFromParcel(parcel: Parcel) : ETSADashboardSummaryModel {

                // Each read consumes exactly what the matching write produced, in the same order.
                val assessmentBasic = if (parcel.readInt() == 0) {
                    null
                } else {
                    AssessmentBasic.CREATOR.createFromParcel(parcel)
                }
                // The list is rebuilt item by item, and null entries keep their original
                // positions.
                val purchaseOrder: ArrayList<PurchaseRequisitionItem?>? = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val value: MutableList<PurchaseRequisitionItem?> = mutableListOf()
                    for (index in 0 until size) {
                        val readArrNull: PurchaseRequisitionItem? = if (parcel.readInt() == 0) {
                            null
                        } else {
                            PurchaseRequisitionItem.CREATOR.createFromParcel(parcel)
                        }
                        value.add(index, readArrNull)
                    }
                    // The cast holds because mutableListOf builds an ArrayList on the JVM.
                    value as ArrayList<PurchaseRequisitionItem?>
                }
                val kpi = if (parcel.readInt() == 0) {
                    null
                } else {
                    KPI.CREATOR.createFromParcel(parcel)
                }
                val assessmentCustom = if (parcel.readInt() == 0) {
                    null
                } else {
                    AssessmentCustom.CREATOR.createFromParcel(parcel)
                }
                val preInvoice = if (parcel.readInt() == 0) {
                    null
                } else {
                    PreInvoice.CREATOR.createFromParcel(parcel)
                }
                // Read the same way as purchaseOrder, last because it was written last.
                val purchaseRequisition: ArrayList<PurchaseRequisitionItem?>? = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val value : MutableList<PurchaseRequisitionItem?> = mutableListOf()
                    for (i in 0 until size) {
                        val readArrNull: PurchaseRequisitionItem? = if (parcel.readInt() == 0) {
                            null
                        } else {
                            PurchaseRequisitionItem.CREATOR.createFromParcel(parcel)
                        }
                        value.add(i, readArrNull)
                    }
                    value as ArrayList<PurchaseRequisitionItem?>
                }
                // Arguments follow the constructor's property order, which matches the order they
                // were read.
                return ETSADashboardSummaryModel(assessmentBasic, purchaseOrder, kpi, assessmentCustom, preInvoice, purchaseRequisition)
            }

            // Returns an array of nulls for the framework to fill.
            override fun newArray(i: Int): Array<ETSADashboardSummaryModel?> {
                return arrayOfNulls(i)
            }
        }
    }
}
