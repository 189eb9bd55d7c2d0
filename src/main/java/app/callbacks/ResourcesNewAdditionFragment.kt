/*
 * Form page for adding resources that builds its view model lazily from the attached context and
 * hands it the page tag as query id. Text stored through setPendingText before attachment is
 * passed to loadFieldsByGroup in onAttach, and a save in the view model makes the host activity
 * reload its data.
 */
package app.callbacks

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.viewModels
import app.welvolix.base.ResourceManagementFormPageBaseFragment
import app.welvolix.base.ResourceManagementViewModelFactory
import app.maintenance.lazyContext
import id.mit.ineom.m.android.features.corrective_maintenance.subs.newaddition.ui.ResourcesManagementNewAdditionActivity
import app.listener.ItemListener
import app.maintenance.newaddition.ResourcesManagementNewAdditionViewModel2 as ResourcesManagementNewAdditionViewModel

class ResourcesNewAdditionFragment(
    pagerId: Long = 0, pagerTag: String? = null
) : ResourceManagementFormPageBaseFragment(pagerId, pagerTag), ItemListener {

    init {
        Log.d("WelvoLixNewAdd","===== init =====")
    }

    /**
     * Only read in onAttach, so text set after the fragment is attached loads nothing.
     */
    private var pendingText: String? = null

    override val viewModel: ResourcesManagementNewAdditionViewModel? by lazyContext { context ->
        // Uses the page's factory when one is set, otherwise a default one for this context
        viewModels<ResourcesManagementNewAdditionViewModel> {
            viewModelFactory ?: ResourceManagementViewModelFactory(context)
        }.value.also { vm ->
            vm.setQueryId(pagerTag)
            vm.setContext(context)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Touching viewModel here triggers its lazy creation; with no pending text nothing is
        // loaded.
        pendingText?.let { viewModel?.loadFieldsByGroup(it) }
        // newAdditionActivity is read when the save fires, not now, so a null activity at that
        // moment skips the refresh.
        viewModel?.setSaveCallback { newAdditionActivity?.refreshData() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.setHasOptionsMenu(false)
    }

    override var newAdditionActivity: ResourcesManagementNewAdditionActivity? = null

    override fun isFormValid(): Boolean {
        TODO("`validateForm()` is not yet implemented")
    }

    fun setPendingText(text: String?) {
        pendingText = text
    }
}
