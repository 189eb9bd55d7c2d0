/*
 * Hosts an asset-activity form page whose state lives in a view model that is scoped to the
 * fragment and created lazily from a context. Asset, status and editability values are cached in
 * fields and pushed into the view model when set, then again by syncStateToViewModel, which falls
 * back to fragment arguments and the activity intent. A submitted form value makes the attached
 * detail activity reload its form data. Key actions registered on a BaseActivity host route key
 * events to FormStructureKeyHandler.
 */
package welvolix.detail

import android.content.Context
import android.view.KeyEvent
import androidx.fragment.app.viewModels
import app.base2.BaseActivity
import app.events.AssetActivitySimpleValue
import app.listener.ItemListener
import app.maintenance.AssetDetailState
import app.maintenance.FormStructureKeyHandler
import app.maintenance.lazyContext
import app.maintenance.MaintenanceFormRepository
import app.welvolix.base.Refreshable
import app.welvolix.base.ResourceManagementFormPageBaseFragment
import app.welvolix.base.ResourceManagementViewModelFactory
import vs.FormPageFragment.ComponentProvider
import id.mit.ineom.m.android.db.MaintenanceFormValue
import id.mit.ineom.m.android.model.AssetWithDetail
import id.mit.ineom.mobile.android.features.corrective_maintenance.arch.ui.pages.detail.ResourceManagementAssetActivityDetailActivity
import id.mit.ineom.m.android.features.corrective_maintenance.arch.ui.pages.detail.ResourceManagementAssetActivityDetailFragmentViewModel as ResourceManagementAssetActivityDetailViewModel

