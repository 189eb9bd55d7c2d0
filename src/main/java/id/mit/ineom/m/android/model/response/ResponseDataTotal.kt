package id.mit.ineom.m.android.model.response

import com.google.gson.annotations.SerializedName

/**
 * One page of a listing: the rows under "data" and the count of all rows under "total".
 */
data class ResponseDataTotal<T>(
    @SerializedName("data") val data: T,
    @SerializedName("total") val total: Int? = null,
)
