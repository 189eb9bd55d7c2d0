/*
 * Lets Moshi decode a SiteOperatorArea by first reading the flat SiteOperatorAreaJson and then
 * building its site, rtp, nsa and regional parts with extension functions from app.common.
 */
package id.mit.cts.data

import app.common.nsa
import app.common.regional
import app.common.rtp
import app.common.site
import app.ticket2.SiteOperatorArea
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class SiteOperatorAreaJsonAdapter {
	@FromJson
	fun fromJson(siteOperatorAreaJson: SiteOperatorAreaJson) =
		SiteOperatorArea(siteOperatorAreaJson.id, siteOperatorAreaJson.site(),
			siteOperatorAreaJson.rtp(), siteOperatorAreaJson.nsa(),
			siteOperatorAreaJson.regional())
	
	@ToJson
	fun toJson(siteOperatorArea: SiteOperatorArea): SiteOperatorAreaJson? {
		return null
	}
}
