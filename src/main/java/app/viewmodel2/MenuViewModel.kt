package app.viewmodel2

import android.os.Handler
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.json.ApiClient
import api.json.ResponseParser
import app.model4.Application2
import app.model4.AppPackage
import app.model4.DataSource
import app.model4.DiscussEvent
import app.model4.MenuGroup
import app.model4.MenuGroupModel
import app.model4.Resource
import app.ticket.ServerResponseParser
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.loopj.android.http.RequestParams
import cz.msebera.android.httpclient.Header
import util.ExceptionUtils
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.m.android.db.helper.RealmHelper
import io.realm.RealmList
import io.realm.RealmResults
import java.util.ArrayList
import java.util.Calendar
import kotlin.math.ceil

class MenuViewModel(private val realmHelper: RealmHelper) : ViewModel() {
    val menuState: MutableLiveData<Resource<ArrayList<MenuGroupModel>>> = MutableLiveData()

    val pinnedEvents = SingleLiveEvent<Application2>()
    val unpinnedEvents = SingleLiveEvent<Application2>()
    val widgetSizeEvents = SingleLiveEvent<Application2>()
    val messageEvents = SingleLiveEvent<Resource<String>>()
    val hiddenEvents = SingleLiveEvent<Application2>()
    val unhiddenEvents = SingleLiveEvent<Application2>()

    private val menuGroups: ArrayList<MenuGroupModel> = ArrayList()
    private val menus: ArrayList<MenuGroup> = ArrayList()
    /**
     * Unmanaged list rebuilt on every buildFavoriteGroup call.
     */
    private val favoriteApps: RealmList<Application2> = RealmList()

    private var offset: Int = 0
    private var dataSourceCount: Int = 0
    private var loading: Boolean = false

    /**
     * Loops through the [DiscussEvent] records sorted by date, finds the matching visible
     * [Application2] for each one and collects them into the favorite group.
     * @return the favorite group
     */
    private fun buildFavoriteGroup(): MenuGroupModel {
        val results: RealmResults<DiscussEvent>
        // Sorted ascending, so the oldest pinned app comes first. Pinned records share their id
        // with the app (see hideMenuAppAndSync). Hidden or missing apps are skipped.
        results = realmHelper.getRealm().where(DiscussEvent::class.java).sort("date").findAll()
        favoriteApps.clear()
        for (result in results) {
            val app: Application2?
            app = realmHelper.getRealm().where(Application2::class.java)
                .equalTo("id", result.id).equalTo("isHidden", false).findFirst()
            if (app != null) {
                favoriteApps.add(app)
            }
        }
        val favoriteGroup = MenuGroupModel()
        favoriteGroup.menuGroupLabel = "Favorite"
        favoriteGroup.orientation = 1
        // Copied into a new ArrayList so the next favoriteApps.clear() does not empty a group that
        // was already published.
        favoriteGroup.menuItems = ArrayList(favoriteApps)
        favoriteGroup.width = 4
        favoriteGroup.height = 1
        return favoriteGroup
    }

    // Set grid span layout to right size
    private fun updateGroupLayout(menuGroups: ArrayList<MenuGroupModel>) {
        val listSize: Int
        listSize = menuGroups.size
        // Number of columns per grid row
        val maxSpan: Int
        maxSpan = 4
        // Check for every menuGroup in listGroup and set to right layout
        var isEmpty = true
        // Starts at 1 so the favorite group at index 0 keeps its fixed 4x1 size and never counts
        // toward emptiness. For example, 9 items over 4 columns gives ceil(2.25) = 3 rows.
        for (i in 1 until listSize) {
            // Assign width capacity per row
            menuGroups[i].width = maxSpan
            // Grid height calculation
            menuGroups[i].height =
                ceil( (menuGroups[i].menuItems.size.toDouble() / maxSpan).toDouble()).toInt()
            // Any non-empty group besides the favorite group means there is something to show
            if (menuGroups[i].menuItems.isNotEmpty()) {
                isEmpty = false
            }
        }
        // When only the favorite group has items, an empty list is published, so favorites alone
        // are never shown.
        if (isEmpty) {
            menuState.setValue(Resource.success(ArrayList()))
        } else {
            menuState.setValue(Resource.success(menuGroups))
        }
    }

