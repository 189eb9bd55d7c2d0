package app.asset3

import app.asset2.AssetHierarchyNode
import photo360.Photo360
import photo360.Photo360Refs

/**
 * Gives access to site photos by location, the markers placed on each photo, and the navigation
 * hierarchy linking a location to an asset.
 */
interface Site360Repository {
    
    /**
     * Get list of photo360 by location.
     * 
     * @param locationId The location identifier.
     * @return List of photo360 items.
     */
    suspend fun getPhoto360ListBySiteOperatorLocation(locationId: Int): List<Photo360>
    
    /**
     * Get hierarchy structure for location and asset.
     * 
     * @param siteId The site identifier.
     * @param locationId The location identifier.
     * @param assetId The asset identifier.
     * @return Hierarchy node structure.
     */
    suspend fun getHierarchyStructure(siteId: Int, locationId: Int, assetId: Int): AssetHierarchyNode
    
    /**
     * Get markers for the specified photo ID.
     * 
     * @param photoId The photo identifier.
     * @return List of photo markers.
     */
    suspend fun getMarkersBySiteOperatorPhotoId(photoId: Int): List<Photo360Refs>
}
