package id.mit.ineom.mobile.android.nice.ui.document

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.viewModels
import api.json.ApiClient
import app.model4.DocumentMapping
import com.google.gson.Gson

/**
 * The document request dialog of a dashboard's export button: the app's document mappings; picking
 * one requests that document (DocumentViewModel.requestDocument, with the mapping's filters), and
 * once the server accepts it the done listener runs and the dialog closes. Declared nowhere in the
 * tree; written from its caller (GeneralAppsDashboard).
 */
class DocumentRequestFragment : AppCompatDialogFragment() {
    private val viewModel: DocumentViewModel by viewModels()
    private var onDoneListener: (() -> Unit)? = null

    fun setOnDoneListener(listener: () -> Unit) {
        onDoneListener = listener
    }

    fun getFragmentTag(): String = TAG

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val appsId = arguments?.getString(KEY_APPS_ID)
        val mappings = arguments?.getParcelableArrayList<DocumentMapping>(KEY_DOC_MAPPINGS) ?: ArrayList()
        dialog?.setTitle("Request document")
        return ListView(inflater.context).apply {
            adapter = ArrayAdapter(inflater.context, android.R.layout.simple_list_item_1, mappings.map { it.name ?: "" })
            setOnItemClickListener { _, _, position, _ ->
                val mapping = mappings[position]
                viewModel.requestDocument(
                    ApiClient.buildCommonParams(context),
                    appsId,
                    mapping.id,
                    mapping.filterData?.let { Gson().toJson(it) }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getLoading().observe(viewLifecycleOwner) { loading -> view.isEnabled = loading != true }
        viewModel.getSuccessMessage().observe(viewLifecycleOwner) { event ->
            event.take()?.let {
                onDoneListener?.invoke()
                dismiss()
            }
        }
        viewModel.getErrorMessage().observe(viewLifecycleOwner) { event ->
            event.take()?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        }
    }

    companion object {
        private const val TAG = "DocumentRequestFragment"
        private const val KEY_APPS_ID = "key.apps_id"
        private const val KEY_DOC_MAPPINGS = "key.doc_mappings"

        fun newInstance(appsId: String?, docMappings: ArrayList<DocumentMapping>?): DocumentRequestFragment =
            DocumentRequestFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_APPS_ID, appsId)
                    putParcelableArrayList(KEY_DOC_MAPPINGS, docMappings)
                }
            }
    }
}