    /**
     * To load Menu from server to internal database using GSON
     * @param params request params
     */
    private fun fetchMenus(params: RequestParams) {
        ApiClient.getRequest(ServerResponseParser.getMenuDataFile(), params,
            object : LoadingResponseHandler(null) {
                override fun onFailure(
                    statusCode: Int,
                    headers: Array<Header>?,
                    responseBody: ByteArray?,
                    error: Throwable?
                ) {
                    super.onFailure(statusCode, headers, responseBody, error)
                    Log.d(
                        "APPS_VIEWMODEL",
                        "error message: " + ExceptionUtils.getStackTrace(error)
                    )
                }

                override fun onFinish() {
                    super.onFinish()

                    // onFinish runs on success and failure alike. When nothing was shown yet but
                    // realm now holds menu groups, loadMenus rebuilds them from realm.
                    if (menuGroups.size <= 1 &&
                        realmHelper.getRealm().where(MenuGroup::class.java).count() > 0) {
                        loadMenus(params);
                    }
                }

                // On success, read server response and cast into Realm Object for local database
                override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?
                ) {
                    super.onSuccess(statusCode, headers, responseBody)
                    try {
                        // A null body throws here and is only logged by the catch below. Groups
                        // already written stay in realm.
                        val responseStr = String(responseBody!!, Charsets.UTF_8)
                        val jsonObject = ResponseParser.toJsonObject(responseStr)
                        if (jsonObject != null) {
                            if (jsonObject.has("menusv3")) {
                                // array of menu element
                                val menusv3JSONArray = jsonObject.getJSONArray("menusv3")
                                // ID of each Group stored to delete non-existent groups on local
                                val arrayMenuGroupID = Array(menusv3JSONArray.length()) { 0 }
                                // ID of each menuItem stored to delete non-existent menuItems on local
                                val arrAppId = ArrayList<Int>()
                                // Clear old menu
                                menus.clear()
                                // For each menu group
                                for (i in 0 until menusv3JSONArray.length()) {
                                    // ####READ JSON pick Menu Group into java object
                                    val menuGroup2 = Gson().fromJson(
                                        menusv3JSONArray.getJSONObject(i).toString(),
                                        MenuGroup::class.java
                                    )
                                    // Add fetched group id to the ID Collections
                                    arrayMenuGroupID[i] = menuGroup2.groupId
                                    // ####READ JSON access list of item
                                    val menuItemsArray = menusv3JSONArray.getJSONObject(i)
                                        .getJSONArray("menu_items")
                                    for (j in 0 until menuItemsArray.length()) {
                                        // ####READ JSON access and cast onto each menuItem
                                        val application = Gson().fromJson(
                                            menuItemsArray.getJSONObject(j)
                                                .toString(), Application2::class.java
                                        )
                                        // For deleting non-existent menuItem when sync
                                        arrAppId.add(application.id)
                                        // iconData must be non-null in every menu item, or parsing
                                        // stops at this item.
                                        application.iconPath = application.iconData.path
                                        application.icon = application.iconData.icon
                                        application.setSortOrder(menuGroup2.groupId)

                                        // Retain local hide state into new application
                                        val currentState = realmHelper.getRealm()
                                            .where(Application2::class.java).equalTo("id", application.id).findFirst()
                                        if (currentState != null) {
                                            // The server object replaces the stored one, so
                                            // without copying the flag a sync would unhide every
                                            // app the user had hidden.
                                            application.isHidden = currentState.isHidden
                                        }

                                        // The data sources are parsed again from "app_datasource"
                                        // as a RealmList. getJSONArray throws if that key is
                                        // absent, and groups written before the throw stay stored.
                                        if (!application.dataSources.isNullOrEmpty()) {
                                            // Accumulates across fetchMenus calls; only
                                            // refreshMenus resets it to 0.
                                            dataSourceCount++
                                            // reading inside menuItems
                                            val dataSourceArray =
                                                menuItemsArray.getJSONObject(j)
                                                    .getJSONArray("app_datasource")
                                            // Typetokener workarounds for storing in RealmList
                                            val listType =
                                                object : TypeToken<RealmList<DataSource>>(
                                                ) {
                                                }.type
                                            // Parse data sources into a RealmList
                                            val res = Gson().fromJson<RealmList<DataSource>>(
                                                dataSourceArray.toString(),
                                                listType
                                            )
                                            application.dataSources = res
                                        }

                                        // reading inside menuItem
                                        val packageArray =
                                            menuItemsArray.getJSONObject(j)
                                                .getJSONArray("app_packages")
                                        // For each appPackage
                                        for (k in 0 until packageArray.length()) {
                                            // ####READ JSON access and cast onto each appPackage
                                            val appPackage = Gson().fromJson(
                                                packageArray.getJSONObject(k)
                                                    .toString(), AppPackage::class.java
                                            )
                                            // isNull is true for both a missing key and a JSON
                                            // null, so getJSONArray is only reached when a value
                                            // exists.
                                            if (!packageArray.getJSONObject(k).isNull("apppackage_domains")) {
                                                val catArray = packageArray.getJSONObject(k)
                                                    .getJSONArray("apppackage_domains")
                                                appPackage.setCategory(catArray.toString())
                                                Log.d("APPS_VIEWMODEL", "domains: $catArray")
                                            }

                                            // Assigns by index, so the packages list Gson parsed
                                            // must already hold at least k + 1 entries, or this
                                            // throws. The outer catch then aborts the rest of the
                                            // sync.
                                            application.packages[k] = appPackage
                                        }
                                        // Same rule as packages: items2 must already hold index j
                                        // from the Gson parse of the group.
                                        menuGroup2.items2[j] = application
                                    }
                                    // ####Write into database
                                    realmHelper.getRealm().executeTransaction { realm ->
                                        realm.X(
                                            menuGroup2)}
                                    // ####Assign access to updated menuGroup2 to stored menus
                                    menus.add(menuGroup2)
                                }
                                // Remove deleted menuItem if server has returned more than 0 item
                                if (arrAppId.size > 0) {
                                    val deletedApps = realmHelper.getRealm().where(
                                        Application2::class.java
                                    ).not()
                                        .`in`("id", arrAppId.toTypedArray()).findAll()
                                    // Each deletion runs in its own transaction, so a failure
                                    // leaves the earlier deletions committed.
                                    for (deletedApp in deletedApps) {
                                        realmHelper.getRealm()
                                            .executeTransaction { deletedApp.deleteFromRealm() }
                                    }
                                }
                                // Remove deleted group if server has returned more than 0 group
                                if (arrayMenuGroupID.size != 0) {
                                    val deletedMenuGrop = realmHelper.getRealm().where(
                                        MenuGroup::class.java
                                    ).not().`in`("menuGroupId", arrayMenuGroupID).findAll()
                                    for (groupToBeDeleted in deletedMenuGrop) {
                                        realmHelper.getRealm()
                                            .executeTransaction { groupToBeDeleted.deleteFromRealm() }
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Log.d(
                            "APPS_VIEWMODEL",
                            "error message: " + ExceptionUtils.getStackTrace(e)
                        )
                    }
                }
            })
    }

    private fun syncHiddenApps(params: RequestParams) {
        val hideApps = realmHelper.getRealm().where(Application2::class.java).equalTo("isHidden", true).findAll()
        val ids = ArrayList<Int?>()
        for (app in hideApps) {
            ids.add(app.id)
        }
        // send app ids to backend to update user settings.
        params.put("type", "HIDE")
        // Sends every hidden app id as a JSON array, for example [3,7], not just the one that
        // changed.
        params.put("data", Gson().toJson(ids))
        ApiClient.getRequest("set_apps_setting.json", params,
            HideCallback()
        )
    }

    class HideCallback : LoadingResponseHandler(null)

    private fun syncPinnedApps(params: RequestParams) {
        val pinnedApps = realmHelper.getRealm().where(DiscussEvent::class.java).findAll()
        val ids = ArrayList<Int?>()
        for (discussEvent in pinnedApps) {
            ids.add(discussEvent.id)
        }
        // send discussEvent ids to backend to update user settings.
        params.put("type", "PIN")
        /**
         * Sends every pinned record id, which equals the app id, as a JSON array.
         */
        params.put("data", Gson().toJson(ids))
        ApiClient.getRequest("set_apps_setting.json", params,
            PinCallback()
        )
    }

    class PinCallback : LoadingResponseHandler(null)

    fun updateWidget(appId: Int, dataSourceId: Int, width: Int, height: Int, params: RequestParams) {
        val app = realmHelper.getRealm().where(
            Application2::class.java
        ).equalTo("id", appId).findFirst()
        val dataSource =
            realmHelper.getRealm().where(
                DataSource::class.java
            ).equalTo("dataSourceId", dataSourceId).findFirst()
        // reset all default widget
        realmHelper.getRealm().executeTransaction { realm ->
            if (app != null) {
                for (item in app.dataSources) {
                    item.isAsDefault = false
                }
                app.width = width
                app.height = height
            }
            dataSource?.isAsDefault = true
        }
        val dataSources = realmHelper.getRealm().where(
            DataSource::class.java
        ).equalTo("asDefault", true).findAll()
        val data = ArrayList<WidgetData>()
        for (item in dataSources) {
            // Every default data source must link at least one application, or this throws and
            // nothing is sent.
            val id = item.typedApplications[0]!!.id
            val dataSourceId = item.dataSourceId
            data.add(WidgetData(id, dataSourceId))
        }
        // send app ids and datasource ids to backend to update user settings.
        params.put("type", "WIDGET")
        /**
         * Gson serializes the private field names, for example [{"app_id":5,"datasource_id":12}].
         */
        params.put("data", Gson().toJson(data))
        ApiClient.getRequest("set_apps_setting.json", params,
            WidgetCallback()
        )
        if (app != null) {
            widgetSizeEvents.setValue(app)
        }
    }

    class WidgetCallback : LoadingResponseHandler(null)

    class WidgetData(private val app_id: Int, private val datasource_id: Int) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is WidgetData) return false
            return app_id == other.app_id && datasource_id == other.datasource_id
        }

        override fun hashCode(): Int {
            var result = app_id
            // For app_id 2 and datasource_id 3 this gives 31 * 2 + 3 = 65.
            result = 31 * result + datasource_id
            return result
        }

        override fun toString(): String {
            return "WidgetData(app_id=$app_id, datasource_id=$datasource_id)"
        }
    }

