/*
 * Serializable request parameter whose JSON keys are snake_case. tab_group may be null.
 */
package app.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName sets the serial name of the type.
 */
@Serializable
@SerialName("id.mit.ineom.m.android.core.network.parameter.MoveAssetParameter")
data class MoveAssetParameter(
    @SerialName("asset_id")    val assetId: Int,
    @SerialName("asset_source") val assetSource: String,
    @SerialName("tab_group")   val dralaRioGroup: String?
)
