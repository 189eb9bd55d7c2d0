package id.mit.ineom.mobile.android.nice.ui.document

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.PopupMenu
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import api.json.ApiClient
import app.base2.BaseActivity
import app.discuss.setGone
import app.discuss.setVisible
import app.model4.DocumentData
import app.model4.Resource
import app.ui.binding2.FileManagerBinding
import app.ui5.FileListAdapter
import app.ui5.PathAdapter

/**
 * The document center the dashboards' export confirmation and the upload-completed notification
 * open (activity_file_manager): the user's files and folders from the top folder, the folder path
 * above them, search by keyword, and the actions of the selected files (move, remove, download
 * link; rename and share for one file). Declared nowhere in the tree; written from its callers and
 * the classes it hosts (FileListAdapter, PathAdapter, RenameFileFragment, ShareDocumentDialog).
 */
class DocumentCenterActivity : BaseActivity() {
    private val viewModel: DocumentViewModel by viewModels()
    private lateinit var binding: FileManagerBinding
    private val files = ArrayList<DocumentData>()
    private val fileAdapter = FileListAdapter(files)
    /** The open folders from the top one (id -1) down to the shown one. */
    private val path = arrayListOf(Pair(-1, "Document Center"))
    private val pathAdapter = PathAdapter(path)
    /** The files picked for a move, waiting for the folder they go to. */
    private var moving: ArrayList<Int>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FileManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.actionBarTitle.text = "Document Center"
        binding.folderPathView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.folderPathView.adapter = pathAdapter
        binding.fileListView.layoutManager = LinearLayoutManager(this)
        binding.fileListView.adapter = fileAdapter
        setSearchMode(false)
        setSelectionMode(false)
        binding.moveFileContainer.setGone()

        fileAdapter.setOnItemClickListener { item ->
            if (item.isFolder == 0) viewModel.requestDownloadLink(ApiClient.buildCommonParams(this), item.documentId)
            else {
                path.add(Pair(item.documentId ?: -1, item.documentName ?: ""))
                load()
            }
        }
        fileAdapter.setOnItemLongClickListener { item, position ->
            item.isSelected = !item.isSelected
            fileAdapter.notifyItemChanged(position)
            setSelectionMode(files.any { it.isSelected })
        }
        pathAdapter.setOnItemClickListener { _, position ->
            while (path.size > position + 1) path.removeAt(path.lastIndex)
            load()
        }
        binding.backIconContainer.setOnClickListener { finish() }
        binding.searchContainer.setOnClickListener { setSearchMode(true) }
        binding.backSearchState.setOnClickListener { load() }
        binding.searchEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.loadDocuments(ApiClient.buildCommonParams(this), null, binding.searchEdit.text.toString())
            }
            false
        }
        binding.backStateMultipleSelect.setOnClickListener { clearSelection() }
        binding.deleteSelected.setOnClickListener { viewModel.removeFiles(ApiClient.buildCommonParams(this), selectedIds()) }
        binding.downloadSelected.setOnClickListener {
            viewModel.requestDownloadLink(ApiClient.buildCommonParams(this), selectedIds().firstOrNull())
        }
        binding.moveSelected.setOnClickListener {
            moving = selectedIds()
            clearSelection()
            binding.moveFileContainer.setVisible()
        }
        binding.moveButton.setOnClickListener {
            moving?.let { ids -> viewModel.moveFiles(ApiClient.buildCommonParams(this), ids, path.last().first.takeIf { it > -1 }) }
        }
        binding.cancelMoveButton.setOnClickListener {
            moving = null
            binding.moveFileContainer.setGone()
        }
        binding.more2Container.setOnClickListener { view ->
            val file = files.singleOrNull { it.isSelected } ?: return@setOnClickListener
            PopupMenu(this, view).apply {
                menu.add("Rename")
                menu.add("Share")
                setOnMenuItemClickListener { option ->
                    if (option.title == "Rename") RenameFileFragment.newInstance(file).show(supportFragmentManager, "rename_file")
                    else ShareDocumentDialog.newInstance(file).show(supportFragmentManager, "share_document")
                    true
                }
                show()
            }
        }
        observe()
        load()
    }

    private fun observe() {
        viewModel.getDocuments().observe(this) { resource ->
            binding.shimmerLayout.root.visibility = if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
            if (resource.status == Resource.Status.SUCCESS) {
                files.clear()
                resource.data?.let { files.addAll(it) }
                fileAdapter.setSelectionMode(false)
                fileAdapter.notifyDataSetChanged()
                setSelectionMode(false)
                binding.totalItemText.text = "${files.size} items"
                binding.noDataText.visibility = if (files.isEmpty()) View.VISIBLE else View.GONE
            } else if (resource.status == Resource.Status.ERROR) {
                resource.message?.let { showSnackbar(binding.root, it) }
            }
        }
        viewModel.getProcessedCount().observe(this) { event ->
            event.take()?.let {
                moving = null
                binding.moveFileContainer.setGone()
                load()
            }
        }
        viewModel.getFileCount().observe(this) { event -> event.take()?.let { load() } }
        viewModel.getErrorMessage().observe(this) { event ->
            event.take()?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        }
        viewModel.getDownloadLink().observe(this) { event ->
            event.take()?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
        }
    }

    /** The shown folder's files (the top folder: no parent_id). */
    private fun load() {
        setSearchMode(false)
        binding.subtitle.text = path.last().second
        pathAdapter.notifyDataSetChanged()
        viewModel.loadDocuments(ApiClient.buildCommonParams(this), path.last().first, null)
    }

    private fun clearSelection() {
        files.forEach { it.isSelected = false }
        fileAdapter.notifyDataSetChanged()
        setSelectionMode(false)
    }

    private fun selectedIds() = ArrayList(files.filter { it.isSelected }.mapNotNull { it.documentId })

    private fun setSearchMode(on: Boolean) {
        binding.searchModeToolbar.visibility = if (on) View.VISIBLE else View.GONE
        binding.toolbar.visibility = if (on) View.GONE else View.VISIBLE
    }

    private fun setSelectionMode(on: Boolean) {
        fileAdapter.setSelectionMode(on)
        binding.selectionModeToolbar.visibility = if (on) View.VISIBLE else View.GONE
        binding.selectedItemCountText.text = files.count { it.isSelected }.toString()
    }
}
