/*
 * A ViewModel for a home screen that loads a customer profile into DataStore, then fetches menu
 * groups, menu items for a group and insight data sources for each app, through HTTP callbacks.
 * Each callback posts Resource states (loading, success or error) to its LiveData. Menu items and
 * insight groups are kept in memory under an integer key, so a tab can repost them without
 * fetching again. A cache is filled only after a fetch whose cacheKey is not -1, so the
 * postFrom-cache methods report an error until that fetch has succeeded. Location updates go to a
 * shared flow that replays the latest value.
 */
package app.viewmodel2

import android.content.Context
import android.location.Location
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.discuss.themeName
import app.model4.AppPackage
import app.model4.Application2
import app.model4.CustomerDataResponse as CustomerData
import app.model4.DataSourceInsight
import app.model4.HomeGroupMenu
import app.model4.HomeInsightGroupData
import app.model4.Resource
import app.repository2.CompanyDataSource
import app.result.Result
import api.json.ApiClient
import api.json.HttpRequestService
import api.json.ResponseParser
import api.json.ServiceLocator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.loopj.android.http.RequestParams
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.mobile.android.util.LocationEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * realmHelper and appService are held, but no method of this class reads them; requests go through
 * the repository or through the static ApiClient instead.
 */
class HomeViewModel(
    private val realmHelper: RealmHelper,
    private val appService: HttpRequestService?
) : ViewModel() {

    /**
     * Fetch results from fetchMenuItems, fetchAppsInsight and fetchMenuGroups land in these three
     * LiveData fields. The *Flow fields below carry only what the cache reposts.
     */
    val menuItemsLiveData = MutableLiveData<Resource<ArrayList<Application2>>>()
    val appsInsightLiveData = MutableLiveData<Resource<ArrayList<HomeInsightGroupData>>>()
    val menuGroupLiveData = MutableLiveData<Resource<ArrayList<HomeGroupMenu>>>()

    private val repository: CompanyDataSource =
        CompanyDataSource(ServiceLocator.provideHttpRequester())

    /**
     * Both maps are keyed by the caller's cacheKey or tab position. They live only as long as this
     * ViewModel, and a fetch under the same key replaces the older list.
     */
    private val menuItemsCache = HashMap<Int, ArrayList<Application2>>()
    private val appsCache = HashMap<Int, ArrayList<HomeInsightGroupData>>()
    /**
     * Holds -1 until setCurrentTab is called, so postCurrentTab posts -1 when no tab has been set
     * yet.
     */
    private var currentTab = -1

    /**
     * These receive the cached lists from postMenuFromCache and postDashboardFromCache, separately
     * from the LiveData fields that the network fetches fill.
     */
    val menuItemsFlow = SingleLiveEvent<Resource<ArrayList<Application2>>>()
    val appsInsightFlow = SingleLiveEvent<Resource<ArrayList<HomeInsightGroupData>>>()
    val currentTabFlow = MutableLiveData<Resource<Int>>()
    private val refreshChannel = MutableSharedFlow<Unit>()
    /**
     * With replay = 1, a collector that subscribes late still gets the most recent location.
     */
    private val locationChannel = MutableSharedFlow<LocationEvent>(replay = 1)

    var pageName: String = "Event"

    private val lunchPath = "lunch/"

    val refreshEvents: SharedFlow<Unit>
        get() = refreshChannel

    val locationEvents: SharedFlow<LocationEvent>
        get() = locationChannel

    // Starts the file download in the background and returns the file name right away
    private fun fetchImageFilename(params: RequestParams, urlSource: String, folder: String): String {
        // This mutates the params object it is given, so each call needs its own params, as
        // loadCustomerData supplies.
        params.put("id", urlSource)
        // The file name is whatever follows the last slash, for example "img/logos/black.png"
        // gives "black.png". A string with no slash is returned whole.
        val fileName = urlSource.substringAfterLast("/")
        // The download runs in its own coroutine, so the name returned below may refer to a file
        // that has not been written yet.
        viewModelScope.launch {
            // The empty collector exists only to drive the download flow until it completes.
            repository.downloadCompanyFile(params, "$folder/$fileName").collectLatest {}
        }
        return fileName
    }

    private fun createExecutiveSummaryGroup(): HomeGroupMenu {
        // The id -1 marks this group as built locally rather than returned by the server.
        return HomeGroupMenu(-1, "Executive Summary", false)
    }

    fun loadCustomerData(
        datastore: DataStore<Preferences>,
        cacheDir: String,
        callback: (CustomerData, String, String, String) -> Unit
    ) {
        // The params are force-unwrapped below, so a null from getCommonParams throws inside the
        // coroutine.
        val params = ApiClient.getCommonParams()
        viewModelScope.launch {
            repository.getCompanyData(params!!).collectLatest { response ->
                if (response is Result.Success) {
                    val data = response.data
                    // Everything below runs inside the edit transform, including the download
                    // launches and the callback. The callback therefore fires before DataStore has
                    // finished writing these values.
                    datastore.edit { preferences ->
                        preferences[stringPreferencesKey("customer_code")] = data.companyCode
                        preferences[stringPreferencesKey("customer_name")] = data.companyName
                        preferences[stringPreferencesKey("customer_description")] = data.companyDescription
                        // Fresh params are requested for each logo because fetchImageFilename puts
                        // its own "id" into them.
                        val blackLogo = fetchImageFilename(ApiClient.getCommonParams()!!, data.blackLogoUrl, cacheDir)
                        preferences[stringPreferencesKey("customer_logo_black_filename")] = blackLogo
                        val colorLogo = fetchImageFilename(ApiClient.getCommonParams()!!, data.coloredLogoUrl, cacheDir)
                        preferences[stringPreferencesKey("customer_logo_color_filename")] = colorLogo
                        val textLogo = fetchImageFilename(ApiClient.getCommonParams()!!, data.textLogoUrl, cacheDir)
                        preferences[stringPreferencesKey("customer_logo_text_filename")] = textLogo
                        callback.invoke(data, blackLogo, colorLogo, textLogo)
                    }
                }
            }
        }
    }

    fun postDashboardFromCache(tabPosition: Int) {
        val cache = appsCache[tabPosition]
        // An empty cached list is treated the same as a missing one and posts an error.
        if (cache != null && cache.isNotEmpty()) {
            appsInsightFlow.postValue(Resource.success(cache))
        } else {
            appsInsightFlow.postValue(Resource.error("No Dashboard Cache"))
        }
    }

    fun fetchMenuItems(
        context: Context,
        defaultParams: RequestParams,
        menuGroupId: Int,
        cacheKey: Int,
        isNeedCustomParam: Boolean
    ) {
        // These keys are added to the caller's params object, so it carries them after the call.
        defaultParams.put("key", "get_home_data")
        // Only one selector key is sent: either the fixed executive summary key or the numeric
        // menu group id.
        if (isNeedCustomParam) {
            defaultParams.put("menu_group_key", "executive_summary")
        } else {
            defaultParams.put("menu_group_id", menuGroupId)
        }
        ApiClient.getWithDeveloperCheck(
            context,
            "get_application_configuration_data.json",
            defaultParams,
            object : LoadingResponseHandler(null) {
                // Each request gets a new handler, so this list holds only that response's items.
                private val items = ArrayList<Application2>()

                override fun onStart() {
                    super.onStart()
                    menuItemsLiveData.postValue(Resource.loading())
                }

                override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                    super.onSuccess(statusCode, headers, responseBody)
                    // A server-reported error message is checked before any parsing, and it ends
                    // the handler with an error post.
                    val errorMessage = ResponseParser.getErrorMessage(String(responseBody!!))
                    if (errorMessage != null) {
                        menuItemsLiveData.postValue(Resource.error(errorMessage))
                        return
                    }

                    val jsonResponse = ResponseParser.parseJsonObject(String(responseBody))
                    // If the body does not parse as an object, nothing is posted and the LiveData
                    // keeps its loading state.
                    jsonResponse?.let {
                        try {
                            val type = object : TypeToken<ArrayList<Application2>>() {}.type
                            val menuItems: ArrayList<Application2> = Gson().fromJson(
                                it.getJSONObject("result").getJSONArray("menu_items").toString(),
                                type
                            )

                            // The raw JSON array is read again here to find keys that Gson mapping
                            // does not expose. Index i in the array and in menuItems refer to the
                            // same entry.
                            val count = it.getJSONObject("result").getJSONArray("menu_items").length()
                            for (i in 0 until count) {
                                // When app_icondata is present, icon takes the light-mode URL and
                                // iconPath takes the dark-mode URL. Otherwise iconPath copies
                                // icon, so both modes show the same image.
                                if (it.getJSONObject("result").getJSONArray("menu_items")
                                        .getJSONObject(i).has("app_icondata")
                                ) {
                                    menuItems[i].iconData?.let { iconData ->
                                        menuItems[i].icon = iconData.iconLightModeUrl
                                        menuItems[i].iconPath = iconData.iconDarkModeUrl
                                    }
                                } else {
                                    menuItems[i].iconPath = menuItems[i].icon
                                }

                                // Each package is parsed again on its own so that
                                // apppackage_domains, when it is not null, can be applied through
                                // updateCategory.
                                val packages = it.getJSONObject("result").getJSONArray("menu_items")
                                    .getJSONObject(i).getJSONArray("app_packages")
                                val packageCount = packages.length()
                                for (j in 0 until packageCount) {
                                    val packageJson = packages.getJSONObject(j).toString()
                                    val appPackage = Gson().fromJson(packageJson, AppPackage::class.java)
                                    if (!packages.getJSONObject(j).isNull("apppackage_domains")) {
                                        appPackage.updateCategory(
                                            packages.getJSONObject(j).getString("apppackage_domains")
                                        )
                                    }
                                    // This replaces the Gson-built package at index j. It assumes
                                    // the packages list already has an entry there, since it was
                                    // built from the same array.
                                    menuItems[i].packages[j] = appPackage
                                }
                            }

                            items.addAll(menuItems)
                            // A cacheKey of -1 fetches and posts the items without caching them.
                            if (cacheKey != -1) {
                                menuItemsCache[cacheKey] = items
                            }
                            menuItemsLiveData.postValue(Resource.success(items))
                        } catch (e: Exception) {
                            // Any exception during parsing or indexing posts an error with an
                            // empty message.
                            menuItemsLiveData.postValue(Resource.error(""))
                        }
                    }
                }

                override fun onFailure(
                    statusCode: Int,
                    headers: Array<Header>?,
                    responseBody: ByteArray?,
                    error: Throwable?
                ) {
                    super.onFailure(statusCode, headers, responseBody, error)
                    menuItemsLiveData.postValue(Resource.error(""))
                }
            }
        )
    }

    fun postMenuFromCache(tabPosition: Int) {
        val cache = menuItemsCache[tabPosition]
        if (cache != null && cache.isNotEmpty()) {
            menuItemsFlow.postValue(Resource.success(cache))
        } else {
            menuItemsFlow.postValue(Resource.error("No Menu Cache"))
        }
    }

    fun postCurrentTab() {
        // The value is posted asynchronously, so it reflects currentTab at the moment of posting.
        currentTabFlow.postValue(Resource.success(currentTab))
    }

    fun setCurrentTab(tab: Int) {
        currentTab = tab
    }

    /**
     * The caller gets the Job, which lets it wait for or cancel the emission.
     */
    fun updateLocation(location: Location): Job = viewModelScope.launch {
        locationChannel.emit(LocationEvent.OnLocationUpdate(location))
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    fun hasCachedData(tabPosition: Int): Boolean {
        // Both caches must hold a non-empty list under the same position for this to be true. One
        // filled cache alone returns false.
        return menuItemsCache[tabPosition]?.isNotEmpty() == true &&
                appsCache[tabPosition]?.isNotEmpty() == true
    }

    fun fetchMenuGroups(context: Context, defaultParams: RequestParams, includeExecutiveSummary: Boolean) {
        // The same endpoint as fetchMenuItems is used, with the request told apart by the "key"
        // value.
        defaultParams.put("key", "get_menu_group_data")
        ApiClient.getWithDeveloperCheck(
            context,
            "get_application_configuration_data.json",
            defaultParams,
            object : LoadingResponseHandler(null) {
                private val items = ArrayList<HomeGroupMenu>()

                override fun onStart() {
                    super.onStart()
                    menuGroupLiveData.postValue(Resource.loading())
                }

                override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                    super.onSuccess(statusCode, headers, responseBody)
                    val errorMessage = ResponseParser.getErrorMessage(String(responseBody!!))
                    if (errorMessage != null) {
                        menuGroupLiveData.postValue(Resource.error(errorMessage))
                        return
                    }

                    val jsonResponse = ResponseParser.parseJsonObject(String(responseBody))
                    jsonResponse?.let {
                        // A response that has no "result" key posts an error with an empty
                        // message.
                        if (it.has("result")) {
                            try {
                                val type = object : TypeToken<ArrayList<HomeGroupMenu>>() {}.type
                                val groupMenuList: ArrayList<HomeGroupMenu> =
                                    Gson().fromJson(it.getJSONArray("result").toString(), type)
                                // With the flag set, the list holds at most two groups: the server
                                // group with id -2, if present, followed by the local Executive
                                // Summary group. For example, server ids [3, -2, 7] become [-2,
                                // -1].
                                if (includeExecutiveSummary) {
                                    groupMenuList.find { it.menuGroupId == -2 }?.let {
                                        items.add(it)
                                    }
                                    items.add(createExecutiveSummaryGroup())
                                } else {
                                    // Without the flag, every server group is posted in server
                                    // order.
                                    items.addAll(groupMenuList)
                                }
                                menuGroupLiveData.postValue(Resource.success(items))
                            } catch (e: Exception) {
                                menuGroupLiveData.postValue(Resource.error(""))
                                e.printStackTrace()
                            }
                        } else {
                            menuGroupLiveData.postValue(Resource.error(""))
                        }
                    }
                }

                override fun onFailure(
                    statusCode: Int,
                    headers: Array<Header>?,
                    responseBody: ByteArray?,
                    error: Throwable?
                ) {
                    super.onFailure(statusCode, headers, responseBody, error)
                    menuGroupLiveData.postValue(Resource.error(""))
                }
            }
        )
    }

    fun fetchAppsInsight(
        defaultParams: RequestParams,
        appsInsight: ArrayList<HomeInsightGroupData>,
        cacheKey: Int,
        asHighlight: Boolean,
        isNeedCustomParam: Boolean,
        isDarkMode: Boolean
    ) {
        // One request is sent for each insight group. Every pass overwrites the keys on the same
        // params object, so each request is built from the values set in its own pass.
        appsInsight.forEach { insightGroup ->
            defaultParams.put("datasource_id", Gson().toJson(insightGroup.appsDataSourceIds))
            // as_highlight is sent only for the normal view. as_executive_summary is sent, always
            // as true, only for the custom view.
            if (!isNeedCustomParam) {
                defaultParams.put("as_highlight", asHighlight)
            }
            if (isNeedCustomParam) {
                defaultParams.put("as_executive_summary", isNeedCustomParam)
            }
            defaultParams.put("app_theme", themeName(isDarkMode))
            defaultParams.put("app_id", insightGroup.appsId)

            ApiClient.getRequest("get_apps_datasource.json", defaultParams, object : LoadingResponseHandler(null) {
                override fun onStart() {
                    super.onStart()
                    appsInsightLiveData.postValue(Resource.loading())
                }

                override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                    super.onSuccess(statusCode, headers, responseBody)
                    // Unlike the other handlers, this one checks for no server error message
                    // before parsing "result".
                    val jsonResponse = ResponseParser.parseJsonObject(String(responseBody!!))
                    jsonResponse?.let {
                        try {
                            val type = object : TypeToken<ArrayList<DataSourceInsight>>() {}.type
                            val dataSourceList: ArrayList<DataSourceInsight> =
                                Gson().fromJson(it.getJSONArray("result").toString(), type)
                            // The matching group in the caller's list is updated in place, and the
                            // whole list is posted. Observers therefore see the list fill in as
                            // each response arrives.
                            insightGroup.appsDataSource = dataSourceList
                            appsInsightLiveData.postValue(Resource.success(appsInsight))
                        } catch (e: Exception) {
                            appsInsightLiveData.postValue(Resource.error("Error Occurred"))
                        }
                    }
                }

                override fun onFailure(
                    statusCode: Int,
                    headers: Array<Header>?,
                    responseBody: ByteArray?,
                    error: Throwable?
                ) {
                    super.onFailure(statusCode, headers, responseBody, error)
                }

                // This runs for every request, so with N groups the list is cached under cacheKey
                // and posted as success N times, whether or not that request succeeded.
                override fun onFinish() {
                    super.onFinish()
                    if (cacheKey != -1) {
                        appsCache[cacheKey] = appsInsight
                    }
                    appsInsightLiveData.postValue(Resource.success(appsInsight))
                }
            })
        }
    }
}
