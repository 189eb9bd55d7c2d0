package id.mit.ineom.m.android

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/** One spare part of an operational support request, as listed in its "items". */
@Parcelize
class OperationalSupportItem(
    private val code: String?,
    private val name: String?,
    private val info: String?,
    private val quantity: String?
) : Parcelable {
    constructor(item: JSONObject) : this(
        item.optString("part_code"),
        item.optString("part_name"),
        item.optString("part_detail"),
        item.optString("quantity")
    )

    fun getCode(): String? = code
    fun getName(): String? = name
    fun getInfo(): String? = info
    fun getQuantity(): String? = quantity
}
