/*
 * Models one entry with a key, label, type and status, plus a before value and an after value that
 * are each either a single string or a list of nested entries. Instances cross Android component
 * boundaries as Parcelables: writeToParcel emits the fields in a fixed order and the Parcel
 * constructor reads them back in exactly that order. Each list is preceded by a presence flag and
 * then a size. The companion also provides a Gson JsonDeserializer that fills the string form or
 * the list form of before_value and after_value, depending on whether the JSON value is an array.
 */
package id.mit.ineom.m.android.model.assetreview

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonDeserializer
import com.google.gson.JsonNull

/**
 * The deserializer sets at most one of beforeValueString and beforeListValue, and at most one of
 * the after pair; both stay null when the JSON value is null. The primary constructor itself does
 * not enforce this.
 */
class ApprovalItemDetail(
    var key: String? = null,
    var label: String? = null,
    var type : String? = null,

    var status: String? = null,

    var beforeValueString: String? = null,
    var beforeListValue: List<ApprovalItemDetail>? = null,

    var afterValueString: String? = null,
    var afterListValue: List<ApprovalItemDetail>? = null
) : Parcelable {

    /**
     * Reads fields in the same order writeToParcel writes them; any change to one side shifts
     * every later field on the other. Each list is read as a flag (0 means null), then a size,
     * then that many nested entries decoded recursively through CREATOR.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else mutableListOf<ApprovalItemDetail>().apply {
            // The size is read only when the flag is non-zero, so an empty list round-trips as
            // flag 1 and size 0 and comes back as an empty list, not null.
            parcel.readInt().let { size ->
                repeat(size) { add(ApprovalItemDetail.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else mutableListOf<ApprovalItemDetail>().apply {
            parcel.readInt().let { size ->
                repeat(size) { add(ApprovalItemDetail.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, a beforeListValue of two entries writes int 1, then int 2, then each entry's
     * full record, including that entry's own list flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(label)
        parcel.writeString(type)
        parcel.writeString(status)
        parcel.writeString(beforeValueString)
        // A null list is written as a single 0, so the reader never looks for a size.
        if (beforeListValue == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(beforeListValue!!.size)
            // Nested entries are written inline instead of through writeParcelable, so no class
            // name is stored and the reader must call CREATOR directly.
            beforeListValue!!.forEach { detail -> detail.writeToParcel(parcel, flags) }
        }
        parcel.writeString(afterValueString)
        if (afterListValue == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(afterListValue!!.size)
            afterListValue!!.forEach { detail -> detail.writeToParcel(parcel, flags) }
        }
    }

    /**
     * Naming the companion CREATOR makes it the static CREATOR field that Android looks up for
     * Parcelable classes.
     */
    companion object CREATOR : Parcelable.Creator<ApprovalItemDetail> {
        override fun createFromParcel(parcel: Parcel): ApprovalItemDetail {
            return ApprovalItemDetail(parcel)
        }

        override fun newArray(size: Int): Array<ApprovalItemDetail?> {
            return arrayOfNulls(size)
        }

        // before_value / after_value hold either a plain value or an array of nested details
        val deserializer = JsonDeserializer<ApprovalItemDetail> { json, _, _ ->
            val wrapperObj = json.asJsonObject
            // key is null when absent and "-" when present but JSON null. status is null when
            // absent or null. label, type, before_value and after_value are read without a
            // presence check, so the input is expected to contain them.
            ApprovalItemDetail(
                key = if (wrapperObj.has("key")) { if (wrapperObj["key"] !== JsonNull.INSTANCE) wrapperObj["key"].asString else "-" } else null,
                label = if (wrapperObj["label"] !== JsonNull.INSTANCE) wrapperObj["label"].asString else null,
                type = if (wrapperObj["type"] !== JsonNull.INSTANCE) wrapperObj["type"].asString else null,
                status = if (wrapperObj["status"] !== JsonNull.INSTANCE && wrapperObj.has("status")) wrapperObj["status"].asString else null,
                beforeValueString = if (!wrapperObj["before_value"].isJsonArray && wrapperObj["before_value"] !== JsonNull.INSTANCE) wrapperObj["before_value"].asString else null,
                beforeListValue = if (wrapperObj["before_value"].isJsonArray) mutableListOf<ApprovalItemDetail>().apply {
                    // Nested items are decoded one level deep, and their before_value and
                    // after_value are taken as plain strings. For example,
                    // [{"key":"a","label":"A","type":"t","before_value":"1","after_value":"2"}]
                    // yields one entry with beforeValueString "1", afterValueString "2" and both
                    // list fields null.
                    wrapperObj["before_value"].asJsonArray.forEach { item ->
                        add(
                            ApprovalItemDetail(
                                key = if (item.asJsonObject.has("key")) { if (item.asJsonObject["key"] !== JsonNull.INSTANCE) item.asJsonObject["key"].asString else "-" } else null,
                                label = if (item.asJsonObject["label"] !== JsonNull.INSTANCE) item.asJsonObject["label"].asString else null,
                                type = if (item.asJsonObject["type"] !== JsonNull.INSTANCE) item.asJsonObject["type"].asString else null,
                                status = if (item.asJsonObject["status"] !== JsonNull.INSTANCE && item.asJsonObject.has("status")) item.asJsonObject["status"].asString else null,
                                beforeValueString = if (item.asJsonObject["before_value"] !== JsonNull.INSTANCE) item.asJsonObject["before_value"].asString else null,
                                afterValueString = if (item.asJsonObject["after_value"] !== JsonNull.INSTANCE) item.asJsonObject["after_value"].asString else null
                            )
                        )
                    }
                } else null,
                afterValueString = if (!wrapperObj["after_value"].isJsonArray && wrapperObj["after_value"] !== JsonNull.INSTANCE) wrapperObj["after_value"].asString else null,
                afterListValue = if (wrapperObj["after_value"].isJsonArray) mutableListOf<ApprovalItemDetail>().apply {
                    // Uses the same one-level decoding as before_value.
                    wrapperObj["after_value"].asJsonArray.forEach { item ->
                        add(
                            ApprovalItemDetail(
                                key = if (item.asJsonObject.has("key")) { if (item.asJsonObject["key"] !== JsonNull.INSTANCE) item.asJsonObject["key"].asString else "-" } else null,
                                label = if (item.asJsonObject["label"] !== JsonNull.INSTANCE) item.asJsonObject["label"].asString else null,
                                type = if (item.asJsonObject["type"] !== JsonNull.INSTANCE) item.asJsonObject["type"].asString else null,
                                status = if (item.asJsonObject["status"] !== JsonNull.INSTANCE && item.asJsonObject.has("status")) item.asJsonObject["status"].asString else null,
                                beforeValueString = if (item.asJsonObject["before_value"] !== JsonNull.INSTANCE) item.asJsonObject["before_value"].asString else null,
                                afterValueString = if (item.asJsonObject["after_value"] !== JsonNull.INSTANCE) item.asJsonObject["after_value"].asString else null
                            )
                        )
                    }
                } else null,
            )
        }
    }
}
