/*
 * Shows a landing screen with one button that navigates into the hierarchical navigation flow for
 * choosing a site. onCreate registers a back-press callback with this fragment as lifecycle owner,
 * so the callback is active only while the fragment is started. On back, the fragment first tries
 * navigateUp on its controller. When that returns false, it disables its own callback and
 * dispatches the press again so the next handler takes it.
 */
package id.mit.ineom.android.cymelio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import app.binding.SiteSelectionHomeBinding
import id.mit.ineom.m.android.ui.common.utils.viewBindingFragment

class AssetHierarchySiteSelectionHomeFragment : BaseAssetHierarchyFragment() {

    private val viewBinding by viewBindingFragment(SiteSelectionHomeBinding::inflate)

    private var backPressedCallback: OnBackPressedCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The returned callback is kept so that handleBackPress can disable it before dispatching
        // the press again.
        backPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            handleBackPress()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    private fun setupClickListeners() {
        viewBinding.chooseLocationButton.setOnClickListener {
            onSiteSelectionClick()
        }
    }

    private fun onSiteSelectionClick() {
        val direction =
            AssetHierarchySiteSelectionHomeFragmentDirections.actionAssetFormGraphToHierarchicalNavigationActivity()
        navController.navigate(direction)
    }

    private fun handleBackPress() {
        if (navController.navigateUp()) {
            requireActivity().finish()
        } else {
            // Let the activity handle the back press once this callback is disabled
            backPressedCallback?.isEnabled = false
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
