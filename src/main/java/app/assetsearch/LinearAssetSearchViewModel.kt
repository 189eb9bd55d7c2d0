package app.assetsearch

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.asset.data.AssetRepository
import app.asset.data.PhysicalGroupRepository
import app.asset.data.useRealm
import app.db.TicketEntity
import app.events.AssetActivitySimpleValue
import app.events.Result
import app.maintenance.DependencyProvider
import app.maintenance.WelvoLixUtil
import app.maintenance.getOrSubmitNewJob
import app.ui4.EmptyStateAdapter
import cyretor.AssetListPageViewModel
import id.mit.ineom.m.android.R
import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.m.android.db.PhysicalGroup
import id.mit.ineom.m.android.model.AssetWithDetail
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import java.util.LinkedHashMap

/**
 * Keeps the ticket, form and site keys of one asset search page and uses them to check, add and
 * list assets through the repository and the default Realm; set currentPage, formId3, originSiteId
 * and secondSiteId before calling the query methods, since their defaults read these fields.
 */
class LinearAssetSearchViewModel(
    assetDataSource: AssetRepository,
    private val remoteAssetDataSource: PhysicalGroupRepository
) : AssetListPageViewModel(assetDataSource) {

    /**
     * Builds this view model from the repositories returned by DependencyProvider; any other
     * requested class is rejected.
     */
    object ViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The unchecked cast applies to the whole if/else expression, and the else branch only
            // throws, so the cast only ever sees a LinearAssetSearchViewModel.
            return if (modelClass.isAssignableFrom(LinearAssetSearchViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                LinearAssetSearchViewModel(
                    assetDataSource = DependencyProvider.getCounterStore(),
                    remoteAssetDataSource = DependencyProvider.getRemoteApi()
                )
            } else {
                throw IllegalArgumentException("This view model factory can only create `LinearAssetSearchViewModel`")
            } as T
        }
    }

    /**
     * Used as the ticket id: getTicketId returns it, the selection check matches it against
     * ticketId, and every repository query receives it as currentPage.
     */
    var currentPage: Int = 0
    /**
     * Passed as the form id to the Realm ticket lookup and to every repository query.
     */
    var formId3: Int = 0
    /**
     * Required by adding, listing and selected-asset queries; when it is null those calls throw,
     * report an error or skip their write, as described at each call.
     */
    var originSiteId: String? = null

    private val originSiteIdOrNull: String?
        get() = originSiteId

    var secondSiteId: String? = null
    var pendingSelection: EmptyStateAdapter.EmptyMarker? = null
    private val assetsFlow = MutableStateFlow<Result<List<Asset>>>(Result.loading())
    var searchText: String? = null
    var activityData: AssetActivitySimpleValue? = null

    /**
     * Backing state for physicalGroupsState, which exposes it only as a read-only Flow; clearAll
     * resets it to loading.
     */
    private val _physicalGroupsState = MutableStateFlow<Result<List<PhysicalGroup>>>(Result.loading())
    val physicalGroupsState: Flow<Result<List<PhysicalGroup>>>
        get() = _physicalGroupsState

    var groupFilter: String? = null
    var assetFilter2: String? = null
    var assetNameFilter: String? = null
    var extraFilter: String? = null

    /**
     * Each group's asset state flow, keyed by an Int; clearAll sets every entry to loading before
     * removing it.
     */
    private val groupAssetFlows = LinkedHashMap<Int, MutableStateFlow<Result<List<Asset>>>>()

    /**
     * Replaced on each emission collected by getSelectedAssetList and emptied by clearAll.
     */
    private val _selectedAssets = MutableStateFlow(emptyList<Asset>())

    val selectedAssets: Flow<List<Asset>>
        get() = _selectedAssets

    private val pendingJobs = LinkedHashMap<Int, Job>()

    override fun getFormId(): Int? {
        return 0
    }

    /**
     * The ticket id reported to the base class is the currentPage value.
     */
    override fun getTicketId(): Int? = currentPage

    override fun getActivityId(): Int? {
        return 0
    }

    fun validateNewAddedSelectableAsset(context: Context, asset: AssetWithDetail, onCheckResult: ((Boolean, String?) -> Unit)?) {
        // The job key includes the asset id, so each asset has its own key, while the three checks
        // below run in order inside one job.
        scope.getOrSubmitNewJob("validateNewAddedSelectableAsset_${asset.asset.assetId}") {
            /**
             * Sends the check result to the callback on the main thread
             */
            suspend fun dispatchCallback(onCheckResult: ((Boolean, String?) -> Unit)?, isSelectable: Boolean, message: String?) {
                if (onCheckResult != null) {
                    // Switches to the main dispatcher because the checks run on IO and the
                    // caller's callback may touch the UI.
                    withContext(Dispatchers.Main) {
                        onCheckResult(isSelectable, message)
                    }
                }
            }

            // The asset must not be selected on this page yet
            val isNotSelected = withContext(Dispatchers.IO) {
                // use closes the Realm even when the query throws, so each check opens and
                // releases its own instance.
                Realm.getDefaultInstance().use { realm ->
                    val currentTicket = realm.where(TicketEntity::class.java)
                        .equalTo("ticketId", currentPage)
                        .equalTo("formId", formId3)
                        .equalTo("siteId1", originSiteId)
                        .equalTo("siteId2", secondSiteId)
                        .findFirst()

                    // With no matching ticket, or a ticket with no asset list, the asset counts as
                    // not selected.
                    val isSelected = currentTicket?.assetList?.any { value ->
                        value.assetId == asset.asset.assetId
                    } ?: false

                    isSelected.not()
                }
            }

            // Checks stop at the first failure, which sends its message once its Realm is closed,
            // so each call reports at most one result.
            if (!isNotSelected) {
                dispatchCallback(onCheckResult, false, context.getString(R.string.text_asset_has_been_selected))
                return@getOrSubmitNewJob
            }

            // The asset must belong to one of the physical groups; an empty group list accepts any asset
            val isInGroup = withContext(Dispatchers.IO) {
                Realm.getDefaultInstance().use { realm ->
                    val physicalGroups =
                        assetDataSource.useRealm(realm) {
                            getPhysicalGroups(
                                currentPage
                            )
                        }.first()
                    // For example, an asset whose part has assetGroupId 5 passes against groups
                    // [3, 5]; a neCatalogGroup of "7" is compared as 7, while a non-numeric value
                    // such as "A7" is compared as null.
                    val isValid = physicalGroups.isEmpty() || physicalGroups.any { group ->
                        val hasSameGroupId = asset.asset.part?.assetGroupId == group.id
                        val hasSameNeCatalogGroup = asset.asset.neCatalogGroup?.toIntOrNull() == group.id

                        hasSameGroupId || hasSameNeCatalogGroup
                    }

                    isValid
                }
            }

            if (!isInGroup) {
                dispatchCallback(onCheckResult, false, context.getString(R.string.text_asset_is_not_within_the_defined_group))
                return@getOrSubmitNewJob
            }

            // The asset must not be selected by another related activity
            val notSelectedInOtherActivity = withContext(Dispatchers.IO) {
                Realm.getDefaultInstance().use { realm ->
                    val relatedActivitiesData =
                        assetDataSource.useRealm(realm) {
                            // If originSiteId or relatedAssetActivityId is null, useRealm yields
                            // null, and the elvis below returns true from withContext, so this
                            // check passes without querying.
                            getRelatedActivities(
                                currentPage,
                                formId3,
                                originSiteId ?: return@useRealm null,
                                secondSiteId,
                                activityData?.relatedAssetActivityId ?: return@useRealm null
                            )
                        }?.first() ?: return@withContext true

                    // Fails when any asset recorded for the related activity has the same assetId.
                    val hasSelected = relatedActivitiesData.any { data -> data.assetId == asset.asset.assetId }
                    hasSelected.not()
                }
            }

            if (!notSelectedInOtherActivity) {
                dispatchCallback(onCheckResult, false, context.getString(R.string.text_asset_has_been_selected_in_other_activity))
                return@getOrSubmitNewJob
            }

            // Reached only when all three checks pass; no message is sent with success.
            dispatchCallback(onCheckResult, true, null)
        }
    }

    /**
     * Add selectable asset in current page
     */
    fun addSelectableAsset(asset: AssetWithDetail, onAddingFinished: (() -> Unit)?) {
        // The key is the same for every asset, unlike the validation job's key.
        scope.getOrSubmitNewJob("addSelectableAsset") {
            // Copied into a local val so the later saveAssetDetail call uses a non-null value even
            // if the property changes while the job runs.
            val activityData = this@LinearAssetSearchViewModel.activityData ?: throw IllegalStateException(
                "Activity data is still null, thus can't add selectable asset"
            )
            // Without a part, the job logs and returns before any write, and onAddingFinished is
            // not called.
            val part = WelvoLixUtil.getAssetPart(asset.asset)
                ?: run {
                    Log.w("ADD_ASSET", "Can't get part from asset of $asset")
                    return@getOrSubmitNewJob
                }

            // Applies the part and site to the asset before it is stored, so addAsset receives the
            // updated asset.
            WelvoLixUtil.AssetPartUpdater.instance.applyPartAndSite(asset.asset, part)

            withContext(Dispatchers.IO) {
                Realm.getDefaultInstance().use { realm ->
                    val affectedRows = assetDataSource.useRealm(realm) {
                        addAsset(
                            currentPage,
                            formId3,
                            originSiteId ?: return@useRealm null,
                            secondSiteId,
                            asset.asset,
                        )
                    }

                    affectedRows?.let {
                        // The asset's group is upserted from the part's id, name and code, so
                        // inserting the same group twice replaces it rather than failing.
                        val physicalGroup = PhysicalGroup(part.assetGroupId)
                        physicalGroup.name = part.assetGroupName
                        physicalGroup.code = part.assetGroupCode

                        realm.executeTransaction {
                            it.insertOrUpdate(physicalGroup)
                        }

                        // Saved in the same Realm instance after the group transaction commits.
                        WelvoLixUtil.AssetPartUpdater.instance.saveAssetDetail(
                            realm,
                            assetData = asset,
                            siteId1 = currentPage,
                            formId = formId3,
                            tobdActivityId = activityData.relatedAssetActivityId
                        )
                    }
                }
            }

            // Runs after the IO block returns, including when addAsset was skipped because
            // originSiteId was null.
            onAddingFinished?.invoke()
        }
    }

    /**
     * Loads all available assets of the current ticket into the default asset list
     */
    fun getAllAvailableAssets(
        currentPage: Int = this.currentPage,
        originSiteId: String? = this.originSiteIdOrNull,
        secondSiteId: String? = this.secondSiteId,
        formId: Int = this.formId3,
    ) = scope.getOrSubmitNewJob("getAllAvailableAssets") {
        // Observers see loading first, then either the result or the error.
        defaultAssetList.value = Result.loading()
        defaultAssetList.value = try {
            Result.success(assetDataSource.getAssetsByTicket(
                currentPage = currentPage,
                formId = formId,
                originSiteId = originSiteId ?: throw IllegalArgumentException("Can't query available asset in group without `originSiteId` (current value is null)."),
                secondSiteId = secondSiteId,
                equipmentGroupId = 0
            ).first())
        } catch (e: Exception) {
            Result.error(exception = e)
        }
    }

    /**
     * Query selected asset list for current activity
     */
    fun getSelectedAssetList(
        originSiteId: String? = this.originSiteIdOrNull,
        secondSiteId: String? = this.secondSiteId,
        currentPage: Int = this.currentPage,
        formId: Int = this.formId3,
        relatedAssetActivityId: Int = this.activityData?.relatedAssetActivityId ?: 0
    ): Job {
        // Checked before the job is submitted, so a null originSiteId throws to the caller instead
        // of inside the coroutine.
        val originSiteId = originSiteId ?: throw IllegalStateException("`originSiteId` can't be null")
        return scope.getOrSubmitNewJob("getSelectedAssetList") {
            // collect keeps the job running and replaces selectedAssets on each emission, keeping
            // only the Asset of each row.
            assetDataSource.getSelectedAssetByActivity(
                currentPage = currentPage,
                formId = formId,
                originSiteId = originSiteId,
                secondSiteId = secondSiteId,
                relatedAssetActivityId = relatedAssetActivityId,
            ).collect { assetList ->
                _selectedAssets.value = assetList.map { value ->
                    value.asset
                }
            }
        }
    }

    /**
     * Clear all data of current view model
     */
    fun clearAll() {
        this._physicalGroupsState.value = Result.loading()

        // Existing collectors of each group flow receive loading before the map drops its
        // reference to that flow.
        groupAssetFlows.forEach { entry ->
            entry.value.value = Result.loading()
        }

        groupAssetFlows.clear()
        // defaultAssetList and the id and filter fields keep their values.
        _selectedAssets.value = emptyList()
    }
}
