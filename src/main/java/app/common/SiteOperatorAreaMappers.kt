/*
 * Maps one SiteOperatorAreaJson into its Nsa, Regional, Rtp and Site2 models, each built from the
 * matching id, code, name or type fields in constructor order.
 */
package app.common

import app.ticket2.Nsa
import app.ticket2.Regional
import app.ticket2.Rtp
import app.ticket2.Site2
import id.mit.cts.data.SiteOperatorAreaJson

fun SiteOperatorAreaJson.nsa(): Nsa {
    return Nsa(nsaId, nsaCode, nsaName)
}

fun SiteOperatorAreaJson.regional(): Regional {
    return Regional(regionalId, regionalCode, regionalName)
}

fun SiteOperatorAreaJson.rtp(): Rtp {
    return Rtp(rtpId, rtpCode, rtpName)
}

fun SiteOperatorAreaJson.site(): Site2 {
    return Site2(siteId, siteName, siteTypeId)
}
