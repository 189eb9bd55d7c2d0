/*
 * Displays a read-only asset form and QR image for the barcode held by an activity-scoped view
 * model, and asks for confirmation before it dispatches a print action. The binding is created in
 * onCreateView and cleared in onDestroyView, so it can only be read between those calls. While the
 * lifecycle is at least STARTED, each UI state toggles the button, the idle view and the loading
 * view, then shows either an error toast or the asset values.
 */
package id.mit.ineom.m.android.arch.printbarcode

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.extensions2.setEditable
import app.viewmodel.PrintAssetBarcodeViewModel
import id.mit.ineom.m.android.StringResourceIds
import app.ui.binding2.PrintAssetBarcodeBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PrintAssetBarcodeFragment : Fragment() {
    /**
     * Scoped to the host activity, so the state is shared with anything else that uses the same
     * activity scope.
     */
    private val viewModel by activityViewModels<PrintAssetBarcodeViewModel>()

    private var _binding: PrintAssetBarcodeBinding? = null
    /**
     * Throws NullPointerException before onCreateView or after onDestroyView.
     */
    private val binding: PrintAssetBarcodeBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PrintAssetBarcodeBinding.inflate(inflater, container, false)
        val binding = binding

        // These fields are display only, and their text comes from uiState.
        arrayOf(
            binding.assetCodeInput,
            binding.assetNameInput,
            binding.moduleNameInput,
            binding.vendorNameInput
        ).forEach { editText ->
            editText.setEditable(false)
        }

        binding.buttonPrint.setOnClickListener { button ->
            AlertDialog.Builder(requireContext())
                .setTitle(StringResourceIds.alert_title_confirmation)
                .setMessage(StringResourceIds.text_start_printing_barcode)
                .setPositiveButton(StringResourceIds.alert_button_yes) { dialog, which ->
                    viewModel.dispatch(
                        PrintAssetBarcodeViewModel.Action.PrintAsset(viewModel.uiState.value)
                    )
                }
                .setNegativeButton(StringResourceIds.alert_button_no) { dialog, which ->

                }
                .show()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels an unfinished render when a newer state arrives.
            viewModel.uiState.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collectLatest { uiState ->
                    binding.buttonPrint.isEnabled =
                        uiState.lastBarcode != null && !uiState.loading
                    binding.containerIdle.isVisible =
                        uiState.lastBarcode == null && !uiState.loading
                    binding.containerLoading.isVisible = uiState.loading

                    when {
                        // An error wins over the data branch, so a toast is shown on every
                        // emission that carries an error, and the fields keep their old values.
                        uiState.error != null -> {
                            Toast.makeText(
                                requireContext(),
                                StringResourceIds.text_failed_getting_data,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        else -> {
                            // Each value is applied only when it is non-null, otherwise the
                            // previous text or image stays.
                            uiState.lastBarcode?.apply(binding.assetCodeInput::setText)
                            uiState.lastPhysicalGroupName?.apply(binding.assetNameInput::setText)
                            uiState.lastBitmap?.apply(binding.imageQrcode::setImageBitmap)
                        }
                    }
                }
        }



        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the binding so the fragment does not hold the destroyed view.
        _binding = null
    }
}
