package id.mit.ineom.mobile.android.nice.ui.document

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.activity.viewModels
import api.json.ApiClient
import app.base2.BaseActivity
import app.model4.Resource

/**
 * The document center the dashboards' export confirmation and the upload-completed notification
 * open: the user's documents and folders (DocumentViewModel.loadDocuments, from the top folder).
 * Declared nowhere in the tree; written from its callers.
 */
class DocumentCenterActivity : BaseActivity() {
    private val viewModel: DocumentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val names = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, ArrayList())
        setContentView(ListView(this).apply { adapter = names })
        title = "Document Center"
        viewModel.getDocuments().observe(this) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> showMessage("Loading…")
                Resource.Status.SUCCESS -> {
                    showEmptyState()
                    names.clear()
                    resource.data?.forEach { names.add(it.documentName ?: "") }
                }
                else -> {
                    showEmptyState()
                    resource.message?.let { showSnackbar(window.decorView, it) }
                }
            }
        }
        viewModel.loadDocuments(ApiClient.buildCommonParams(this), null, null)
    }
}
