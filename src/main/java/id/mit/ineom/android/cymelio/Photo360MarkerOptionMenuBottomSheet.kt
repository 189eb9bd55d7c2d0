/*
 * Shows a bottom sheet with part details taken from navigation arguments, and two buttons that
 * send a chosen navigation target back to the screen beneath it. The details are the name,
 * barcode, serial number, part code and brand, plus the hierarchy rail joined into a " > "
 * separated subtitle. They are written into the views once the view exists. Each button pops this
 * sheet first and then stores its target under "extraNavigationType" in the saved state of the
 * entry that is now current, where the parent screen can read it.
 */
package id.mit.ineom.android.cymelio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import cymelio.res.Photo360MarkerOptionMenuBottomSheetArgs
import app.binding.Photo360OptionMenuBinding
import app.mapping.toHierarchyNodes
import app.ui.sheet.BottomSheetBaseFragment
import id.mit.ineom.m.android.ui.common.utils.viewBindingFragment

class Photo360MarkerOptionMenuBottomSheet : BottomSheetBaseFragment<Photo360OptionMenuBinding>() {
    // Shared with the parent fragment, which owns the view model store
    private val viewModel: Site360ViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { Site360ViewModel.createFactory(requireContext().cacheDir.absolutePath) }
    )

    /**
     * The delegate builds the binding through inflateBinding. createBinding hands the base class
     * this same instance, so the base class and bindViews work on one binding.
     */
    private val sheetBinding: Photo360OptionMenuBinding by viewBindingFragment ({ inflateBinding(it) })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(sheetBinding)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstance: Bundle?
    ): Photo360OptionMenuBinding = sheetBinding

    private fun bindViews(binding: Photo360OptionMenuBinding) {
        binding.apply {
            mainInfo.text = navArgs.partName
            barcodeNumberText.text = navArgs.barcodeNumber
            serialNumberText.text = navArgs.serialNumber
            partCodeText.text = navArgs.parCode
            brandText.text = navArgs.brand
            subtitle.text = navArgs.hierarchyRail.toList().toHierarchyNodes.joinNames(" > ")

            navigateToAssetButton.setOnClickListener {
                navigateToAsset()
            }

            navigateToLocationButton.setOnClickListener {
                navigateToLocation()
            }
        }
    }

    private fun navigateToAsset(){
        // navigateUp has to run before the write so that currentBackStackEntry is the screen
        // beneath the sheet; writing first would store the target in this sheet's own entry, which
        // is then discarded.
        findNavController().navigateUp()
        findNavController().currentBackStackEntry?.savedStateHandle?.set(
            "extraNavigationType",
            Site360Fragment.NavigationTarget.NAVIGATE_TO_ASSET
        )
    }

    private fun navigateToLocation(){
        findNavController().navigateUp()
        findNavController().currentBackStackEntry?.savedStateHandle?.set(
            "extraNavigationType",
            Site360Fragment.NavigationTarget.NAVIGATE_TO_LOCATION
        )
    }

    private fun inflateBinding(inflater: LayoutInflater): Photo360OptionMenuBinding {
        return Photo360OptionMenuBinding.inflate(inflater)
    }

    /**
     * Although declared after its uses, the navArgs delegate reads the arguments lazily, so they
     * are first parsed when bindViews runs in onViewCreated.
     */
    private val navArgs by navArgs<Photo360MarkerOptionMenuBottomSheetArgs>()
}
