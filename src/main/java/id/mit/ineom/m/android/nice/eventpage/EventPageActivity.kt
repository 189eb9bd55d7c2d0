package id.mit.ineom.m.android.nice.eventpage

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.eventpage.sheet.EventPageViewModel
import app.factory.AppViewModelFactory
import app.model4.AppsSummary
import app.model4.EventMapPage
import app.model4.GeneralExpandableListData
import app.model4.Legend
import app.model4.MapMarker2
import app.model4.MarkerGroup
import app.screens.MarkerSheetFragment
import app.ui.binding2.EventPageBinding
import app.ui5.ColorCodeAdapter
import app.ui5.DashboardAdapter
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import id.mit.ineom.m.android.ViewIds
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The event page: a map of the event's marker groups (one per zoom level, plus groups the FAB
 * shows and hides) with their legend, and the event's widgets. Started with the event's id in the
 * "APPS_ID" extra. The data is collected by the fetchers of this package.
 */
class EventPageActivity : AppCompatActivity(), OnMapReadyCallback {

    lateinit var binding: EventPageBinding
    lateinit var mMap: GoogleMap

    private val viewModel: EventPageViewModel by viewModels { AppViewModelFactory(this) }

    private var markerBitmaps: Map<String, Bitmap> = emptyMap()
    private val groupMarkers = HashMap<String?, List<Marker>>()
    private var levelGroupKey: String? = null
    private var renderJob: Job? = null

    fun viewModelOf(): EventPageViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EventPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.legendRecycler.layoutManager = LinearLayoutManager(this)
        binding.widgetRecycler.layoutManager = LinearLayoutManager(this)

        viewModel.load(intent.getStringExtra("APPS_ID") ?: "0")
        lifecycleScope.launch { fetchWidgetData() }
        lifecycleScope.launch { viewModel.widgetListState().collect(::onWidgetList) }
        (supportFragmentManager.findFragmentById(ViewIds.map) as SupportMapFragment).getMapAsync(this)
    }

    override fun onMapReady(map: GoogleMap) {
        mMap = map
        mMap.setOnCameraIdleListener { viewModel.onZoomChanged(mMap.cameraPosition.zoom) }
        // The map's own handling (info window, centring) still runs after this one.
        mMap.setOnMarkerClickListener { onMarkerInfo(it); false }
        lifecycleScope.launch { fetchMapData() }
        lifecycleScope.launch { fetchRenderedMarkerByZoomLevel() }
        lifecycleScope.launch { fetchSearchLocation() }
    }

    /** Draws the event's map; a newer map cancels an unfinished drawing. */
    fun onRenderEvent(event: EventMapPage) {
        renderJob?.cancel()
        renderJob = lifecycleScope.launch { MapRenderCoroutine(this@EventPageActivity, event)() }
    }

    fun setMarkerBitmaps(bitmaps: Map<String, Bitmap>) {
        markerBitmaps = bitmaps
    }

    /** Shows [group], and shows ([show]) or hides the FAB's [trigger] group. */
    fun showMarkerGroupsFrom(group: MarkerGroup, trigger: MarkerGroup? = null, show: Boolean = true) {
        renderMarkerGroup(group)
        trigger?.let { if (show) renderMarkerGroup(it) else removeMarkerGroup(it.key) }
    }

    /**
     * Draws the markers of [group] in place of its earlier ones. A zoom-level group also takes the
     * place of the previous level's group; FAB trigger groups stay until hidden.
     */
    fun renderMarkerGroup(group: MarkerGroup) {
        removeMarkerGroup(group.key)
        if (group.customTrigger != true) {
            if (levelGroupKey != group.key) levelGroupKey?.let(::removeMarkerGroup)
            levelGroupKey = group.key
        }
        val size = group.iconSize.toIntOrNull() ?: 80
        groupMarkers[group.key] = group.markerList.orEmpty().mapNotNull { createMarkerOf(it, size, size) }
    }

    private fun removeMarkerGroup(key: String?) {
        groupMarkers.remove(key)?.forEach { it.remove() }
    }

    /** Adds [marker] to the map with its icon scaled to [width] x [height]; null without a position. */
    fun createMarkerOf(marker: MapMarker2, width: Int, height: Int): Marker? {
        val lat = marker.lat ?: return null
        val lng = marker.lng ?: return null
        val options = MarkerOptions().position(LatLng(lat, lng)).title(marker.title).snippet(marker.subtitle)
        markerBitmaps[marker.iconMarker]?.let {
            options.icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(it, width, height, false)))
        }
        // The tag carries what the marker's sheet shows, as onSearchLocation sets it too.
        return mMap.addMarker(options)?.also { it.tag = marker.subtitle to marker.markerData }
    }

    /** Centres the map on [marker] and opens its sheet with the data rows of its tag. */
    fun onMarkerInfo(marker: Marker) {
        mMap.animateCamera(CameraUpdateFactory.newLatLng(marker.position))
        val (subtitle, data) = marker.tag as? Pair<*, *> ?: return
        viewModel.setExpandableData(data as? ArrayList<GeneralExpandableListData>)
        MarkerSheetFragment.newInstance(marker.title.orEmpty(), subtitle?.toString().orEmpty())
            .show(supportFragmentManager, "MARKER_SHEET")
    }

    fun onLegendsChanged(legends: List<Legend>) {
        binding.legendTitle.visibility = if (legends.isEmpty()) View.GONE else View.VISIBLE
        binding.legendRecycler.adapter = ColorCodeAdapter(legends)
    }

    fun observeWidgets(eventId: Int, sections: List<AppsSummary>?) {
        viewModel.loadWidgets(eventId, sections)
    }

    fun onWidgetsChanged(widgets: List<AppsSummary>) {
        binding.widgetShimmer.root.visibility = View.GONE
        binding.widgetRecycler.adapter = DashboardAdapter(ArrayList(widgets))
        binding.widgetRecycler.visibility = if (widgets.isEmpty()) View.GONE else View.VISIBLE
    }
}
