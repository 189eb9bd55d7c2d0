package id.mit.cts.data

import app.common.toNsaArea
import app.common.toRegionalArea
import app.common.toRtpArea
import app.common.toSiteArea
import app.ticket2.SiteOperatorArea
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Reads the flat SiteOperatorAreaJson and splits it into the four areas of a SiteOperatorArea,
 * keeping its id.
 */
class SiteOperatorAreaJsonAdapter {
	@FromJson
	fun fromJson(siteOperatorAreaJson: SiteOperatorAreaJson) =
		SiteOperatorArea(siteOperatorAreaJson.id, siteOperatorAreaJson.toSiteArea(),
			siteOperatorAreaJson.toRtpArea(), siteOperatorAreaJson.toNsaArea(),
			siteOperatorAreaJson.toRegionalArea())
	
	@ToJson
	fun toJson(siteOperatorArea: SiteOperatorArea): SiteOperatorAreaJson? {
		return null
	}
}
