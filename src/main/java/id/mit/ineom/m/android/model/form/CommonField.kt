package id.mit.ineom.m.android.model.form

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One labelled field or choice from the server or a bundled list: the field name, its label, its
 * value and its type ("text", "photo", ...).
 */
@Parcelize
data class CommonField(
    @SerializedName("field") val field: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("type") val type: String? = null
) : Parcelable
