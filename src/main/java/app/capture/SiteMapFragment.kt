/*
 * Shows a map with the current position, the site position with a radius circle, and two buttons
 * that are forwarded to an OutOfSiteListener. onCreateView adds the map fragment as a child. Once
 * the map is ready in onStart, updateLocations places the markers and the circle and fits the
 * camera around both points. Markers and the circle are created on the first call that has a map
 * and are moved on later calls, so these fields persist between calls.
 */
package app.capture

import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.extensions2.toLatLng
import app.res.ColorRes
import app.ui.binding2.OutOfSiteWarningBinding
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.ui.IconGenerator
import id.mit.ineom.m.android.DrawableIds
import id.mit.ineom.m.android.ViewIds

class SiteMapFragment: Fragment() {
    lateinit var binding: OutOfSiteWarningBinding
    lateinit var mapFragment: SupportMapFragment
    /**
     * Null until getMapAsync delivers it; before that, addMarker and addCircle calls through it
     * yield null.
     */
    private var map: GoogleMap? = null

    private var currentLocation: Location? = null
    private var siteLocation: Location? = null
    private var locationMarker: Marker? = null
    private var siteMarker: Marker? = null
    private var radiusCircle: Circle? = null

    private var outOfSiteWarning: OutOfSiteListener? = null

    fun setOutOfSiteListener(outOfSiteWarning: OutOfSiteListener) {
        this.outOfSiteWarning = outOfSiteWarning
    }

    /**
     * The radius is in metres and is used only when the circle is created; later calls move the
     * circle but keep its first radius.
     */
    fun updateLocations(coordinates: Location, siteCoordinate: Location, siteRadius: Double = 50.0) {
        this.currentLocation = coordinates
        this.siteLocation = siteCoordinate
        if (this.locationMarker !== null) {
            this.locationMarker?.position = coordinates.toLatLng()
        } else {
            val factory = IconGenerator(this.context)
            factory.setBackground(this.context?.getDrawable(DrawableIds.radio_button_png))
            this.context?.getColor(ColorRes.blue_100)?.let { factory.setColor(it) }
            val drawable = BitmapDescriptorFactory.fromResource(DrawableIds.radio_button_png)
            // The marker icon is taken straight from the drawable resource.
            this.locationMarker = this.map?.addMarker(MarkerOptions().icon(drawable).position(coordinates.toLatLng()))
        }

        if (this.siteMarker !== null) {
            this.siteMarker?.position = siteCoordinate.toLatLng()
        } else {
            IconGenerator(this.context)
            // The "Site" title is shown through showInfoWindow on every call.
            this.siteMarker = this.map?.addMarker(MarkerOptions().position(siteCoordinate.toLatLng()).title("Site"))
        }
        this.siteMarker?.showInfoWindow()

        if (this.radiusCircle !== null){
            // The circle follows the site marker's position, which was just updated above.
            this.radiusCircle?.center = siteMarker!!.position
        }else{
            val strokeColor = getString(ColorRes.green_200)
            // getString returns the colour as hex text. Replacing "#ff" with "#33" turns a fully
            // opaque "#ffRRGGBB" into about 20% alpha; other strings pass through unchanged.
            val fillColor = strokeColor.replace("#ff", "#33")
            this.radiusCircle = this.map?.addCircle(CircleOptions()
                .center(siteCoordinate.toLatLng())
                .radius(siteRadius)
                .fillColor(Color.parseColor(fillColor))
                .strokeWidth(5.0f))
        }

        val boundsBuilder = LatLngBounds.Builder()
        // Both markers must exist here, which holds only once the map has been assigned.
        boundsBuilder.include(this.locationMarker!!.position)
        boundsBuilder.include(this.siteMarker!!.position)
        val bounds = boundsBuilder.build()

        // Fits both points with 128 pixels of padding on each side.
        val update: CameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 128)
        // The move waits for the map to load because a bounds update needs the map view to have a
        // size; each call replaces the previous callback.
        this.map?.setOnMapLoadedCallback { map?.moveCamera(update) }
    }

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View? {
        binding = OutOfSiteWarningBinding.inflate(inflater)
        // Getting a handle to the map fragment.
        this.mapFragment = SupportMapFragment()
        // Getting a reference to the embedded fragment manager.
        val embeddedFragmentManager = childFragmentManager
        // Starting a fragment transaction.
        embeddedFragmentManager
            .beginTransaction()
            .add(ViewIds.map_view, mapFragment)
            .commit()

        binding.actionReloadGps.setOnClickListener {
            // The reload-GPS button maps to onConfirm.
            outOfSiteWarning?.onConfirm()
        }
        binding.actionMissmatchCoordinate.setOnClickListener {
            // The coordinate-mismatch button maps to onDismiss.
            outOfSiteWarning?.onDismiss()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so updateLocations runs again with the stored locations and reuses
        // the existing markers.
        this.mapFragment.getMapAsync {
            map = it
            // Location("gps") has latitude and longitude 0.0. It stands in whenever
            // currentLocation or siteLocation is null.
            val harvestLoc = currentLocation ?: Location("gps")
            updateLocations(harvestLoc, siteLocation ?: Location("gps"))
        }
    }
}
