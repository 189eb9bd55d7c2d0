/*
 * Shows a Google map with a bottom sheet holding a header, a two-column summary grid and a
 * horizontal layer menu, all filled from one data load. onCreate requests the map asynchronously,
 * reads the intent extras into appParams, sets up the sheet and click handlers, then starts
 * loading through the view model; results reach handleMapState through heatmapLiveData, which
 * stores them and redraws via notifyMapState. The map exists only after onMapReady, so each
 * drawing method returns early until mMap is initialized. The map shows either a URL tile overlay
 * keyed by selectedLayer and theme, or a heatmap built from heatPoints, and each of these clears
 * the map first, so markers are always drawn afterwards.
 */
package id.mit.ineom.discuss.android.nice

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.android.gms.maps.model.UrlTileProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.maps.android.heatmaps.Gradient
import com.google.maps.android.heatmaps.HeatmapTileProvider
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.RawResources
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.mobile.android.util.UiUtils
import app.base2.BaseActivity
import api.json.ApiClient
import api.json.ServerConfig
import app.discuss.dpToPx
import id.mit.ineom.mobile.android.util.DeviceUtils.pxToDp
import app.discuss.resolveColor
import app.discuss.setGone
import app.discuss.setVisible
import app.discuss.showToast
import app.viewmodel2.AppViewModelFactory
import app.viewmodel2.HeatmapViewModel
import app.res.ColorRes
import app.asset.picker.AppOptionSheet
import app.ui.binding2.GeneralPurposeMapsBinding
import app.ui.binding2.MarkerInfoBinding
import app.ui5.OptionAdapter
import app.ui5.SimpleListAdapter
import app.model4.CommonKeyAndValue
import app.model4.DataSourceMapInfo
import app.model4.GeneralInfo
import app.model4.MapSummary
import app.model4.MapsProps
import app.model4.MarkerInfo
import app.model4.OptionMenu
import app.model4.Resource
import java.net.MalformedURLException
import java.net.URL
import java.util.Locale

/**
 * Implements OnMapReadyCallback so that the getMapAsync call in onCreate hands the map back
 * through onMapReady.
 */
class GeneralPurposeMapsActivity : BaseActivity(), OnMapReadyCallback {

    private lateinit var binding: GeneralPurposeMapsBinding
    private var appName: String? = null
    private lateinit var mMap: GoogleMap
    /**
     * Entries line up with the loaded markers and may be null; showHeatmap drops the nulls before
     * building the heatmap.
     */
    private var heatPoints: List<LatLng?>? = null
    /**
     * Besides feeding the summary grid, a non-empty value is what lets notifyMapState draw any
     * overlay at all.
     */
    private var sites: ArrayList<MapSummary>? = null
    private var menuItems: ArrayList<CommonKeyAndValue>? = null
    /**
     * Recomputed from the night bits of uiMode in onMapReady and onConfigurationChanged; the tile
     * provider reads it each time it builds a tile URL.
     */
    private var darkMode = false
    private var siteAdapter: SimpleListAdapter? = null
    private var menuAdapter: OptionAdapter? = null
    private var headerInfo: GeneralInfo? = null
    /**
     * Replaced on each successful load; drawMarkers walks it and adds one map marker per entry
     * that has both coordinates.
     */
    private val markerProps = ArrayList<MapsProps>()
    private lateinit var sheetBehavior: BottomSheetBehavior<*>
    /**
     * Starts false, so the first redraw uses the URL tile overlay; the orientation button flips
     * it.
     */
    private var heatMapMode = false
    /**
     * Sent as the type parameter of every tile URL and replaced by the key of the tapped menu
     * item.
     */
    private var selectedLayer = "MOBILE_AGAN_5G_HEATMAP"
    /**
     * Index into menuItems of the active layer; bindMenu marks it active and showOptionsSheet
     * reads its sub-menu.
     */
    private var selectedIndex = 0
    /**
     * Filled by readIntentExtras with app id, name and alias at positions 0, 1 and 2; every
     * appParams[n] read depends on that having run first, which onCreate does before loading.
     */
    private val appParams = ArrayList<String>()
    private val param by lazy { ApiClient.buildCommonParams(this) }

