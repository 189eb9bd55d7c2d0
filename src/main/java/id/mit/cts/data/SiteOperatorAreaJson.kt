package id.mit.cts.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Mirrors a flat JSON record that links one site to its rtp, nsa and regional entries by id, code
 * and name. Moshi decodes it before SiteOperatorAreaJsonAdapter reshapes it into a
 * SiteOperatorArea. siteTypeId is the only field that may be null.
 */
@JsonClass(generateAdapter = true)
data class SiteOperatorAreaJson(
        @Json(name = "id")
        val id: Int,
        @Json(name = "siteId")
        val siteId: String,
        @Json(name = "siteName")
        val siteName: String,
        @Json(name = "siteTypeId")
        val siteTypeId: String?,

        @Json(name = "rtpId")
        val rtpId: Int,
        @Json(name = "rtpCode")
        val rtpCode: String,
        @Json(name = "rtpName")
        val rtpName: String,
        @Json(name = "nsaId")
        val nsaId: Int,
        @Json(name = "nsaCode")
        val nsaCode: String,
        @Json(name = "nsaName")
        val nsaName: String,
        @Json(name = "regionalId")
        val regionalId: Int,
        @Json(name = "regionalCode")
        val regionalCode: String,
        @Json(name = "regionalName")
        val regionalName: String
)
