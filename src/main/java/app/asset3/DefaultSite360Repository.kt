/*
 * Adapts the asset network data source to the Site360Repository contract by turning raw responses
 * into 360-photo, marker and hierarchy models. Each method makes its network calls and maps the
 * results, and a null list becomes an empty list rather than an error. The hierarchy method
 * fetches the location and asset structures concurrently, then merges them with
 * buildNavigationHierarchy. Nothing is stored between calls.
 */
package app.asset3

import app.asset2.AssetHierarchyNode
import asset.mapper.buildNavigationHierarchy
import asset.mapper.toAssetModel
import asset.mapper.toLocationModel
import id.mit.ineom.mobile.android.core.network.AssetNetworkDataSource
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import photo360.Photo360
import photo360.Photo360Refs

class DefaultSite360Repository(
    private val ineomNetworkDataSource: AssetNetworkDataSource,
) : Site360Repository {
    
    override suspend fun getPhoto360ListBySiteOperatorLocation(locationId: Int): List<Photo360> {
        val photo360Response = ineomNetworkDataSource.getSiteOperatorPhotoList(locationId)
        // orEmpty turns a null response into an empty list, so callers never receive null.
        return photo360Response.orEmpty().map { it.toLocationModel() }
    }
    
    override suspend fun getHierarchyStructure(siteId: Int, locationId: Int, assetId: Int): AssetHierarchyNode {
        // coroutineScope binds both async requests to this call, so if either one throws, the
        // other is cancelled and the exception propagates.
        return coroutineScope {
            val locationStructure = async { 
                ineomNetworkDataSource.getLocationHierarchyStructure(siteId, locationId) 
            }
            
            val assetStructure = async { 
                ineomNetworkDataSource.getAssetHierarchyStructure(assetId) 
            }
            
            // Both requests start before the first await, so the wait is about as long as the
            // slower request. A null structure is merged as an empty list.
            val location = locationStructure.await() ?: emptyList()
            val asset = assetStructure.await() ?: emptyList()
            
            buildNavigationHierarchy(location, asset)
        }
    }
    
    override suspend fun getMarkersBySiteOperatorPhotoId(photoId: Int): List<Photo360Refs> {
        return ineomNetworkDataSource.getSitePhotoMarker(photoId).orEmpty().map { it.toAssetModel() }
    }
}
