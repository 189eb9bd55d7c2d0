/*
 * Centres the event map camera on the default location bounds, then loads marker icons through the
 * activity's view model. For each emitted bitmap set, it shows the default-zoom marker group,
 * pushes legends and wires the show/hide button. collectLatest cancels an unfinished handler when
 * newer bitmaps arrive.
 */
package id.mit.ineom.m.android.nice.eventpage

import com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.flow.collectLatest
import app.model4.EventMapPage

class MapRenderCoroutine(
    private val activity: EventPageActivity,
    private val markerData: EventMapPage
) {
    suspend operator fun invoke() {

        val boundsBuilder = LatLngBounds.builder()

        // iterate defaultLocationBound
        markerData.defaultLocationBound?.forEach {
            // A point missing either coordinate is skipped rather than placed at zero.
            val lat = it.let { marker -> marker.lat?.toDouble() } ?: return@forEach
            val lng = it.let { marker -> marker.long?.toDouble() } ?: return@forEach
            boundsBuilder.include(LatLng(lat, lng))
        }

        // build() throws IllegalStateException when nothing was included, so an empty or fully
        // incomplete defaultLocationBound fails here.
        val defaultLatLng: LatLngBounds = boundsBuilder.build()

        // Set up map camera
        val defaultCameraUpdate = newLatLngBounds(
            defaultLatLng,
            10
        )
        // Jumps without animation, with 10 pixels of edge padding.
        activity.mMap.moveCamera(
            defaultCameraUpdate
        )

        // Without icon sets, only the camera move happens: no markers, legends or button listener
        // are set up.
        val iconSets = markerData.iconSets ?: return

        val bmFlow1 = activity.viewModelOf().loadMarkerBitmaps(iconSets)

        // Collect the marker bitmaps
        bmFlow1.collectLatest { value ->
            // Set the marker bitmaps in the activity
            activity.setMarkerBitmaps(value)

            val orderLevelMap = markerData.orderLevel

            // Only the first group flagged isDefaultZoom counts. With none, selectedMarker stays
            // null and no group is shown.
            val selectedMarkerGroup = orderLevelMap?.firstOrNull { it.isDefaultZoom == true }
            // find marker with groupKey equals selectedMarkerGroup?.key
            val selectedMarker = markerData.markers?.firstOrNull { it.key == selectedMarkerGroup?.key }

            // init ArrayList<LatLng>
            val selectedMarkerBound = ArrayList<LatLng>()

            // create list of LatLng for selectedMarkerGroup?.key
            selectedMarkerGroup?.let { group ->
                markerData.markers?.firstOrNull { it.key == group.key }?.markerList?.forEach { mark ->
                    val lat = mark.let { m -> m.lat?.toDouble() } ?: return@forEach
                    val lng = mark.let { m -> m.lng?.toDouble() } ?: return@forEach
                    selectedMarkerBound.add(LatLng(lat, lng))
                }
            }
            val boundsBuilder2 = LatLngBounds.builder()
            selectedMarkerBound.forEach {
                boundsBuilder2.include(it)
            }

            // This is created anew on every emission, so each bitmap set restarts the toggle at
            // false, and the first click sets it true.
            var showHideFlag = false

            fun buildMarkerHandler() {
                // Toggle the show/hide state on each click
                showHideFlag = !showHideFlag
                val markers = markerData.markers ?: return
                val triggerMarker = markers.firstOrNull { marker -> marker.customTrigger == true }
                // Handle FAB click event
                selectedMarker?.let {
                    // The first customTrigger marker may be null here.
                    activity.showMarkerGroupsFrom(it, triggerMarker, showHideFlag)
                }
            }
            // if selectedMarker is not null then show selected selectedMarker
            selectedMarker?.let {
                activity.showMarkerGroupsFrom(it)
            }

            markerData.legends?.let { activity.onLegendsChanged(it) }

            // Each emission replaces the earlier listener, so clicks use the latest flag and
            // selectedMarker.
            activity.binding.fabShow.setOnClickListener {
                buildMarkerHandler()
            }
        }
    }
}
