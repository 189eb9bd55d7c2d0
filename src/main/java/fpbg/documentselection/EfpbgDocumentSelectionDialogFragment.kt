/*
 * Shows a full-screen dialog that loads the documents for a donor and acceptor site pair and
 * returns the one the user picks to the caller. The caller builds it through newInstance, which
 * registers a fragment result listener under REQUEST_KEY and stores both site ids in the
 * arguments. onCreate reads the ids back. onViewCreated asks the view model to load, then collects
 * its documents flow while the view is at least STARTED. Each Loading, Success or Failure state
 * decides which container is visible, and picking a document posts it as a fragment result and
 * dismisses the dialog.
 */
package fpbg.documentselection

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import api.json.ServiceLocator
import app.repository2.FpbgDocument
import app.result.Result
import app.ui.binding2.FragmentFpbgDocumentSelectionBinding
import app.viewmodel.EfpbgDocumentSelectionViewModel
import app.viewmodel.EfpbgViewModelFactory
import id.mit.ineom.m.android.LayoutIds
import id.mit.ineom.m.android.ui.common.utils.viewBindingFragmentView
import kotlinx.coroutines.launch

class EfpbgDocumentSelectionDialogFragment : DialogFragment(LayoutIds.fragment_fpbg_document_selection) {

    private val viewBinding by viewBindingFragmentView { FragmentFpbgDocumentSelectionBinding.bind(it) }

    /**
     * Created lazily on first access through createViewModelFactory, with this fragment passed as
     * the saved state registry owner.
     */
    private val viewModel by viewModels<EfpbgDocumentSelectionViewModel> { createViewModelFactory() }

    /**
     * Filled in onCreate from the arguments. It stays null only when the fragment has no
     * arguments, since Bundle.getInt returns 0 for a missing key.
     */
    private var donorSiteId: Int? = null

    private var acceptorSiteId: Int? = null

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return EfpbgViewModelFactory(
            fpbgRepository = ServiceLocator.createCachedDataSource(),
            savedStateRegistryOwner = this
        )
    }

    /**
     * Requests a load for the current site pair. It is called once when the view is created and
     * again from the retry and refresh buttons. Throws IllegalStateException if either id is null,
     * which happens only when the fragment was created without arguments.
     */
    private fun submitSiteSelection() {
        val donorId = checkNotNull(donorSiteId) { "Donor site id is required" }
        val acceptorId = checkNotNull(acceptorSiteId) { "Acceptor site id is required" }
        viewModel.loadFpbgDocuments(requireContext(), donorId, acceptorId)
    }

    private fun onCancelClicked(view: View) = dismiss()

    private fun onConfirmClicked(view: View) {
        submitSiteSelection()
    }

    private fun onSubmitClicked(view: View) {
        submitSiteSelection()
    }

    /**
     * Posts the chosen document under REQUEST_KEY so that the listener registered in newInstance
     * receives it, then closes the dialog.
     */
    private fun selectDocument(fpbgDocument: FpbgDocument) {
        // Send result to caller fragment
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(
                "fpbg_document" to fpbgDocument,
            )
        )
        // Dismiss the dialog
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        donorSiteId = arguments?.getInt("site_donor_id")
        acceptorSiteId = arguments?.getInt("site_acceptor_id")
    }

    override fun onStart() {
        super.onStart()

        // Stretches the dialog window to the full screen width and height each time the fragment
        // starts.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding) {
            containerCancel.setOnClickListener(::onCancelClicked)
            buttonRetry.setOnClickListener(::onConfirmClicked)
            buttonRefresh.setOnClickListener(::onSubmitClicked)
        }

        // Starts a load as soon as the view exists, so a recreated view, for example after
        // rotation, requests the documents again.
        submitSiteSelection()

        // flowWithLifecycle stops collecting below STARTED and resumes when the view is started
        // again. Because the scope belongs to the view lifecycle, collection ends when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.documents
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect(::updateState)
        }
    }

    /**
     * Only one area is shown per state. Loading shows the spinner and Failure the error container.
     * Success shows the list when there are documents and the empty container when there are none.
     */
    private fun updateState(state: Result<List<FpbgDocument>>) {
        when (state) {
            Result.Loading -> {
                viewBinding.containerFailed.visibility = View.GONE
                viewBinding.containerLoading.visibility = View.VISIBLE
                viewBinding.containerEmpty.visibility = View.GONE
                viewBinding.recyclerviewFbpgDocument.visibility = View.GONE
            }

            is Result.Success -> {
                val data = state.data
                viewBinding.containerFailed.visibility = View.GONE
                viewBinding.containerLoading.visibility = View.GONE
                viewBinding.containerEmpty.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
                viewBinding.recyclerviewFbpgDocument.visibility =
                    if (data.isEmpty()) View.GONE else View.VISIBLE
                // Each document gets its own adapter, and ConcatAdapter chains them, so every
                // document appears as a collapsible header followed by its assets. For example, 3
                // collapsed documents give 3 header rows. A new ConcatAdapter is set on every
                // success, so earlier expand states are not kept.
                viewBinding.recyclerviewFbpgDocument.adapter = ConcatAdapter(data.map { document ->
                    FpbgDocumentAdapter(
                        fpbgDocument = document,
                        onDownload = { },
                        onSelected = { selectedDocument ->
                            selectDocument(selectedDocument)
                        }
                    )
                })
            }

            is Result.Failure -> {
                viewBinding.containerFailed.visibility = View.VISIBLE
                viewBinding.containerLoading.visibility = View.GONE
                viewBinding.containerEmpty.visibility = View.GONE
                viewBinding.recyclerviewFbpgDocument.visibility = View.GONE
            }
        }
    }

    companion object {

        private const val REQUEST_KEY = "fpbg_doc_selection_request_key"

        /**
         * The listener is registered on the given fragmentManager and tied to lifecycleOwner, so
         * results arrive only while that owner is at least STARTED. The returned dialog still has
         * to be shown by the caller.
         */
        fun newInstance(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            donorSiteId: Int,
            acceptorSiteId: Int,
            onFpbgDocumentSelected: (FpbgDocument) -> Unit
        ): EfpbgDocumentSelectionDialogFragment {

            // Set fragment result listener to receive data between fragments
            fragmentManager.setFragmentResultListener(
                REQUEST_KEY,
                lifecycleOwner
            ) { _, bundle ->
                val fpbgDocument = bundle.getParcelable<FpbgDocument>("fpbg_document")!!

                // Call the callback with the result
                onFpbgDocumentSelected(fpbgDocument)
            }

            // The site ids travel in arguments rather than constructor parameters, so they are
            // restored when the system recreates the fragment.
            val fragment = EfpbgDocumentSelectionDialogFragment()
            fragment.arguments = bundleOf(
                "site_donor_id" to donorSiteId,
                "site_acceptor_id" to acceptorSiteId,
            )
            return fragment
        }

    }

}
