/*
 * Pairs a searched asset, mapped by toAsset, with a site check result that is chosen by
 * messageCode.
 */
package asset.mapper

import app.asset2.SearchedHierarchicalAsset
import app.asset2.SiteCheckResult
import network.response.HierarchicalAssetSearchResponse

internal fun HierarchicalAssetSearchResponse.toSiteRelation(): SearchedHierarchicalAsset =
    SearchedHierarchicalAsset(
        asset.toAsset(),
        when (val code = messageCode) {
            // A null code means valid. For "DIFFERENT_SITE" or any other code, the message must be
            // present, or requireNotNull throws.
            null -> SiteCheckResult.Valid
            "DIFFERENT_SITE" -> SiteCheckResult.NotInSite(requireNotNull(this.message), code)
            else -> SiteCheckResult.Other(requireNotNull(this.message), code)
        }
    )