    fun sendEmail(email: String, params: RequestParams) {
        messageEvents.setValue(Resource.loading())
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one. Success follows loading after 600 ms.
        Handler().postDelayed(
            { messageEvents.setValue(Resource.success("success")) },
            600L
        )
    }

    /**
     * Rebuilds the menu groups from realm and publishes them through [menuState], then fetches
     * the menus from the server.
     * @param params request params
     */
    fun loadMenus(params: RequestParams) {
        // Indicate loading state onto currently picked viewpager
        menuState.setValue(Resource.loading())
        // reset menuGroup to prevent duplicate menu groups
        menuGroups.clear()
        // Build the favorite button as 1st menugroup
        menuGroups.add(buildFavoriteGroup())

        // Add the stored menu groups sorted by date
        val groups = realmHelper.getRealm().where(MenuGroup::class.java).sort("date").findAll()
        for (group in groups) {
            if (group != null) {
                val items = ArrayList(group.items2)
                // Create menugroup model from existing realm menu group
                val menuGroup = MenuGroupModel(
                    group.groupId,
                    group.label3,
                    group.orientation,
                    items,
                    group.priority2,
                    group.height,
                    group.width
                )
                menuGroups.add(menuGroup)
            }
        }
        // Check again for invisible menu on each group of menuGroup
        if (menuGroups.size > 1) {
            for (menuGroup in menuGroups) {
                // Iterates a copy so removing from menuItems during the loop does not throw
                // ConcurrentModificationException.
                val list = ArrayList(menuGroup.menuItems)
                for (model in list) {
                    if (model.isHidden) {
                        menuGroup.menuItems.remove(model)
                    }
                }
            }
            // Update menu grid based of the updated list
            updateGroupLayout(menuGroups)
        }
        // fetch menu from server after viewpager has been build to catch any update
        fetchMenus(params)
    }

