package app.eventpage.sheet

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.discuss.isDarkMode
import app.model4.AppsSummary
import app.model4.EventMapPage
import app.model4.EventPage
import app.model4.GeneralExpandableListData
import app.model4.IconSets
import app.model4.MapMarker2
import app.model4.MarkerGroup
import app.model4.Resource
import app.repository.AppRepository
import app.repository.DashboardRepository
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * View model of the event page (EventPageActivity), built by app.factory.AppViewModelFactory from
 * the dashboard and app repositories of app.di.AppModule. It loads the event's map and page, keeps
 * the map data, and posts the marker group of the current zoom level, the searched marker and the
 * widget list to the screen.
 */
class EventPageViewModel(
    val dashboardRepository: DashboardRepository,
    val appRepository: AppRepository,
    application: Application
) : AndroidViewModel(application) {

    private var eventId = "0"
    private var mapData: EventMapPage? = null
    private var expandableData: ArrayList<GeneralExpandableListData>? = null

    private val mapState = MutableStateFlow<Resource<EventMapPage>>(Resource.idle())
    private val widgetState = MutableStateFlow<Resource<EventPage>>(Resource.idle())
    private val markerState = MutableStateFlow<MarkerGroup?>(null)
    private val searchState = MutableStateFlow<MapMarker2?>(null)
    private val widgetListState = MutableStateFlow<Resource<List<AppsSummary>>?>(null)

    fun mapState(): StateFlow<Resource<EventMapPage>> = mapState
    fun widgetState(): StateFlow<Resource<EventPage>> = widgetState
    fun markerState(): StateFlow<MarkerGroup?> = markerState
    fun searchState(): StateFlow<MapMarker2?> = searchState
    fun widgetListState(): StateFlow<Resource<List<AppsSummary>>?> = widgetListState

    fun eventId(): String = eventId

    /** Loads the map and the page of the event [id]. */
    fun load(id: String) {
        eventId = id
        val context = getApplication<Application>()
        viewModelScope.launch {
            appRepository.loadAppInfo(context, id.toInt()).collect { mapState.value = it }
        }
        viewModelScope.launch {
            appRepository.loadAppSettings(context, id.toInt()).collect { widgetState.value = it }
        }
    }

    /** The data rows of the marker whose sheet is shown. */
    fun getExpandableData(): ArrayList<GeneralExpandableListData>? = expandableData

    fun setExpandableData(data: ArrayList<GeneralExpandableListData>?) {
        expandableData = data
    }

    fun setMapData(data: EventMapPage) {
        mapData = data
    }

    /** Posts a load state of the widget list, e.g. "LOADING" while the page is fetched. */
    fun showStatus(status: String, message: String?) {
        widgetListState.value = Resource(Resource.Status.valueOf(status), null, message)
    }

    /** Loads each icon set's picture for the current theme, emitted once as code to bitmap. */
    fun loadMarkerBitmaps(iconSets: List<IconSets>): Flow<Map<String, Bitmap>> = flow {
        val context = getApplication<Application>()
        val bitmaps = HashMap<String, Bitmap>()
        iconSets.forEach { set ->
            val urls = if (context.isDarkMode()) set.iconUrl.iconDarkModeUrl else set.iconUrl.iconLightModeUrl
            val url = urls?.firstOrNull() ?: return@forEach
            runCatching { Glide.with(context).asBitmap().load(url).submit().get() }
                .onSuccess { bitmaps[set.code] = it }
        }
        emit(bitmaps)
    }.flowOn(Dispatchers.IO)

    /** Posts the marker group whose order level lists the map's current [zoom]. */
    fun onZoomChanged(zoom: Float) {
        val data = mapData ?: return
        val level = data.orderLevel?.firstOrNull { it.zoomLevel?.contains(zoom.toInt()) == true } ?: return
        markerState.value = data.markers?.firstOrNull { it.key == level.key }
    }

    /** Posts the marker titled [title], picked in the location search. */
    fun selectTitle(title: String) {
        searchState.value = mapData?.markers?.firstNotNullOfOrNull { group ->
            group.markerList?.firstOrNull { it.title == title }
        }
    }

    /** Posts the first marker whose title holds [keyword], typed in the location search. */
    fun search(keyword: String) {
        searchState.value = mapData?.markers?.firstNotNullOfOrNull { group ->
            group.markerList?.firstOrNull { it.title?.contains(keyword, true) == true }
        }
    }

    /** Shows the widget [sections] of the event [appId], then loads each one's data sources. */
    fun loadWidgets(appId: Int, sections: List<AppsSummary>?) {
        val widgets = sections.orEmpty()
        widgetListState.value = Resource.success(widgets)
        val context = getApplication<Application>()
        widgets.forEach { section ->
            val groupId = section.groupId ?: return@forEach
            val dataSourceIds = section.dataSourceId ?: return@forEach
            viewModelScope.launch {
                dashboardRepository.loadDashboardGroups(context, appId, groupId, dataSourceIds).collect {
                    section.isLoading = it.status == Resource.Status.LOADING
                    it.data?.let { (_, items) -> section.appDataSource = ArrayList(items) }
                    // copies, so the state flow sees a changed list
                    widgetListState.value = Resource.success(widgets.map { w -> w.copy() })
                }
            }
        }
    }
}
