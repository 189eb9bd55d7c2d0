/*
 * Backs an asset detail screen for resource management: it keeps the ticket form, the selected
 * asset list, the activity form state, the validation structure, the page mode and status and the
 * review list in state flows, and combines them into pager items for the base class. Selecting or
 * deselecting an asset first persists the change through the asset repository and FormStore or
 * ResMgmtUtil, then updates the in-memory asset list. Most actions read formTicketData and
 * formStateFlow and return early while either is null, so both must be set before anything else
 * works. Batch checks fetch form structures for DEFAULT assets, then check and flag ETSA assets,
 * reporting progress and a final status through LoopjResponseCallback. Long-running collectors
 * start through jobScope.getJob under the name keys in the companion object.
 */
package id.mit.ineom.mobile.android.features.corrective_maintenance.arch.ui.pages.detail

import app.base2.BaseActivity
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.maintenance.AssetIdListener
import app.maintenance.JsonHelper
import app.maintenance.FormJsonUtil
import app.maintenance.FormStore
import app.maintenance.JobManagerImpl
import app.maintenance.LoopjResponseCallback
import app.maintenance.LoopjResponseData
import maintenance.ResMgmtUtil
import app.maintenance.WelvoLixUtil
import app.component.AssetActDetailFormPagerItemData
import app.component.FormPagerItemData
import app.component.FormValidationResult
import app.asset.data.AssetRepository
import app.form.convert.FormDataSourceHolder
import app.asset.data.PhysicalGroupRepository
import app.asset.data.RemoteFormDataSource
import app.events.ActivityFieldSet
import app.events.AssetActivitySimpleValue
import app.events.FormValidationResult.FormValidationResultExtensions.isNonEmptyAllValid
import app.events.Result
import app.maintenance2.FieldValueDataSource
import app.form3.FormState
import app.form3.FormState2
import app.form3.TicketForm
import id.mit.ineom.m.android.R
import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.model.AssetWithDetail
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.list.ItemListAdapter
import app.list.ItemListAdapter.ListItem
import app.welvolix.base.ResourceManagementFormActivityV2BaseViewModel
import app.workorder.model.CheckActivityStatusResponse

/**
 * Also acts as an AssetIdListener, so an asset id chosen elsewhere deselects the matching selected
 * asset through onAssetIdSelected.
 */