    fun pinMenuApp(menuApp: Application2, params: RequestParams) {
        // Retrieve app from realm
        val app: Application2? = realmHelper.getRealm().where(Application2::class.java).equalTo("id",menuApp.id).findFirst()

        realmHelper.getRealm().executeTransaction {
            // An id not found in realm is ignored without any event.
            if (app != null) {
                // mark the app as hidden
                app.isHidden = true;
            }
        }

        // Refresh all pages to cut out all hidden apps
        if (menuGroups.size > 1) {
            var index = 0
            for (menuGroup in menuGroups) {
                // the first group drops every hidden app, the others only their own hidden apps
                var hiddenApps: RealmResults<Application2>? = null
                // The favorite group mixes apps from every group, so it drops all hidden apps.
                // Each other group queries only the hidden apps linked to its own menuGroupId.
                if (index == 0) {
                    hiddenApps = realmHelper.getRealm().where(
                        Application2::class.java
                    )
                        .equalTo("isHidden", true).findAll()
                } else {
                    hiddenApps = realmHelper.getRealm().where(
                        Application2::class.java
                    ).equalTo(
                        "menuGroup.menuGroupId", menuGroup.menuGroupId
                    ).equalTo("isHidden", true).findAll()
                }
                menuGroup.menuItems.removeAll(hiddenApps!!)
                index++
            }
            // Update groupLayout
            updateGroupLayout(menuGroups)
            // send hidden id to server to update the hidden value at server.
            syncHiddenApps(params)

        }
    }

