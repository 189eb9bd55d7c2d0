/*
 * Builds the view models for the resource-management screens. create opens a Realm and checks the
 * requested class against each known view model in a fixed order, building the first match with
 * the realm and the data sources held by the factory. Helpers such as FieldComponentProcessor and
 * FieldValueValidator are created new for each view model, all around the same formDataSource. The
 * data sources default to DependencyProvider values, read when the factory is constructed.
 * Branches that do not take the realm close it, and the unknown-class case closes it before
 * throwing.
 */
package app.welvolix.base

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cydelin.ResourceManagementFormPageViewModel
import app.asset.data.AssetDataSource
import app.asset.data.AssetRepository
import app.asset.data.EtsaTicketDataSource
import app.asset.data.PhysicalGroupRepository
import app.asset.data.RemoteFormDataSource
import app.form.convert.EvaluateComponentUseCase
import app.form.convert.FieldComponentProcessor
import app.form.convert.FieldDataRepository
import app.form.convert.FieldValueValidator
import app.form.convert.FilterInputFieldUseCase
import app.form.convert.FormDataSourceHolder
import app.form.convert.FormFieldDataRepository
import app.form.convert.PairAndGetRootFieldUseCase
import app.form.convert.ComponentValueSource
import app.form3.FormState
import app.form3.FormState2
import app.maintenance.DependencyProvider
import id.mit.ineom.m.android.features.corrective_maintenance.subs.newaddition.viewmodel.ResourcesManagementNewAdditionActivityViewModel as ResourcesManagementNewAdditionViewModel
import app.maintenance.newaddition.ResourcesManagementNewAdditionViewModel2
import app.maintenance2.FieldValueDataSource
import welvolix.detail.EtsaPageViewModel
import welvolix.detail.WelvoLixActivityDetailPageViewModel
import welvolix.detail.WelvoLixEtsaFormViewModel
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.ResourceManagementTaskFormViewModel
import id.mit.ineom.m.android.features.corrective_maintenance.arch.ui.pages.detail.ResourceManagementAssetActivityDetailFragmentViewModel as ResourceManagementAssetActivityDetailViewModel
import id.mit.ineom.mobile.android.features.corrective_maintenance.arch.ui.pages.detail.ResourceManagementAssetDetailViewModel

/**
 * The assetDataSource default uses !!, so building the factory without passing that argument
 * throws NullPointerException when DependencyProvider.getCounterStore returns null.
 */