    private val realmHelper by lazy { RealmHelper(this) }

    private val viewModel: HeatmapViewModel by viewModels {
        AppViewModelFactory(
            realmHelper,
            param
        )
    }

    /**
     * Called once from onCreate, so the observer registered here is the only one this activity
     * puts on heatmapLiveData.
     */
    private fun loadMapConfig(keyName: String) {

        viewModel.loadData(param, appParams[0], keyName, null)

        viewModel.heatmapLiveData.observe(this) { resource ->
            handleMapState(this, resource)
        }
    }

    private fun handleMapState(
        activity: GeneralPurposeMapsActivity,
        resource: Resource<DataSourceMapInfo>
    ) {

        // LOADING shows a message, SUCCESS stores and redraws, ERROR shows the message as a toast
        // only when one is present, IDLE does nothing.
        when (resource.status) {

            Resource.Status.LOADING -> {
                activity.showMessage("Loading map configuration")
            }

            Resource.Status.SUCCESS -> {

                // A success without data ends here and leaves all previously stored state as it
                // was.
                val mapInfo = resource.data ?: return

                // Clearing before adding keeps entries from an earlier load from piling up in
                // markerProps.
                activity.markerProps.clear()
                mapInfo.markers?.let { activity.markerProps += it }

                // Points missing either coordinate stay in the list as null, so positions line up
                // with mapInfo.markers. For example, [(1,2), (null,3)] gives [LatLng(1,2), null]. A
                // null or empty markers list gives an empty list.
                activity.heatPoints = activity.buildLatLngs(mapInfo)
                activity.sites = mapInfo.summary
                activity.menuItems = mapInfo.options
                activity.headerInfo = mapInfo.generalInfo

                // The stores above must be finished first, because notifyMapState and its bind
                // methods read these fields rather than taking arguments.
                activity.notifyMapState()
                activity.showEmptyState()

            }

            Resource.Status.ERROR -> {
                resource.message?.let { activity.showToast(it) }
            }

            Resource.Status.IDLE -> {}
        }
    }

    /**
     * Uses the sub-menu of the currently active layer; nothing is shown when menuItems is null or
     * empty or that item has no menu.
     */
    private fun showOptionsSheet() {
        val position = selectedIndex

        val optionSheet: AppOptionSheet? =
            menuItems
                ?.takeIf { it.isNotEmpty() }
                ?.get(position)
                ?.menu
                ?.let { items ->
                    AppOptionSheet.newInstance(items)
                }

        optionSheet?.run {
            // Listener
            setOptionListener { option ->
                onOptionSelected(this@GeneralPurposeMapsActivity, this, option)
            }

            // Tampilkan Bottom Sheet
            show(supportFragmentManager, tag)
        }
    }

    /**
     * Launches the chosen option first, then closes the sheet that offered it.
     */
    private fun onOptionSelected(activity: GeneralPurposeMapsActivity, optionSheet: AppOptionSheet, option: OptionMenu) {
        activity.launchOption(option)
        optionSheet.dismiss()
    }

    /**
     * Expands the sheet, then draws. The overlay goes first because showHeatmap and
     * showTileOverlay both call mMap.clear(), which would remove markers drawn before them.
     */
    private fun notifyMapState() {
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        if (!sites.isNullOrEmpty()) {
            if (heatMapMode) {
                showHeatmap()
            } else {
                showTileOverlay()
            }
        }
        drawMarkers()
        bindSites()
        bindHeader()
        bindMenu()
    }

