package id.mit.ineom.m.android.model.commandcenter

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

object Telkom {
    /**
     * A dispatch of an insight's parent site to Telkom. It is posted, as a one-element array, to
     * insight_redispatch.json, and travels between screens as a Parcelable.
     */
    @Parcelize
    data class DataHolderDispatch(
        @SerializedName("siteoperator_id") override val siteId: Int,
        @SerializedName("siteoperator_name") override val siteCode: String,
        override val siteName: String,
        @SerializedName("insighttype") override val insightTypeId: Int?,
        @SerializedName("siteoperatorinsight_id") override val siteInsightId: Int,
        @SerializedName("siteoperatorinsightstatus_name") override val siteInsightStatusName: String,
        @SerializedName("dispatch_to") override var dispatchTo: String? = null
    ) : DispatchModel(
        siteId,
        siteName,
        siteInsightId,
        siteInsightStatusName,
        0,
        siteCode,
        insightTypeId,
        dispatchTo = dispatchTo
    )
}