open class ResourceManagementAssetDetailViewModel(
  internal val realm : Realm,
  assetDataSource : AssetRepository,
  remoteAssetDataSource : PhysicalGroupRepository,
  formDataSource : FieldValueDataSource<FormState, FormState2>,
  remoteFormDataSource : RemoteFormDataSource,
  getMaintenanceFormCollectionIdList : FormDataSourceHolder,
  headerSelector : ((TicketForm) -> String)? = null) :
  ResourceManagementFormActivityV2BaseViewModel(
    getMaintenanceFormCollectionIdList,
    headerSelector),
  AssetIdListener
{

  // Constructor parameters are kept as properties: assetDataSource records selection in
  // setSelectedAsset, and remoteFormDataSource fetches per-asset form structures.
  internal val assetDataSource : AssetRepository = assetDataSource
  internal val remoteAssetDataSource : PhysicalGroupRepository = remoteAssetDataSource
  private val formDataSource : FieldValueDataSource<FormState, FormState2> = formDataSource
  private val remoteFormDataSource : RemoteFormDataSource = remoteFormDataSource

  private val headerState : MutableStateFlow<String?> = MutableStateFlow<String?>(null)
  val formStructureFlow : StateFlow<List<FormValidationResult>?> get() = formStructureState
  // Holds one validation entry per selected asset; null means not yet computed, and
  // initAssetActivityFormValidation resets it to null before rebuilding.
  private val formStructureState : MutableStateFlow<List<FormValidationResult>?> = MutableStateFlow<List<FormValidationResult>?>(null)
  // Public and mutable, so the screen sets the activity form (form id, donor and acceptor site,
  // related activity id) that most methods here need.
  val formStateFlow : MutableStateFlow<AssetActivitySimpleValue?> = MutableStateFlow<AssetActivitySimpleValue?>(null)
  // Status fields read only by exportAssetForm, which does nothing while this is null.
  val assetStatusFlow : MutableStateFlow<ActivityFieldSet?> = MutableStateFlow<ActivityFieldSet?>(null)
  val pageModeFlow : StateFlow<Int> get() = pageMode
  // Starts at 1 and feeds the pager items, the selected-asset collector and the on-start
  // collector.
  private val pageMode : MutableStateFlow<Int> = MutableStateFlow<Int>(1)
  val pageStatusFlow : StateFlow<Int> get() = pageStatus
  // Treated as bit flags by initAssetActivityPageOpenStatus, while markUploadingStatus overwrites
  // the whole value.
  internal val pageStatus : MutableStateFlow<Int> = MutableStateFlow<Int>(0)
  val formStatusReviewFlow : StateFlow<List<ListItem>?> get() = formStatusReviewState
  // Null until review processing has run; it becomes an empty list when the ticket or structure is
  // still missing.
  private val formStatusReviewState : MutableStateFlow<List<ListItem>?> = MutableStateFlow<List<ListItem>?>(null)
  // Gives subclasses write access to the same review state that formStatusReviewFlow exposes.
  protected val formStatusReviewStateFlow : MutableStateFlow<List<ListItem>?> get() = formStatusReviewState
  val assetListFlow : StateFlow<Result<List<AssetWithDetail>?>> get() = assetListState
  // Starts as loading; updates publish Result.success(list), and submitActivityFormValues
  // publishes a success holding null so the list reads as empty again.
  internal val assetListState : MutableStateFlow<Result<List<AssetWithDetail>?>> = MutableStateFlow(Result.loading())

  var listener: CheckActivityStatusResponse? = null
  // Held so each call to initAssetActivityPageOpenStatus cancels the previous collector before
  // launching another.
  private var loadJob : Job? = null
  // Combines six flows, read by position in CombinedAssetFlow: ticket form, asset list, form
  // state, structure, page mode, page status.
  protected val pagerItemFlow : Flow<Result<List<AssetActDetailFormPagerItemData>>> = CombinedAssetFlow(
    arrayOf(formTicketData, assetListFlow, formStateFlow, formStructureFlow, pageModeFlow, pageStatusFlow),
    headerSelector, this).onEach {
    // Mirrors each emission into the pager item state, which only happens while this flow is collected.
    formCollectionIdListFlow.value = it
  }

  // Hands the base class the combined pager flow, so the mirroring into formCollectionIdListFlow
  // runs as part of the base class's collection.
  override fun loadFormCollectionIdList(): Flow<Result<List<FormPagerItemData>>> = pagerItemFlow

  // Rebuilds the structure on every change of ticket, form state or asset list, adding one entry
  // per asset with an empty field list and a physical group id built from the asset id and both
  // site ids; a loading or failed list gives an empty structure.
  fun initAssetActivityFormValidation() {
    formStructureState.value = null
    jobScope.getJob(FUNCTION_NAME_INIT_ASSET_ACTIVITY_FORM_VALIDATION) {
      combine(
        formTicketData, formStateFlow, assetListFlow
      ) { metadata, actForm, collection ->
        if (metadata == null || actForm == null) {
          // Skips this emission without touching the state, so the structure stays null until both
          // the ticket and the form are present.
          return@combine
        }
        val result : MutableList<FormValidationResult> = mutableListOf()
        for (item in collection.orNull ?: listOf()) {
          // No field results yet: the form's status is still being checked.
          val formValid = FormValidationResult(
            actForm.formId,
            metadata.ticketId.data,
            WelvoLixUtil.buildPhysicalGroupId(item.asset.assetId.toString(), actForm.donorSiteId, actForm.acceptorSiteId),
            listOf(),
            item.asset.name ?: "N/A")
          result.add(formValid)
        }
        formStructureState.value = result
      }.collect()
    }
  }
  // Derives the review list from the ticket and the structure: one "Check results" group whose
  // only possible item is the pass message.
  fun initFormStatusReviewDataProcessing() {
    formStatusReviewState.value = null
    jobScope.getJob(FUNCTION_NAME_INIT_FORM_STATUS_REVIEW_DATA_PROCESSING) {
      combine(
        formTicketData,
        formStructureFlow
      ) { formData, formStructure ->
        if (formData == null || formStructure == null) {
          return@combine null
        }
        val checkResults = mutableListOf<ItemListAdapter.Item>()
        val holder = mutableListOf<ListItem>(
          ListItem(
            "Check results",
            checkResults),
        )
        // Kotlin's all is true on an empty list, so an empty structure (no selected assets) also
        // gets the pass message; otherwise the group stays empty unless every entry passes.
        if (formStructure.all { it.isNonEmptyAllValid() }) {
          checkResults.add(
            ItemListAdapter.Item(
              "Passed with no errors/warnings"))
        }
        holder
      }
        .collect {
          formStatusReviewState.value = it ?: listOf()
        }
    }
  }

  // OR keeps bits already set, e.g. status 0 becomes 1 and 1 stays 1, before a fresh
  // ticket-and-form collector replaces the one held in loadJob.
  fun initAssetActivityPageOpenStatus() {
    loadJob?.cancel()
    var pageStatusState = pageStatus.value
    pageStatusState = pageStatusState or PAGE_ASSET_ACTIVITY
    pageStatus.value = pageStatusState
    loadJob = viewModelScope.launch {
      combine(
        formTicketData,
        formStateFlow
      ) { formData, formState ->
        formData to formState
      }
        .collect()
    }
  }


  // Persists the selection first; the asset list is updated only if setSelectedAsset got past its
  // null checks.
  fun selectAssetWithDetail(asset: Asset, assetDetail: Map<String, Any>?) {
    setSelectedAsset(asset, true, assetDetail, ifProceed = {
      updateAssetList(asset, assetDetail)
    })
  }

  // Copies the current list (empty when loading or failed) and keys entries by assetId, so
  // reselecting an asset replaces its entry instead of duplicating it; a null detail map gives
  // null source and type.
  private fun updateAssetList(asset: Asset, assetDetail: Map<String, Any>?) {
    val newList = assetListState.value.orNull?.toMutableList() ?: mutableListOf()
    val assetSource = assetDetail?.get("asset_source")?.toString()
    val type = assetDetail?.get("form_type")?.toString()
    val assetWithDetail = AssetWithDetail(asset, assetSource, type)
    JsonHelper.addOrReplace(newList, assetWithDetail) { it.asset.assetId }
    assetListState.value = Result.success(newList)
  }

  // Removes only the first entry whose asset.id matches, and republishes the list as a success
  // even when nothing was removed.
  private fun updateCancelledAssetList(asset: Asset) {
    val newList = assetListState.value.orNull?.toMutableList() ?: mutableListOf()
    val iterator = newList.iterator()
    while(iterator.hasNext()) {
      val assetWithDetail = iterator.next()
      if (assetWithDetail.asset.id == asset.id) {
        iterator.remove()
        break
      }
    }
    assetListState.value = Result.success(newList)
  }
  fun deselectAsset(asset: Asset) {
    setSelectedAsset(asset, false, ifProceed = {
      updateCancelledAssetList(asset)
    })
  }
  // Saves the form fields with defaults for the whole form, then clears the published list so the
  // selection can be loaded again.
  private fun submitActivityFormValues() {
    val formData = formStateFlow.value
    val metadata = formTicketData.value as TicketForm?
    if (formData == null || metadata == null) {
      return
    }
    ResMgmtUtil.saveFormFieldsWithDefaults(
      realm,
      metadata.ticketId.data,
      formData.formId,
      formData.donorSiteId,
      formData.acceptorSiteId,
      formData.relatedAssetActivityId)
    assetListState.value = Result.Success(null)
  }

  // Order matters: saving and clearing the list first means the remote collector started next sees
  // no assets and loads them.
  fun resetAndLoadSelectedAssets(context: Context, onAssetLoad : ((List<AssetWithDetail>) -> Unit)?) {
    submitActivityFormValues()
    initRemoteSelectedAssetCollection(context, onAssetLoad)
  }

  fun initRemoteSelectedAssetCollection(context: Context, onAssetLoad: ((List<AssetWithDetail>) -> Unit)? = null) {
    jobScope.getJob(FUNCTION_NAME_INIT_REMOTE_SELECTED_ASSET_COLLECTION) {
      // Loads the selected assets whenever the list holds none yet (local rows first, else remote).
      val collection = RemoteSelectedAssetCollectionCoroutine(this@ResourceManagementAssetDetailViewModel, onAssetLoad, this, context)
      combine(
        formTicketData,
        assetListFlow,
        formStateFlow,
      ) { formData, assetList, actForm ->
        collection(formData, assetList, actForm)
      }.collect()
    }
  }

  // Feeds each ticket and page mode pair to SelectedAssetDataCollector, which gets this view model
  // to work on.
  fun initSelectedAssetDataCollection() {
    jobScope.getJob(FUNCTION_NAME_INIT_SELECTED_ASSET_DATA_COLLECTION) {
      val collector = SelectedAssetDataCollector(this@ResourceManagementAssetDetailViewModel)
      combine(
        formTicketData,
        pageModeFlow) { metadata, pageMode ->
        collector(metadata, pageMode)
      }
        .collect()
    }
  }
  // Runs in the scope the base class supplies; it starts the selected-asset collector, then
  // launches a collector that passes form state, page mode and asset list to
  // OnStartCollectingCoroutine.
  override fun CoroutineScope.onLocationScopeStarted(context: Context) {
    initSelectedAssetDataCollection()
    launch {
      val onStart = OnStartCollectingCoroutine(this@ResourceManagementAssetDetailViewModel, context)
      combine(
        formStateFlow,
        pageModeFlow,
        assetListFlow,
      ) { formState, pageMode, assetList ->
        onStart(formState, pageMode, assetList)
      }.collect()
    }
  }
  // Maps ticket and form fields onto confirmFormFinish: the ticket's formId is passed as the
  // region id and its ticketNumber as the ticket code.
  fun loadAssetFormData(context: Context, listener: LoopjResponseCallback?) {
    val metadata = formTicketData.value as TicketForm?
    val form = formStateFlow.value
    if (metadata == null || form == null) {
      return
    }
    val regionId = metadata.formId.data
    val activityId = form.relatedAssetActivityId
    val ticketCode = metadata.ticketNumber.data
    ResMgmtUtil.confirmFormFinish(context, regionId, activityId, ticketCode, listener)
  }

  fun initFormValidationAndReview() {
    initAssetActivityFormValidation()
    initFormStatusReviewDataProcessing()
  }

  // Returns null only while the list is not loaded; the index must lie within the current list.
  fun getAssetAt(index: Int) : Asset? {
    val list = assetListState.value.orNull?: return null
    val assetItem = list.get(index) ?: return null
    return assetItem.asset
  }

  // Needs the ticket, the status fields and the form state; if any is null, nothing is saved.
  fun exportAssetForm(context: Context) {
    val metadata = formTicketData.value as TicketForm?
    val statusFields = assetStatusFlow.value
    val formState = formStateFlow.value
    if (metadata == null || statusFields == null || formState == null) {
      return
    }
    ResMgmtUtil.saveAssetActivity(
      context,
      realm,
      metadata.ticketId.data,
      metadata.formId.data,
      statusFields,
      formState
    )
  }

  fun markUploadingStatus(context: Context) {
    pageStatus.value = 13
  }

  // Needs the ticket, the form state and a donor site id, but the acceptor site may be null; on
  // selection it stores the asset source only when the detail map has "asset_source", and on
  // deselection it stores the asset's form values with defaults. ifProceed runs only after these
  // writes.
  fun setSelectedAsset(asset: Asset, isSelected: Boolean, assetDetail: Map<String, Any>? = null, ifProceed: (() -> Unit)? = null) {
    val metadata = formTicketData.value as TicketForm?
    if (metadata == null) {
      return
    }
    val siteDonorId = formStateFlow.value?.donorSiteId
    val siteAcceptorId = formStateFlow.value?.acceptorSiteId
    val formState = formStateFlow.value
    if (siteDonorId == null || formState == null) {
      return
    }
    assetDataSource.setAssetSelected(
      asset,
      metadata.ticketId.data,
      metadata.formId.data,
      siteDonorId,
      siteAcceptorId,
      isSelected)

    //Store form information
    if (isSelected) {
      assetDetail?.let {
        // Asset Source
        val assetSource = it.get("asset_source")?.toString()
        assetSource?.let {
          FormStore.instance.setAssetSource(
            realm,
            metadata.ticketId.data,
            metadata.formId.data,
            asset.assetId,
            formState.relatedAssetActivityId,
            assetSource
          )
        }

      }
    }
    else {
      //Move to remove list
      ResMgmtUtil.storeFormValuesWithDefaults(
        realm,
        asset.assetId,
        metadata.formId.data,
        metadata.ticketId.data,
        formState.donorSiteId,
        formState.acceptorSiteId,
        formState.relatedAssetActivityId
      )
    }
    if (ifProceed != null) {
      ifProceed()
    }
  }

  // Despite its name, this runs ResMgmtUtil.checkFormCancellable for the asset and maps its three
  // callbacks onto one listener: (false, body decoded as UTF-8, error), (false, message, null) or
  // (true, null, null).
  fun uploadAssetForm(context: Context, asset: Asset, listener: ((Boolean, String?, Throwable?) -> Unit)?) {
    val metadata = formTicketData.value as TicketForm?
    if (metadata == null) {
      return
    }
    val form = formStateFlow.value
    if (form == null) {
      return
    }
    val locationId = metadata.ticketId.data
    val formId = form.formId
    val activityId = form.relatedAssetActivityId
    val assetId = asset.assetId
    ResMgmtUtil.checkFormCancellable(
      context,
      locationId,
      formId,
      activityId,
      assetId,
      { statusCode, responseBody, throwable ->
        // Failure callback
        listener?.invoke(false, responseBody?.decodeToString(), throwable)
      },
      {
        // Message callback
        listener?.invoke(false, it, null)
      },
      {
        // Success callback
        listener?.invoke(true, null, null)
      })
  }

  // Uploads only entries whose form type is exactly "DEFAULT", through a realm opened from a new
  // RealmHelper rather than the injected one.
  open fun submitDefaultFormAssets(context: Context, listener: LoopjResponseCallback?) {
    val metadata = formTicketData.value as TicketForm?
    val list = assetListFlow.value.orNull
    val form = formStateFlow.value
    if (metadata == null || list == null || form == null) {
      return
    }
    // Shared with the progress lambda so messages coded 13 can also show the last position and
    // total reported under code 12; e.g. after form progress 3 of 5, a later code-13 message
    // includes 3 and 5.
    var uploadProgressPosition = 0
    var uploadProgressTotal = 0
    val assets = list.filter { it.formTypeOrDefault == "DEFAULT" }
                     .map {
                       it.asset
                     }
    WelvoLixUtil.uploadAsset(
      context,
      RealmHelper(context).realm,
      metadata,
      assets,
      form,
      0,
      true,
      12,
      13,
      { msg, progress, total ->
        val message = if (msg == 12) {
          uploadProgressPosition = progress
          uploadProgressTotal = total
          context.getString(R.string.text_uploading_form_with_progress, progress, total)
        }
        else if (msg == 13) {
          context.getString(R.string.text_uploading_pictures_of_form_with_progress, progress, total, uploadProgressPosition, uploadProgressTotal)
        }
        else {
          context.getString(R.string.text_uploading_with_progress, progress, total)
        }
        // Progress is shown only when the context is a BaseActivity; for other contexts it is
        // silently skipped.
        if (context is BaseActivity) {
          FormJsonUtil.showProgress(context, message, progress, total, true)
        }
      },
      listener)
  }

  // For each asset, a cached submittable flag counts as done; otherwise the "id" from the stored
  // asset detail JSON is parsed as an Int and checked, and only a non-null result is stored and
  // counted. Assets with no detail, no id or a null result are skipped and not counted.
  fun getAllEtsaSelectedAssetValidity(context: Context, assetList: List<AssetWithDetail>, onProgressUpdated: ((Int, Int) -> Unit)?, callback : LoopjResponseCallback?) {
    var pos = 0
    jobScope.getJob(FUNCTION_NAME_GET_ALL_ETSA_SELECTED_ASSET_VALIDITY) {
      val metadata = formTicketData.value as TicketForm? ?: return@getJob
      val formState = formStateFlow.value ?: return@getJob
      //Check cached form
      assetList.forEach outer@{
        val formSubmittable = FormStore.instance.getSubmittableFlag(
          realm,
          metadata.ticketId.data,
          formState.formId,
          it.asset.assetId,
          formState.relatedAssetActivityId,
          )
        if (formSubmittable != null) {
          pos += 1
          onProgressUpdated?.let {
            it.invoke(pos, assetList.size)
          }
          return@outer
        }

        val assetDetail = FormStore.instance.getAssetDetailJson(
          realm,
          metadata.ticketId.data,
          formState.formId,
          it.asset.assetId,
          formState.relatedAssetActivityId,
          ) ?: return@outer

        val assetSource = JsonHelper.readWhenHasAndNotNull(assetDetail, "id") { json, key ->
          json.getString(key)
        } ?: return@outer

        val assetId = assetSource.toInt()
        val result = ResMgmtUtil.checkEtsaRequest(context, assetId, metadata.ticketSubtype.data)
          .first()
        if (result != null) {
          FormStore.instance.setSubmittableFlag(
            realm,
            metadata.ticketId.data,
            formState.formId,
            it.asset.assetId,
            formState.relatedAssetActivityId,
            result)
          pos++
          onProgressUpdated?.let {
            it.invoke(pos, assetList.size)
          }
          // Pauses briefly after each asset that needed a remote check; cached assets continue at
          // once.
          delay(200)
        }

      }

    }.invokeOnCompletion {
      // Cancellation counts as success with status 1; otherwise success means every asset was
      // counted (200), else 300. Example: three assets with one lacking detail give pos 2, so
      // failure with 300. Because pos stays 0 when the ticket or form is missing, a non-empty list
      // then ends with 300.
      val cancelled = it is JobManagerImpl.JobCancelledException
      val success = cancelled || pos == assetList.size
      callback?.onResponse(LoopjResponseData.empty(), success, if (cancelled) 1 else if (success) 200 else 300)
    }
  }
  // False unless the ticket exists, is in collection mode and the structure is set; an empty
  // structure counts as valid.
  fun areAllFormsValid() : Boolean{
    val isQueryModeEnable = formTicketData.value?.isCollectionMode ?: return false
    if (! isQueryModeEnable) {
      return false
    }
    return formStructureFlow.value?.all { it.isNonEmptyAllValid() } == true
  }
  // An empty list succeeds at once with status 1, and a missing ticket or form fails with -1.
  // Otherwise each asset's structure is fetched in order, awaiting the first emission before
  // moving on, and progress counts up to the list size.
  fun getAllSelectedAssetFormStructureAndValues(context: Context, assetList: List<AssetWithDetail>, onProgressUpdated: ((Int, Int) -> Unit)?, callback : LoopjResponseCallback?) {
    fun callbackWithEmptyData(isSuccess: Boolean = false) {
      callback?.onResponse(LoopjResponseData.empty(), isSuccess, if (isSuccess) 1 else -1)
    }
    if (assetList.isEmpty()) {
      callbackWithEmptyData(true)
      return
    }
    val metadata = formTicketData.value as TicketForm?
    if (metadata == null) {
      callbackWithEmptyData()
      return
    }
    val form = formStateFlow.value
    if (form == null) {
      callbackWithEmptyData()
      return
    }
    jobScope.getJob(FUNCTION_NAME_GET_ALL_SELECTED_ASSET_FORM_STRUCTURE_AND_VALUES){
      val totalList = assetList.size
      var pos = 0
      assetList.forEach { assetWithDetail ->
          val selectedAsset = assetWithDetail.asset

          //Lets Fetch form structure
          remoteFormDataSource.getAssetFormStructure(
            (form.formId),
            selectedAsset.assetId,
            metadata
          ).first()

          onProgressUpdated?.invoke(++pos, totalList)
        }
    }.invokeOnCompletion {
      // No error gives success with 200, cancellation gives success with 1, and any other error
      // gives failure with 300.
      it?.printStackTrace()
      callback?.onResponse(LoopjResponseData.empty(), it == null || it is JobManagerImpl.JobCancelledException, if (it == null) 200 else if (it is JobManagerImpl.JobCancelledException) 1 else 300)
    }

  }

  // Chains two phases: fetch structures for DEFAULT assets, then check ETSA assets, matching form
  // types case-insensitively. Both phases share one counter that ignores its own arguments and
  // counts against the full list, e.g. two DEFAULT and one ETSA asset report 1/3, 2/3, then 3/3.
  fun getAllDefaultAssetFormStructureAndValues(context: Context, assetList: List<AssetWithDetail>, onProgressUpdated: ((Int, Int) -> Unit)?, callback: LoopjResponseCallback?) {
    var pos = 0
    val progressCallback: (Int, Int) -> Unit = { max, progress ->
      onProgressUpdated?.invoke(++pos, assetList.size)
    }
    val responseCallback = LoopjResponseCallback { responseData, success, status ->
      if (success && (status != 1 || assetList.none { it.formTypeOrDefault.uppercase() == "DEFAULT" })) {
        // Blocks whichever thread runs this callback for the delay before the ETSA phase starts.
        runBlocking {
          delay(200)
        }
        // Continue with the ETSA forms once the DEFAULT forms are done
        val etsaAssets = assetList.filter { it.formTypeOrDefault.uppercase() == "ETSA" }
        getAllEtsaSelectedAssetValidity(context, etsaAssets, progressCallback, callback)
      }
      else {
        callback?.onResponse(responseData, success, status)
      }
    }
    val assets  = assetList.filter { it.formTypeOrDefault.uppercase() == "DEFAULT" }
    getAllSelectedAssetFormStructureAndValues(context, assets,
      progressCallback,
      responseCallback)
  }

  // The FUNCTION_NAME values are the keys passed to jobScope.getJob, and PAGE_ASSET_ACTIVITY is
  // the bit that initAssetActivityPageOpenStatus ORs into pageStatus.
  companion object {
    const val FUNCTION_NAME_INIT_FORM_STATUS_REVIEW_DATA_PROCESSING = "initFormStatusReviewDataProcessing"

    const val PAGE_ASSET_ACTIVITY = 1

    private const val FUNCTION_NAME_GET_ALL_ETSA_SELECTED_ASSET_VALIDITY = "getAllEtsaSelectedAssetValidity"
    private const val FUNCTION_NAME_INIT_SELECTED_ASSET_DATA_COLLECTION = "initSelectedAssetDataCollection"
    private const val FUNCTION_NAME_INIT_REMOTE_SELECTED_ASSET_COLLECTION = "initRemoteSelectedAssetCollection"
    private const val FUNCTION_NAME_INIT_ASSET_ACTIVITY_FORM_VALIDATION = "initAssetActivityFormValidation"
    private const val FUNCTION_NAME_GET_ALL_SELECTED_ASSET_FORM_STRUCTURE_AND_VALUES = "getAllSelectedAssetFormStructureAndValues"
  }

  // Deselects the first listed asset with this assetId; nothing happens when the list is not
  // loaded or no entry matches.
  override fun onAssetIdSelected(assetId: Int) {
    assetListFlow.value.orNull?.let { asset ->
      asset.find { it.asset.assetId == assetId  }?.asset?.let {
        deselectAsset(it)
      }
    }
  }
}