    /**
     * Switches only between expanded and hidden; setupBottomSheet sets skipCollapsed, so the
     * collapsed state is not used here.
     */
    private fun toggleSheet() {
        sheetBehavior.setState(
            if (sheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED)
                BottomSheetBehavior.STATE_HIDDEN
            else
                BottomSheetBehavior.STATE_EXPANDED
        )
    }

    /**
     * The sheet starts hidden. The callback hides the show button while expanded and shows it when
     * collapsed or hidden; dragging and settling leave it untouched.
     */
    private fun setupBottomSheet() {
        applyUiMode()
        adjustSearchMargin()
        sheetBehavior = BottomSheetBehavior.from(binding.bottomSheetLayout)
        sheetBehavior.apply {
            setState(BottomSheetBehavior.STATE_HIDDEN)
            setSkipCollapsed(true)
        }

        sheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> binding.buttonShow.setGone()
                    BottomSheetBehavior.STATE_COLLAPSED,
                    BottomSheetBehavior.STATE_HIDDEN -> binding.buttonShow.setVisible()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    /**
     * All flags are reset before one is set, so exactly one item ends up active; a full refresh is
     * used because two rows change.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun updateMenuSelection(indexActive: Int) {
        menuItems?.forEach { it.isActive = false }
        menuItems?.get(indexActive)?.isActive = true
        menuAdapter?.notifyDataSetChanged()
    }

    private fun setViewMargins(
        v: View,
        left: Int, top: Int, right: Int, bottom: Int
    ) {
        // Views whose layout params carry no margins are left unchanged.
        if (v.layoutParams !is ViewGroup.MarginLayoutParams) return
        val params = v.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(left, top, right, bottom)
        v.requestLayout()
    }

    private fun bindHeader() {
        headerInfo?.let {
            binding.title.text = it.mainInfo
            binding.subtitle.text = it.subInfo
        }
    }

    /**
     * An empty list leaves the previous adapter in place instead of clearing the grid.
     */
    private fun bindSites() {
        sites?.let {
            binding.mapsInfoRecycler.run {
                if (it.isNotEmpty()) {
                    siteAdapter = SimpleListAdapter(it)
                    layoutManager = GridLayoutManager(this@GeneralPurposeMapsActivity, 2)
                    adapter = siteAdapter
                }
            }
        }
    }

    /**
     * The active flag is set on the stored item before the adapter is built, so the first bind
     * already highlights the selected layer; the listener receives the tapped item's key.
     */
    private fun bindMenu() {
        menuItems?.let {
            binding.mapOptionRecycler.run {
                if (it.isNotEmpty()) {
                    it[selectedIndex].isActive = true
                    menuAdapter = OptionAdapter(it)
                    menuAdapter!!.setListener {
                        onLayerSelected(this@GeneralPurposeMapsActivity, it)
                    }
                    layoutManager = LinearLayoutManager(this@GeneralPurposeMapsActivity, RecyclerView.HORIZONTAL, false)
                    adapter = menuAdapter
                }
            }
        }
    }

    /**
     * For example, tapping the item with key "X" at index 2 sets selectedLayer to "X" and
     * selectedIndex to 2, highlights it, and requests data with "Agan" as app name and "X" as key.
     */
    private fun onLayerSelected(activity: GeneralPurposeMapsActivity, it: String) {
        activity.selectedLayer = it

        val targetObject = activity.menuItems?.find { item -> item.key == it }

        activity.menuItems?.let { items ->
            activity.selectedIndex = items.indexOf(targetObject)
            activity.updateMenuSelection(activity.selectedIndex)
        }

        activity.requestMapData("Agan", it)
    }

    private fun buildLatLngs(mapProps: DataSourceMapInfo): List<LatLng?> =
        mapProps.markers
        ?.takeIf { it.isNotEmpty() }
        ?.map { point ->
            Log.d("MARKER_SETS", "Lat: ${point.lat} & Lng: ${point.longitude}")
            point.lat?.let { lat ->
                point.longitude?.let { lng -> LatLng(lat, lng) }
            }
        }
        ?: emptyList()

    /**
     * Search dialog scoped to the app id; a picked location is drawn as a single marker and the
     * camera moves to it.
     */
    private fun showPropsDialog() {
        val searchFragment = MapLocationSearchFragment.newInstance(appParams[0])
        searchFragment.setOnLocationSelectedListener { props ->
            onPropsSelected(this, props)
        }
        searchFragment.show(supportFragmentManager, searchFragment.tag)
        // Clearing these two flags lets the dialog window take focus and keyboard input; the ?.
        // chain does nothing if the dialog has not been created yet.
        searchFragment.dialog?.window?.let { window ->
            window.clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
            )
        }
        searchFragment.dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    /**
     * Adds one marker and moves the camera to it without clearing earlier markers.
     */
    private fun onPropsSelected(activity: GeneralPurposeMapsActivity, props: MapsProps) {
        activity.drawMarker(props)
    }

    /**
     * The target class is looked up inside this app's own package; when the option gives no name,
     * the intent carries no component.
     */
    private fun launchOption(optionMenu: OptionMenu) {
        val intent = Intent()

        optionMenu.getPackageName()?.let { pkg ->
            Log.d("MENU_TARGET", pkg)
            intent.setClassName(packageName, pkg)
        }

        // The extras copy the three appParams entries and the option itself under fixed keys.
        intent.putExtra("APPS_ID", appParams[0])
        intent.putExtra("APPS_NAME", appParams[1])
        intent.putExtra("APPS_OPTIONS", optionMenu)
        intent.putExtra("APPS_ALIAS", appParams[2])

        UiUtils.startActivityIfNotNull(this, intent)
    }

    /**
     * Wires the sheet toggle, the search dialog, the options sheet and the display-mode switch.
     */
    private fun bindClicks() {
        binding.buttonShow.setOnClickListener {
            it.setGone()
            toggleSheet()
        }
        binding.fabShow.setOnClickListener {
            showToast("Change Orientation")
        }
        binding.fabOrientation.setOnClickListener {
            heatMapMode = !heatMapMode

            showToast(if (heatMapMode) "Heat map mode" else "Nation wide site id")

            // In heatmap mode with no stored points, data is reloaded instead of drawing; the
            // trailing true is an extra argument to loadData whose meaning is not shown here.
            if (heatMapMode) {
                heatPoints?.takeIf { it.isNotEmpty() }?.run {
                    showHeatmap()
                } ?: run {
                    viewModel.loadData(param, appParams[0], appParams[2], null, true)
                }
            } else {
                showTileOverlay()
            }
            // Markers are redrawn after either overlay method, since both clear the map.
            drawMarkers()
        }

        binding.searchContainer.setOnClickListener {
            showPropsDialog()
        }

        binding.dashboardButton.setOnClickListener {
            showOptionsSheet()
        }
    }

    /**
     * Returns a tinted copy of a drawable resource; the !! throws if the id does not resolve.
     */
    fun tintDrawable(context: Context, icon: Int, newColor: Int): Drawable {
        val drawable = ContextCompat.getDrawable(context, icon)!!
        val wrapped = drawable.mutate() // Mutate agar tidak affect drawable lain
        // SRC_IN keeps the icon's alpha shape and fills it with newColor.
        wrapped.colorFilter = PorterDuffColorFilter(newColor, PorterDuff.Mode.SRC_IN)
        return wrapped
    }

    /**
     * Re-applies the UI mode and switches the map between the day and night raw styles when the
     * map is ready.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyUiMode()
        darkMode = (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        if (::mMap.isInitialized) mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, if (!darkMode) RawResources.mapstyle else RawResources.mapstyle_night))
    }

    /**
     * Order matters: readIntentExtras must run before loadMapConfig, which reads appParams[0], and
     * setupBottomSheet must run before any click can reach toggleSheet and its lateinit
     * sheetBehavior.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GeneralPurposeMapsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportFragmentManager
            .findFragmentById(ViewIds.map)
            .let { fragment -> fragment as SupportMapFragment }.getMapAsync(this)
        readIntentExtras()

        Log.d("MAPS_INFO", "Apps name: $appName")

        setupBottomSheet()

        bindClicks()

        loadMapConfig("Agan")
    }

    fun getSelectedLayer(): String = selectedLayer

    /**
     * Frames the camera on the bounding box of four fixed points with 10 px padding, then applies
     * the style matching the current night mode.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.mMap = googleMap

        mMap.mapType = GoogleMap.MAP_TYPE_NORMAL

        val points = mutableListOf<LatLng>()

        points.add(LatLng(-5.546085, 105.585461))
        points.add(LatLng(-8.542776, 104.973378))
        points.add(LatLng(-8.810047, 114.652332))
        points.add(LatLng(-6.129162, 114.674305))

        val builder = LatLngBounds.builder()
        points.forEach { builder.include(it) }
        Log.d("MAPS", "2. On Map ready")
        Log.d("MAPS", "Configuration mode: $theme")
        if (!::mMap.isInitialized) return
        val cu = CameraUpdateFactory.newLatLngBounds(builder.build(), 10)

        mMap.animateCamera(cu)
        // The style is chosen from darkMode when the map becomes ready and on configuration changes.
        darkMode = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, if (!darkMode) RawResources.mapstyle else RawResources.mapstyle_night))

    }

    /**
     * A missing extra becomes the text "null" via toString(), so the list always has three
     * entries.
     */
    private fun readIntentExtras() {
        val appId = intent.getStringExtra("APPS_ID")
        val appName = intent.getStringExtra("APPS_NAME")
        val apiKey = intent.getStringExtra("APPS_ALIAS")

        appParams.run {
            add(0, appId.toString())
            add(1, appName.toString())
            add(2, apiKey.toString())
        }

        Log.d("APP_SIGNATURE", "App signature: $appParams")
    }

    /**
     * Uses the three-argument form of loadData, unlike the two other call sites.
     */
    private fun requestMapData(appName: String, apiKey: String) {

        viewModel.loadData(param, appName, apiKey)
    }

    /**
     * Centers on the location at ZOOM_FOR_SELECTED; nothing happens before the map is ready.
     */
    private fun moveCamera(location: LatLng) {
        if (!::mMap.isInitialized) {
            return
        }

        val points = mutableListOf<LatLng>()
        points.add(location)
        val builder = LatLngBounds.builder()
        points.forEach { builder.include(it) }

        val cu = CameraUpdateFactory.newLatLngZoom(location, ZOOM_FOR_SELECTED)
        mMap.animateCamera(cu)
    }

    /**
     * Looks up the platform status_bar_height dimension by name and returns it in pixels; only the
     * log shows it in dp.
     */
    private fun getStatusBarHeight(): Int {
        val heightDimenId = resources.getIdentifier("status_bar_height", "dimen", "android")

        Log.d("STAUS_BAR", "Height of status bar" + pxToDp(
                resources.getDimensionPixelSize(heightDimenId), this
            ).toString()
        )

        return resources.getDimensionPixelSize(heightDimenId)
    }

    /**
     * For each entry, the snippet is built from the marker content as "key: value" lines, so {A:
     * 1, B: 2} gives "A: 1\nB: 2\n". Entries without both coordinates get no marker. The icon is
     * tinted and scaled to 80 by 80 px.
     */
    @SuppressLint("PotentialBehaviorOverride")
    private fun drawMarkers() {
        if (!::mMap.isInitialized) return

        mMap.setInfoWindowAdapter(MarkerInfoAdapter(this))

        if (markerProps.isNotEmpty()) {
            markerProps.forEach { props ->
                val latLng = if (props.lat != null && props.longitude != null)
                    LatLng(props.lat!!.toDouble(), props.longitude!!.toDouble())
                else
                    null

                val markerInfo: MarkerInfo? = props.markerInfo

                val title = markerInfo?.title

                var info = ""

                Log.d("MAP_SNIPPETS", "Marker info: $markerInfo")
                markerInfo?.content?.forEach { item ->
                    val disp = "${item.key}: ${item.value}\n"
                    Log.d("MAP_SNIPPETS", "Displayed snippets: $disp")
                    info += disp
                }

                Log.d("MAP_SNIPPETS", "Here snippet: $info")

                val drawable = tintDrawable(this,
                    DrawableResources.ic_colored_marker,
                    resolveColor(
                        this,
                        ColorRes.ineom_color_base_red3
                    )
                ) as BitmapDrawable

                val markerIcon = Bitmap.createScaledBitmap(drawable.bitmap, 80, 80, false)

                val marker = latLng?.let {
                    mMap.addMarker(
                        MarkerOptions()
                            .position(it)
                            .title(title)
                            .snippet(info)
                            .icon(BitmapDescriptorFactory.fromBitmap(markerIcon))
                    )
                }

                // The map keeps one info window open at a time, so after the loop only the last
                // drawn marker's window stays open.
                marker?.showInfoWindow()
            }
        }
    }

    /**
     * Same marker building as drawMarkers, for one entry with the second marker icon, followed by
     * a camera move when a position exists.
     */
    @SuppressLint("PotentialBehaviorOverride")
    private fun drawMarker(mapsProps: MapsProps) {
        if (!::mMap.isInitialized) return

        mMap.setInfoWindowAdapter(MarkerInfoAdapter(this))

        val latLng = if (mapsProps.lat != null && mapsProps.longitude != null)
            LatLng(mapsProps.lat!!.toDouble(), mapsProps.longitude!!.toDouble())
        else
            null

        val markerInfo: MarkerInfo? = mapsProps.markerInfo

        val title = markerInfo?.title

        var info = ""

        Log.d("MAP_SNIPPETS", "Marker info: $markerInfo")
        markerInfo?.content?.forEach { item ->
            val disp = "${item.key}: ${item.value}\n"
            Log.d("MAP_SNIPPETS", "Displayed snippets: $disp")
            info += disp
        }

        Log.d("MAP_SNIPPETS", "Here snippet: $info")

        val drawable = tintDrawable(this,
            DrawableResources.ic_colored_marker2,
            resolveColor(
                this,
                ColorRes.ineom_color_base_red3
            )
        ) as BitmapDrawable

        val markerIcon = Bitmap.createScaledBitmap(drawable.bitmap, 80, 80, false)

        val marker = latLng?.let {
            mMap.addMarker(
                MarkerOptions()
                    .position(it)
                    .title(title)
                    .snippet(info)
                    .icon(BitmapDescriptorFactory.fromBitmap(markerIcon))
            )
        }

        marker?.showInfoWindow()

        if (latLng != null)
        moveCamera(latLng)
    }

    /**
     * Renders title and snippet in one inflated layout. The map draws the returned view into an
     * image when a window opens, so the same view is rebound for every marker.
     */
    inner class MarkerInfoAdapter(private val mContext: Context) : GoogleMap.InfoWindowAdapter {

        private val infoView: View
        private val binding: MarkerInfoBinding =
            MarkerInfoBinding.inflate(
                LayoutInflater.from(mContext)
            )

        init {
            infoView = binding.root
        }

        private fun bindInfoContents(marker: Marker) {
            binding.apply {
                title.text = marker.title
                content.text = marker.snippet
            }
        }


        override fun getInfoContents(marker: Marker): View {
            bindInfoContents(marker)
            marker.showInfoWindow()

            return infoView
        }

        /**
         * Returning a view here replaces the whole info window, frame included.
         */
        override fun getInfoWindow(marker: Marker): View {
            bindInfoContents(marker)
            return infoView
        }
    }

    /**
     * Clears the map, markers included, then adds a 256-px tile overlay. selectedLayer and
     * darkMode are read inside getTileUrl, so each tile fetch uses their values at that moment.
     */
    private fun showTileOverlay() {
        if (!::mMap.isInitialized) return

        mMap.clear()

        val tileProvider: UrlTileProvider = object : UrlTileProvider(256, 256) {
            @Synchronized
            override fun getTileUrl(x: Int, y: Int, zoom: Int): URL? {
                // Row index counted from the bottom (TMS scheme)
                val reverseY = (1 shl zoom) - y - 1
                val theme = if (darkMode) "DARK" else "LIGHT"

                val url = String.format(
                    Locale.US,
                    "https://mw1.google.com/mw-planetary/lunar/lunarmaps_v1/clem_bw/%d/%d/%d.jpg",
                    zoom, x, reverseY
                )

                // Carries the tile x, y and zoom, the layer as type, a JSON list as data and the
                // theme; for example, zoom 3, x 5, y 2 in dark mode gives x=5&y=2&z=3 and
                // theme_mode=DARK.
                val urlHeatMap = String.format(
                    Locale.US,
                    "https://%s/index.php/mobile2/map_tile.json?x=%d&y=%d&z=%d&type=%s&key=YOUR_API_KEY&data=%s&theme_mode=%s",
                    ServerConfig.getServerAddress(this@GeneralPurposeMapsActivity, "127.0.0.1"), x, y, zoom, selectedLayer, Gson().toJson(listOf(1, 2, 3)), theme
                )

                val mUrl: URL
                try {
                    Log.d("G_MAPS", "Success parse url")
                    mUrl = URL(urlHeatMap)
                } catch (e: MalformedURLException) {
                    Log.d("G_MAPS", "Error occurred: ${e.printStackTrace()}")
                    throw AssertionError(e)
                }

                // The key value is masked before logging, so "key=abc&data" is logged as
                // "key=***&data".
                val loggedUrl = mUrl.toString().replace(Regex("key=[^&]*"), "key=***")
                Log.d("G_MAPS", "url: $loggedUrl")
                Log.d("G_MAPS", "url from ineom: $loggedUrl")
                return mUrl
            }
        }
        mMap.addTileOverlay(TileOverlayOptions().tileProvider(tileProvider))
    }

    /**
     * Clears the map and draws a heatmap whose gradient runs from green at 0.2 intensity to red at
     * 1.
     */
    private fun showHeatmap() {
        if (!::mMap.isInitialized) return
        mMap.clear()

        val colors = intArrayOf(
            Color.rgb(102, 225, 0),
            Color.rgb(255, 0, 0)
        )

        val startPoints = floatArrayOf(0.2f, 1f)
        val gradient = Gradient(colors, startPoints)

        val points = heatPoints?.filterNotNull().orEmpty()
        // The map stays cleared but empty when no point has both coordinates, because the heatmap
        // builder rejects an empty list.
        if (points.isEmpty()) return

        val provider = HeatmapTileProvider.Builder()
            .data(points)
            .gradient(gradient)
            .build()

        mMap.addTileOverlay(TileOverlayOptions().tileProvider(provider))
    }

    /**
     * Places the search box below the status bar. For example, with a 63 px status bar at 2.625 px
     * per dp, 8 dp is 21 px, so the top margin is 84 px.
     */
    private fun adjustSearchMargin() {
        val statusBarHeight = getStatusBarHeight()

        setViewMargins(
            binding.searchContainer,
            16.dpToPx(this),
            8.dpToPx(this) + statusBarHeight,
            16.dpToPx(this), 8.dpToPx(this)
        )
    }

    companion object {
        /**
         * Zoom level used by moveCamera when centering on a selected location.
         */
        private const val ZOOM_FOR_SELECTED = 15f
    }
}
