/*
 * Links a typed reference to a coordinate and an orientation, with an optional target photo or
 * asset node.
 */
package photo360

import app.asset2.AssetLocationNode

data class Photo360Refs(
    val refId: Int,
    val refTypeId: Int,
    val refType: String,
    val refTypeCode: String,
    val refTypeName: String,
    val refCoordinate: Photo360Coordinate,
    val refOrientation: Photo360Coordinate,
    val targetPhoto: Photo360?,
    val targetAsset: AssetLocationNode?,
)