    /**
     * Fetches the app from realm, marks it hidden, posts it to [pinnedEvents] and syncs the
     * hidden apps to the server.
     * @param menuApp app whose id is looked up.
     * @param params request params.
     */
    fun pinMenuAppAndSync(menuApp: Application2, params: RequestParams) {
        val app = realmHelper.getRealm().where(
            Application2::class.java
        ).equalTo("id", menuApp.id).findFirst()
        realmHelper.getRealm().executeTransaction { realm ->
            if (app != null) {
                app.isHidden = true
                // setValue must run on the main thread; observers are notified while the
                // transaction is still open.
                pinnedEvents.setValue(app)
            }
        }
        syncHiddenApps(params)
    }

    fun hideMenuAppAndSync(menuApp: Application2, params: RequestParams) {
        realmHelper.getRealm().executeTransaction { realm ->
            // create new DiscussEvent into realm from menu item
            val current_order =
                realmHelper.getRealm().createObject(DiscussEvent::class.java, menuApp.id )
            // buildFavoriteGroup sorts by this date, so the newest pinned app appears last.
            current_order.setDate(Calendar.getInstance().time)
            realm.X(current_order)
        }
        val app = realmHelper.getRealm().where(
            Application2::class.java
        ).equalTo("id", menuApp.id).findFirst()
        realmHelper.getRealm().executeTransaction { realm ->
            // update realm state
            if (app != null) {
                app.setPinned(true)
                hiddenEvents.setValue(app)
            }
        }
        // send app ids to backend to update user settings.
        syncPinnedApps(params)
    }

