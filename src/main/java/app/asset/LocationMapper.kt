/*
 * Converts a HierarchicalAssetLocation into a ParcelableLocation.
 */
package app.asset

import app.asset2.HierarchicalAssetLocation
import id.mit.ineom.m.android.cymelio.model.ParcelableLocation

/**
 * Arguments are positional, so their order must match ParcelableLocation's constructor.
 */
fun HierarchicalAssetLocation.toParcelableLocation() =
        ParcelableLocation(locationId, name, originName, code, description, parentId,
                setMeasurement, canView2DMap, startX, startY, startZ, endX, endY, endZ,
                locationAlias, type )
