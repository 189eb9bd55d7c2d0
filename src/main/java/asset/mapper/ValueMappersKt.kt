/*
 * Copies a lite location's id and name into HierarchicalStructure, in that order.
 */
package asset.mapper

import app.asset2.HierarchicalStructure
import network.response.LiteLocationResponse

internal fun LiteLocationResponse.toValuePair(): HierarchicalStructure = HierarchicalStructure(
    id,
    name
)