    /**
     * Resets the counters and fetches the menus from the server, then rebuilds the menu groups
     * from realm.
     */
    fun refreshMenus(params: RequestParams) {
        // initialize identifier result container
        offset = 0
        dataSourceCount = 0
        // notify mobile activity to indicate loading state on menu page
        menuState.setValue(Resource.loading())
        // Fetch menu from server
        ApiClient.getRequest(ServerResponseParser.getMenuDataFile(), params,
            object : LoadingResponseHandler(null) {
                override fun onFailure(
                    statusCode: Int,
                    headers: Array<Header>?,
                    responseBody: ByteArray?,
                    error: Throwable?
                ) {
                    super.onFailure(statusCode, headers, responseBody, error)
                    Log.d(
                        "APPS_VIEWMODEL",
                        "error message: " + ExceptionUtils.getStackTrace(error)
                    )
                    menuState.setValue(
                        Resource.error("", null)
                    )
                }

                // Runs on failure too, so the groups already stored are rebuilt and published
                // after onFailure's error state.
                override fun onFinish() {
                    super.onFinish()
                    // reset menuGroup to prevent duplicate menu groups
                    menuGroups.clear()
                    // Build the favorite button as 1st menugroup
                    val favoriteGroup = buildFavoriteGroup()
                    menuGroups.add(favoriteGroup)

                    // query menu group from db.
                    val groups =
                        realmHelper.getRealm().where(MenuGroup::class.java).sort("date").findAll()
                    for (group in groups) {
                        if (group != null) {
                            // populate menu items to list.
                            val items = ArrayList(group.items2)

                            // Create menugroup model from existing realm menu group
                            val menuGroup = MenuGroupModel(
                                group.groupId,
                                group.label3,
                                group.orientation,
                                items,
                                group.priority2,
                                group.height,
                                group.width
                            )
                            menuGroups.add(menuGroup)
                        }
                    }
                    // Check again for invisible menu on each group of menuGroup
                    for (menuGroup in menuGroups) {
                        val list = ArrayList(menuGroup.menuItems)
                        for (model in list) {
                            if (model.isHidden) {
                                menuGroup.menuItems.remove(model)
                            }
                        }
                    }
                    // Update menu grid based of the updated list
                    updateGroupLayout(menuGroups)
                }

                override fun onSuccess(
                    statusCode: Int,
                    headers: Array<Header>?,
                    responseBody: ByteArray?
                ) {
                    super.onSuccess(statusCode, headers, responseBody)
                    try {
                        val responseStr = String(responseBody!!, Charsets.UTF_8)
                        val jsonObject = ResponseParser.toJsonObject(responseStr)
                        if (jsonObject != null) {
                            if (jsonObject.has("menusv3")) {
                                // array of menu element
                                val menusv3JSONArray = jsonObject.getJSONArray("menusv3")
                                // ID of each Group stored to delete non-existent groups on local
                                val arrayMenuGroupID = Array(menusv3JSONArray.length()) { 0 }
                                // ID of each menuItem stored to delete non-existent menuItems on local
                                val arrAppId = ArrayList<Int>()
                                // Clear old menu
                                menus.clear()
                                // For each menu group
                                for (i in 0 until menusv3JSONArray.length()) {
                                    // ####READ JSON pick Menu Group into java object
                                    val menuGroup = Gson().fromJson(
                                        menusv3JSONArray.getJSONObject(i).toString(),
                                        MenuGroup::class.java
                                    )
                                    // Add fetched group id to the ID Collections
                                    arrayMenuGroupID[i] = menuGroup.groupId
                                    // Update the date for rebuilding menu
                                    menuGroup.setDate(Calendar.getInstance().time)

                                    // ####READ JSON access array of menu item
                                    val menuItemsArray = menusv3JSONArray.getJSONObject(i)
                                        .getJSONArray("menu_items")
                                    for (j in 0 until menuItemsArray.length()) {
                                        // ####READ JSON access and cast onto each menuItem
                                        val application = Gson().fromJson(
                                            menuItemsArray.getJSONObject(j)
                                                .toString(), Application2::class.java
                                        )
                                        application.iconPath = application.iconData.path
                                        application.icon = application.iconData.icon
                                        // For deleting non-existent menuItem when sync
                                        arrAppId.add(application.id)
                                        application.setSortOrder(menuGroup.groupId)

                                        // Retain local hide state into new application
                                        val currentState = realmHelper.getRealm()
                                            .where(Application2::class.java).equalTo("id", application.id).findFirst()
                                        if (currentState != null) {
                                            application.isHidden = currentState.isHidden
                                        }
                                        if (!application.dataSources.isNullOrEmpty()) {
                                            dataSourceCount++
                                            // reading inside menuItems
                                            val dataSourceArray =
                                                menuItemsArray.getJSONObject(j)
                                                    .getJSONArray("app_datasource")
                                            // Typetokener workarounds for storing in RealmList
                                            val listType =
                                                object : TypeToken<RealmList<DataSource>>(
                                                ) {
                                                }.type
                                            // Parse data sources into a RealmList
                                            val res = Gson().fromJson<RealmList<DataSource>>(
                                                dataSourceArray.toString(),
                                                listType
                                            )
                                            application.dataSources = res
                                        }

                                        // reading inside menuItem
                                        val packageArray =
                                            menuItemsArray.getJSONObject(j)
                                                .getJSONArray("app_packages")
                                        // For each appPackage
                                        for (k in 0 until packageArray.length()) {
                                            // ####READ JSON access and cast onto each appPackage
                                            val appPackage = Gson().fromJson(
                                                packageArray.getJSONObject(k)
                                                    .toString(), AppPackage::class.java
                                            )
                                            if (!packageArray.getJSONObject(k).isNull("apppackage_domains")) {
                                                val catArray = packageArray.getJSONObject(k)
                                                    .getJSONArray("apppackage_domains")
                                                appPackage.setCategory(catArray.toString())
                                            }
                                            application.packages[k] = appPackage
                                        }
                                        menuGroup.items2[j] = application
                                    }
                                    // ####Write into database

                                    realmHelper.getRealm().executeTransaction { realm -> realm.X(menuGroup) }
                                    menus.add(menuGroup)
                                }
                                // Remove deleted menuItem if server has returned more than 0 item
                                if (arrAppId.size > 0) {
                                    val deletedApps = realmHelper.getRealm().where(
                                        Application2::class.java
                                    ).not().`in`(
                                        "id", arrAppId.toTypedArray()
                                    ).findAll()
                                    for (deletedApp in deletedApps) {
                                        realmHelper.getRealm()
                                            .executeTransaction { deletedApp.deleteFromRealm() }
                                    }
                                }
                                // Remove groups the server no longer returns
                                val deletedMenuGrop = realmHelper.getRealm().where(
                                    MenuGroup::class.java
                                ).not().`in`("menuGroupId", arrayMenuGroupID).findAll()
                                for (menuGroup in deletedMenuGrop) {
                                    realmHelper.getRealm()
                                        .executeTransaction { menuGroup.deleteFromRealm() }
                                }
                            }
                        } else {
                            menuState.setValue(Resource.error("", null))
                        }
                    } catch (e: Exception) {
                        Log.d(
                            "APPS_VIEWMODEL",
                            "error message: " + ExceptionUtils.getStackTrace(e)
                        )
                        menuState.setValue(
                            Resource.error("", null)
                        )
                    }
                }
            })
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun unpinMenuApp(menuApp: Application2, params: RequestParams) {
        // Retrieve app from realm
        val app: Application2? = realmHelper.getRealm().where(Application2::class.java).equalTo("id",menuApp.id).findFirst()

        realmHelper.getRealm().executeTransaction {
            if (app != null) {
                // mark the app as visible again
                app.isHidden = false;
                unpinnedEvents.setValue(app)
            }
        }
        syncHiddenApps(params)
    }

    fun unhideMenuApp(menuApp: Application2, params: RequestParams) {
        // Retrieve the pinned record and the app from realm
        val discussEvent = realmHelper.getRealm().where(DiscussEvent::class.java).equalTo("id", menuApp.id).findFirst()
        val app: Application2? = realmHelper.getRealm().where(Application2::class.java).equalTo("id",menuApp.id).findFirst()

        realmHelper.getRealm().executeTransaction {
            if (discussEvent != null) {
                // delete from local pinned menu
                discussEvent.deleteFromRealm()
            }
            if (app != null) {
                app.setPinned(false);
                unhiddenEvents.setValue(app)
            }
        }
        syncPinnedApps(params)
    }

}