class ResourceManagementViewModelFactory(
    private val context: Context,
    private val application: Application? = null,
    private val formDataSource: FieldValueDataSource<FormState, FormState2>
    = DependencyProvider.getCacheStore(),
    private val remoteFormDataSource: RemoteFormDataSource = DependencyProvider.getFormRepository(),
    private val assetDataSource: AssetRepository = DependencyProvider.getCounterStore()!!,
    private val remoteAssetDataSource: PhysicalGroupRepository = DependencyProvider.getRemoteApi(),
    private val resourceManagementDataSource: AssetDataSource = DependencyProvider.getSessionStore(),
    private val etsaDataSource: EtsaTicketDataSource = DependencyProvider.getJobScheduler(),
): ViewModelProvider.Factory {

    /**
     * A realm is opened on every call; every branch except WelvoLixEtsaFormViewModel throws
     * NullPointerException if getRealm returns null.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val realm = RealmHelper(context).getRealm()
        // Without an explicit application, the context's application context is cast, which throws
        // ClassCastException if it is not an Application.
        val app = application ?: context.applicationContext as Application

        // isAssignableFrom holds when modelClass is the candidate class or one of its supertypes,
        // so a request for a shared supertype gets whichever matching branch comes first. The
        // result is cast to T without a check.
        return when {
            // In this branch and every other one that takes the realm, the factory hands over the
            // open instance and does not close it.
            modelClass.isAssignableFrom(WelvoLixActivityDetailPageViewModel::class.java) ->
                WelvoLixActivityDetailPageViewModel(
                    realm = realm!!,
                    assetDataSource = etsaDataSource,
                )

            modelClass.isAssignableFrom(EtsaPageViewModel::class.java) ->
                EtsaPageViewModel(realm = realm!!, assetDataSource = etsaDataSource)

            // This view model takes no realm, so the one opened at the start of create is closed
            // once construction finishes.
            modelClass.isAssignableFrom(WelvoLixEtsaFormViewModel::class.java) ->
                WelvoLixEtsaFormViewModel().also { realm?.close() }

            modelClass.isAssignableFrom(ResourceManagementFormPageViewModel::class.java) ->
                ResourceManagementFormPageViewModel(
                    application = app,
                    realm = realm!!,
                    formDataSource = formDataSource,
                    assetDataSource = assetDataSource,
                    resourceManagementDataSource = resourceManagementDataSource,
                    formFieldDataRepository = FormFieldDataRepository(formDataSource),
                    componentProcessor = FieldComponentProcessor(context, formDataSource),
                    rootFieldPairer = PairAndGetRootFieldUseCase(),
                    filterInputField = FilterInputFieldUseCase(),
                    evaluateComponent = EvaluateComponentUseCase(),
                    fieldValueValidator = FieldValueValidator(formDataSource),
                )

            // Takes the same helper kinds as the form page branch under other parameter names,
            // plus a ComponentValueSource built on the same realm; setContext is called after
            // construction.
            modelClass.isAssignableFrom(ResourceManagementAssetActivityDetailViewModel::class.java)
                    -> ResourceManagementAssetActivityDetailViewModel(
                app = app,
                realm = realm!!,
                formDataSource = formDataSource,
                remoteFormDataSource = remoteFormDataSource,
                setComponentValue = ComponentValueSource(realm, formDataSource),
                processMaintenanceFieldToComponent = FieldComponentProcessor(context, formDataSource),
                pairAndGetRootField = PairAndGetRootFieldUseCase(),
                filterInputFieldFromStructure = FilterInputFieldUseCase(),
                evaluateComponent = EvaluateComponentUseCase(),
                saveFieldValueToLocal = FieldValueValidator(formDataSource),
            ).also { it.setContext(context) }

            // Gets both the local and remote data sources for assets and forms, plus a
            // FormDataSourceHolder built around formDataSource.
            modelClass.isAssignableFrom(ResourceManagementAssetDetailViewModel::class.java)
                    -> ResourceManagementAssetDetailViewModel(
                realm = realm!!,
                assetDataSource = assetDataSource,
                remoteAssetDataSource = remoteAssetDataSource,
                formDataSource = formDataSource,
                remoteFormDataSource = remoteFormDataSource,
                getMaintenanceFormCollectionIdList = FormDataSourceHolder(formDataSource)
            )

            // Needs only the realm, the asset repository and a FormDataSourceHolder.
            modelClass.isAssignableFrom(ResourcesManagementNewAdditionViewModel::class.java)
                    -> ResourcesManagementNewAdditionViewModel(
                realm = realm!!,
                assetDataSource = assetDataSource,
                getMaintenanceFormCollectionIdList = FormDataSourceHolder(formDataSource)
            )

            modelClass.isAssignableFrom(ResourcesManagementNewAdditionViewModel2::class.java) ->
                ResourcesManagementNewAdditionViewModel2(
                    app = app,
                    realm = realm!!,
                    formDataSource = formDataSource,
                    resourceManagementDataSource = resourceManagementDataSource,
                    getFormStructure = FormFieldDataRepository(formDataSource),
                    processMaintenanceFieldToComponent = FieldComponentProcessor(context, formDataSource),
                    pairAndGetRootField = PairAndGetRootFieldUseCase(),
                    filterInputFieldFromStructure = FilterInputFieldUseCase(),
                    evaluateComponent = EvaluateComponentUseCase(),
                    saveFieldValueToLocal = FieldValueValidator(formDataSource),
                )

            // Takes only a FormDataSourceHolder, so the realm is closed after construction.
            modelClass.isAssignableFrom(ResourceManagementTaskFormViewModel::class.java) ->
                ResourceManagementTaskFormViewModel(FormDataSourceHolder(formDataSource))
                    .also { realm?.close() }

            else -> {
                // Closing before the throw means an unsupported class does not leave open the
                // realm that create opened.
                realm?.close()
                throw IllegalArgumentException("Unknown view model class '$modelClass'")
            }
        } as T
    }
}
