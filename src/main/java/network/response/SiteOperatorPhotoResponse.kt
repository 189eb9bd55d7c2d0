/*
 * Decodes one site-operator photo from JSON whose siteoperatorphotos_ keys are renamed to
 * camel-case properties through @SerialName.
 */
package network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The location id comes from a siteoperatorlocations_ key and is the only field that may be JSON
 * null. Yaw, pitch and hfov stay strings exactly as received.
 */
@Serializable
data class SiteOperatorPhotoResponse(
    @SerialName("siteoperatorphotos_id")
    val siteOperatorPhotoId: Int,
    @SerialName("siteoperatorphotos_code")
    val siteOperatorPhotoCode: String,
    @SerialName("siteoperatorphotos_name")
    val siteOperatorPhotoName: String,
    @SerialName("siteoperatorphotos_description")
    val siteOperatorPhotoDescription: String,
    @SerialName("siteoperatorlocations_id")
    val siteOperatorPhotoLocationId: String?,
    @SerialName("siteoperatorphotos_yaw")
    val siteOperatorPhotoYaw: String,
    @SerialName("siteoperatorphotos_pitch")
    val siteOperatorPhotoPitch: String,
    @SerialName("siteoperatorphotos_hfov")
    val siteOperatorPhotoHFov: String,
    @SerialName("siteoperatorphotos_file")
    val siteOperatorPhotoFile: String,
    @SerialName("siteoperatorphotos_file_thumbnail")
    val siteOperatorPhotoThumbnail: String
)
