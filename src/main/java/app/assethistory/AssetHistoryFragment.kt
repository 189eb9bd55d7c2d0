/*
 * Shows one asset history record as a before/after comparison list. newInstance stores the record
 * in the arguments, and onCreate reads it back under the same key. onViewCreated builds label and
 * value rows on the IO dispatcher, then hands them to PhotoListAdapter on the main thread. Photo
 * rows hold local paths under the asset history directory. When the adapter asks for a photo
 * download, the fragment turns the file name into a remote path, collects the view model's
 * download flow and redraws the whole list when it ends.
 */
package app.assethistory

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.cyretor.AssetHistoryViewModel
import id.mit.ineom.mobile.android.util.PhotoCaptureHelper
import app.result.Result
import app.ui.binding2.FragmentAssetHistoryBinding
import id.mit.ineom.m.android.model.AssetHistoryModel
import id.mit.ineom.mobile.android.util.StorageDirs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AssetHistoryFragment : Fragment() {

    private lateinit var binding: FragmentAssetHistoryBinding
    private val viewModel: AssetHistoryViewModel by viewModels()

    /**
     * Resolved once, on first access. That access must come after the fragment is attached,
     * because resolveAssetHistoryDir calls requireContext. In practice the first access is from
     * buildHistoryRows on the IO dispatcher or from a download.
     */
    private val assetHistoryDirLazy by lazy { resolveAssetHistoryDir() }
    private val assetHistoryDir get() = assetHistoryDirLazy

    /**
     * Stays null when there are no arguments or nothing parcelled under the key; then
     * onViewCreated builds no rows and the list stays empty.
     */
    private var assetHistory: AssetHistoryModel? = null
    private lateinit var assetAdapter: PhotoListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // On API 33 and above the typed overload is used; older releases fall back to the
            // untyped call. The key must match the one written in newInstance.
            assetHistory = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("extra_asset_history", AssetHistoryModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("extra_asset_history")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAssetHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The download handlers receive a row position but ignore it and refresh every row
        // instead.
        assetAdapter = PhotoListAdapter(
            onPhotoBeforeDownload = { photo, pos -> onNearPhotoDownload(photo, pos) },
            onPhotoAfterDownload = { photo, pos -> onFarPhotoDownload(photo, pos) },
            onPhotoPreview = { path -> showPhotoPreview(path) }
        )
        binding.rvAssetHistory.adapter = assetAdapter
        binding.rvAssetHistory.setHasFixedSize(true)

        // Both launches are children of the view lifecycle scope, so destroying the view cancels
        // row building and the adapter update with it.
        assetHistory?.let { data ->
            viewLifecycleOwner.lifecycleScope.launch {
                // Rows are built in one child coroutine and handed to the adapter in another
                launch(Dispatchers.IO) {
                    val rows = buildHistoryRows(data)
                    launch(Dispatchers.Main) {
                        assetAdapter.setItems(rows)
                    }
                }
            }
        }
    }

    /**
     * Prepended to a bare file name to form the remote path passed to downloadNearFarImage.
     */
    private val picturePathPrefix = "siteoperatorassetsurvey_picture/"

    // Each row pairs a label with its (before, after) values
    private fun buildHistoryRows(data: AssetHistoryModel): List<Pair<String, Pair<String, String>>> =
        buildList {
            // Every missing value shows as "-" so each row always has two strings.
            add("Site Id" to Pair(data.siteOperatorCodeSource ?: "-", data.siteOperatorCodeDest ?: "-"))
            add("Site Name" to Pair(data.siteOperatorNameSource ?: "-", data.siteOperatorNameDest ?: "-"))
            add("Asset Status" to Pair(data.assetsStatusBefore ?: "-", data.assetsStatusAfer ?: "-"))
            add("Part Name" to Pair(data.partNameBefore ?: "-", data.partNameAfter ?: "-"))
            add("Barcode Reff" to Pair(data.siteOperatorAssetHistoryBarcodereffBefore ?: "-", data.siteOperatorAssetHistoryBarcodeReffAfter ?: "-"))
            add("Barcode" to Pair(data.siteOperatorAssetHistoryBarcodeNumberBefore ?: "-", data.siteOperatorAssetHistoryBarcodeNumberAfter ?: "-"))
            add("Fun Loc" to Pair(data.siteOperatorAssetHistoryFunclocBefore ?: "-", data.siteOperatorAssetHistoryFunclocAfter ?: "-"))
            add("Ne Id" to Pair(data.siteOperatorAssetHistoryNeid2Before ?: "-", data.siteOperatorAssetHistoryNeid2After ?: "-"))
            add("Ne Name" to Pair(data.siteOperatorAssetHistoryNeName2Before ?: "-", data.siteOperatorAssetHistoryNeName2After ?: "-"))
            add("Note" to Pair(data.siteOperatorAssetHistoryNoteBefore ?: "-", data.siteOperatorAssetHistoryNoteAfter ?: "-"))
            add("Serial Number" to Pair(data.siteOperatorAssetHistorySnBefore ?: "-", data.siteOperatorAssetHistorySnAfter ?: "-"))
            add("Owned By Operator" to Pair(data.siteOperatorAssetHistoryOwnedbyoperatorBefore ?: "-", data.siteOperatorAssetHistoryOwnedbyoperatorAfter ?: "-"))
            // Photo values keep only the last path segment under the local directory: for example
            // "a/b/x.jpg" becomes assetHistoryDir followed by "x.jpg". A missing picture stays
            // "-".
            add("Photo NEAR" to Pair(
                data.siteOperatorAssetHistoryPictureBefore?.let { assetHistoryDir + it.substringAfterLast("/") } ?: "-",
                data.siteOperatorAssetHistoryPicturebeforefar?.let { assetHistoryDir + it.substringAfterLast("/") } ?: "-"
            ))
            add("Photo Far" to Pair(
                data.siteOperatorAssetHistoryPictureAfter?.let { assetHistoryDir + it.substringAfterLast("/") } ?: "-",
                data.siteOperatorAssetHistoryPictureafterfar?.let { assetHistoryDir + it.substringAfterLast("/") } ?: "-"
            ))
        }

    private fun onNearPhotoDownload(photo: String, pos: Int) {
        // Only the file name is kept, so ".../asset_history/x.jpg" becomes
        // "siteoperatorassetsurvey_picture/x.jpg"; the download is saved into assetHistoryDir,
        // where the row's path already points.
        downloadPhotoAndNotify(picturePathPrefix + photo.substringAfterLast("/")) {
            assetAdapter.notifyDataSetChanged()
        }
    }

    private fun onFarPhotoDownload(photo: String, pos: Int) {
        downloadPhotoAndNotify(picturePathPrefix + photo.substringAfterLast("/")) {
            assetAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Failure and Success both call onDone so the list redraws either way; Loading does nothing.
     * Collection runs in the view lifecycle scope and stops when the view is destroyed.
     */
    private fun downloadPhotoAndNotify(photoPath: String, onDone: () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.downloadNearFarImage(assetHistoryDir, photoPath).collect { result ->
                when (result) {
                    is Result.Failure -> onDone()
                    Result.Loading -> { }
                    is Result.Success -> onDone()
                }
            }
        }
    }

    private fun showPhotoPreview(path: String) {
        // The viewer gets a one-item list holding just the tapped path.
        PhotoCaptureHelper.openImageViewer(requireContext(), childFragmentManager, mutableListOf(path))
    }

    /**
     * A trailing slash is appended so file names can be concatenated directly, as buildHistoryRows
     * and the download do.
     */
    private fun resolveAssetHistoryDir(): String =
        StorageDirs.getAssetDir(requireContext(), "/asset_history") + "/"

    companion object {
        /**
         * Passing the record through arguments lets it survive fragment recreation; onCreate reads
         * it back.
         */
        fun newInstance(history: AssetHistoryModel) = AssetHistoryFragment().apply {
            val b = Bundle()
            b.putParcelable("extra_asset_history", history)
            arguments = b
        }
    }
}
