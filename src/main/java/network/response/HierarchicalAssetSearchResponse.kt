/*
 * Pairs a decoded asset with a search message, message code and validity flag, all read through a
 * custom serializer.
 */
package network.response

import kotlinx.serialization.Serializable

@Serializable(with = HierarchicalAssetSearchResponseSerializer::class)
public class HierarchicalAssetSearchResponse(
    public val asset: HierarchicalAssetResponse,
    public val message: String?,
    public val messageCode: String?,
    public val isSearchValid: Boolean,
)
