/*
 * Copies a site response's id, name and code into Site2.
 */
package asset.mapper

import network.response.SiteResponse
import ticket.Site2

internal fun SiteResponse.toReferenceCode(): Site2 = Site2(
    id = id,
    name = name,
    code = code
)