class AssetActivityFormFragment(
    pagerId: Long = 0,
    pagerTag: String? = null
) : ResourceManagementFormPageBaseFragment(pagerId, pagerTag),
    AssetDetailState, ItemListener, Refreshable {

    /**
     * Created on first access from the current context; while it is null, the setters below only
     * update their local fields.
     */
    override val viewModel: ResourceManagementAssetActivityDetailViewModel? by lazyContext { context ->
        createViewModel(
            pagerTag,
            context
        )
    }

    /**
     * These are cached copies that syncStateToViewModel replays into the view model; a null here
     * lets the argument or default value win there.
     */
    private var asset: AssetWithDetail? = null
    private var assetActivityData: AssetActivitySimpleValue? = null
    private var formEditable: Boolean? = null

    private var detailActivity: ResourceManagementAssetActivityDetailActivity? = null

    override fun getAssetStatus(): AssetActivitySimpleValue? = assetActivityData

    override fun setAssetStatus(v: AssetActivitySimpleValue?) {
        assetActivityData = v
        viewModel?.assetActivityState?.value = v
    }

    override fun getAssetDetail(): AssetWithDetail? = asset

    override fun setAssetDetail(v: AssetWithDetail?) {
        asset = v
        viewModel?.setAsset(v)
    }

    override fun getSyncEnabled(): Boolean? = formEditable

    override fun setSyncEnabled(v: Boolean?) {
        formEditable = v
        // Only an explicit false stops collecting: null and true both set isCollecting to true.
        viewModel?.isCollecting = v != false
    }

    /**
     * Pushes the cached asset into the view model and sends form submissions to onFormSubmitted
     * before the base attach runs.
     */
    override fun onAttach(context: Context) {
        viewModel?.apply {
            setAsset(getAssetDetail())
            setValueCallback { value -> onFormSubmitted(value) }
        }
        super.onAttach(context)
    }

    /**
     * Throws IllegalStateException whenever viewModel is null instead of returning a nullable
     * provider.
     */
    override val componentProvider: ComponentProvider
        get() = viewModel
            ?: throw IllegalStateException("`viewModel` value can't be queried for now to provide `formComponentProvider` value")

    override fun isFormValid(): Boolean {
        TODO("Not implemented. Asset activity form submission should be done in batch by Activity, not Fragment.")
    }

    override fun refreshTicketPageIfOnline(callback: MaintenanceFormRepository.ResultCallback?) {
        refreshFormValues(ChainedCallback(this, callback))
    }

    override fun syncStateToViewModel() {
        super.syncStateToViewModel()
        viewModel?.apply {
            // The cached field wins, then the serializable argument, else null; for example, with
            // no cached value and no argument, the state is set to null.
            assetActivityState.value = assetActivityData ?: arguments?.getSerializable(
                "asset_activity_data"
            ) as? AssetActivitySimpleValue?

            isCollecting = getSyncEnabled() ?: arguments?.getBoolean("is_form_editable", true)
                    ?: true

            // A missing activity or intent leaves location tracking enabled, matching the true
            // default for is_form_editable above.
            val isInSiteTrackingEnabled =
                activity?.intent?.getBooleanExtra("is_in_site_tracking_enabled", true) ?: true

            setLocationEnabled(isInSiteTrackingEnabled)
        }
    }

    private fun createViewModel(pagerTag: String?, context: Context): ResourceManagementAssetActivityDetailViewModel {
        // Scopes the view model to this fragment and uses viewLifecycleObserver as the factory
        // when it is non-null, otherwise a context-based ResourceManagementViewModelFactory, then
        // tags the view model with the pager tag and context.
        return viewModels<ResourceManagementAssetActivityDetailViewModel>(
            ownerProducer = { this@AssetActivityFormFragment },
            factoryProducer = {
                viewLifecycleObserver ?: ResourceManagementViewModelFactory(context)
            }
        ).value.apply {
            setQueryId(pagerTag)
            setContext(context)
        }
    }

    /**
     * Reloads form data on the activity given to setDetailActivity; with none set, a submission
     * has no effect here.
     */
    private fun onFormSubmitted(value: MaintenanceFormValue) {
        getDetailActivity()?.reloadFormData()
    }

    fun getDetailActivity(): ResourceManagementAssetActivityDetailActivity? = detailActivity

    fun setDetailActivity(activity: ResourceManagementAssetActivityDetailActivity?) {
        this.detailActivity = activity
    }

    /**
     * Key actions are registered only when the context is a BaseActivity; otherwise only the base
     * listeners exist.
     */
    override fun registerKeyListeners() {
        super.registerKeyListeners()

        (context as? BaseActivity?)?.apply {
            registerKeyAction(KEY_FORM_VALUE) { i, event ->
                return@registerKeyAction onFormValueKeyEvent(this, this@AssetActivityFormFragment, i, event)
            }
            registerKeyAction(KEY_FORM_STRUCTURE) { i, event ->
                return@registerKeyAction onFormStructureKeyEvent(this, this@AssetActivityFormFragment, i, event)
            }
        }
    }

    companion object {
        const val KEY_FORM_VALUE = "page2FormValue_key"
        const val KEY_FORM_STRUCTURE = "page2FormStructure_key"

        @JvmStatic
        fun finishSubmit(
            fragment: AssetActivityFormFragment,
            callback: MaintenanceFormRepository.ResultCallback?,
            result: Boolean?,
            exception: Throwable?
        ) {
            // Field data is collected before component data, and both before the callback, so the
            // caller gets the result after the view model has gathered its values; a null view
            // model goes straight to the callback.
            fragment.viewModel?.apply {
                collectFieldData()
                collectComponentData()
            }
            callback?.onResult(result, exception)
        }

        /**
         * @return Indicates whether this key is accepted
         * */
        fun onFormValueKeyEvent(
            activity: BaseActivity,
            fragment: AssetActivityFormFragment,
            i: Int,
            event: KeyEvent
        ): Boolean {
            // A missing asset, activity state or query data rejects the key without consulting the
            // handler.
            return FormStructureKeyHandler.handleActivityKey(
                activity,
                i, event,
                fragment.viewModel?.assetWithDetail?.asset ?: return false,
                fragment.viewModel?.assetActivityState?.value ?: return false,
                fragment.viewModel?.queryDataState?.value ?: return false
            )
        }

        /**
         * @return Indicates whether this key is accepted
         * */
        fun onFormStructureKeyEvent(
            activity: BaseActivity,
            fragment: AssetActivityFormFragment,
            i: Int,
            event: KeyEvent
        ): Boolean {
            // Unlike the value key, this one needs no asset activity state, only the asset and
            // query data.
            return FormStructureKeyHandler.handlePage2StructureCopyKey(
                activity,
                i, event,
                fragment.viewModel?.assetWithDetail?.asset ?: return false,
                fragment.viewModel?.queryDataState?.value ?: return false
            )
        }
    }
}
