/*
 * Shows a dialog that lists found assets with their near and far photos, and lets the user pick
 * one once both of its photos are settled. createViewModelFactory reads the parcelable list and
 * the integer from the fragment arguments. It wraps each found asset in a BeldeTraCyreTor with
 * both photo states Loading and hands the wrapped items to the view model, together with the cache
 * directory and an HTTP requester. While the view is resumed, onViewCreated collects partsState to
 * replace the adapter's list and countState to redraw single rows. Tapping a row's action button
 * calls the abstract onBeldeTraAssetSelected, which subclasses implement.
 */
package app.beldetra

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.json.ServiceLocator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import app.result.Result
import app.ui.binding2.BeldeTraCyreTorBinding
import app.ui.binding2.BeldeTraListDialogBinding
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.m.android.model.FoundBeldeTraAsset
import id.mit.ineom.mobile.android.util.UiUtils
import app.imageviewer.ImageViewerLauncher
import kotlinx.coroutines.launch
import app.ui3.BindingDialogFragment
import app.viewmodel.AssetBeldeTraCyreTorViewModel

abstract class BaseAssetBeldeTraCyreTorDialog : BindingDialogFragment<BeldeTraListDialogBinding>() {
    /**
     * The factory lambda runs on the first access of viewModel and reads the arguments and the
     * context, so viewModel must not be read before the fragment is attached.
     */
    protected val viewModel by viewModels<AssetBeldeTraCyreTorViewModel> { createViewModelFactory() }
    /**
     * Lazy, so requireActivity runs only when setupRecyclerView first reads the adapter during
     * onViewCreated. This one instance serves the list and both flow collectors.
     */
    private val adapter by lazy { createAdapter() }
    /**
     * Receives the tapped row's item. The dialog does not dismiss itself here, so each subclass
     * decides what follows a selection.
     */
    abstract fun onBeldeTraAssetSelected(beldeTraCyreTor: BeldeTraCyreTor)

    /**
     * The row index passed to the click lambda is dropped; only the item reaches
     * onBeldeTraAssetSelected.
     */
    private fun createAdapter() = BeldeTraAssetAdapter(
        cacheDirectory = requireActivity().cacheDir.absolutePath,
        onClickListener = { index, part -> onBeldeTraAssetSelected(part) }
    )

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    /**
     * A missing PART_LIST throws IllegalArgumentException on the first viewModel access instead of
     * showing an empty list. Every item starts with both photos Loading, so no row is selectable
     * until the view model changes those states.
     */
    private fun createViewModelFactory(): ViewModelProvider.Factory {
        val partList = arguments?.getParcelableArrayList<FoundBeldeTraAsset>("PART_LIST")
            ?: throw IllegalArgumentException("Part list must not be null")
        val part = partList.map {
            BeldeTraCyreTor(it.fieldCode, Result.Loading, Result.Loading, beldeTraAsset = it)
        }
        val ticketId = arguments?.getInt("TICKET_ID")
            ?: throw IllegalArgumentException("Ticket id must not be null")
        // Passed to the view model as cacheDir; the adapter builds its photo paths under this same
        // app cache directory.
        val mDirectory = requireContext().cacheDir.absolutePath
        return AssetBeldeTraCyreTorViewModel.createFactory(
            ticketId = ticketId,
            cacheDir = mDirectory,
            parts = part,
            appService = ServiceLocator.provideHttpRequester()
        )
    }

    private fun setupRecyclerView() {
        binding.selectionRecycler.adapter = adapter
        binding.selectionRecycler.layoutManager = LinearLayoutManager(requireContext())

        // Cancel only dismisses, so onBeldeTraAssetSelected is not called.
        binding.textCancel.setOnClickListener(::onCancelClicked)
    }


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): BeldeTraListDialogBinding {
        return BeldeTraListDialogBinding.inflate(inflater, container, false)
    }

    /**
     * Sizes the dialog relative to the screen and keeps the soft keyboard visible.
     */
    override fun onStart() {
        super.onStart()
        // When the fragment is not shown as a dialog, dialog is null and no sizing happens. Index
        // 0 is used as the width and index 1 as the height. For example, 1080 by 2400 gives 1026
        // by 1920, and toInt truncates any fraction.
        dialog?.let {
            val screenSize = UiUtils.getScreenSize(context)
            val width = screenSize[0] * 0.95
            val height = screenSize[1] * 0.8
            it.window?.setLayout(width.toInt(), height.toInt())
            it.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()

        // The outer coroutine ends when the view is destroyed. repeatOnLifecycle cancels both
        // collectors when the view falls below RESUMED and restarts them on return, so a paused
        // dialog gets no list updates.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Each emission replaces the whole list and redraws every row.
                launch { viewModel.partsState.collect { adapter.submitList(it) } }
                // Each emitted value is used as an adapter position, redrawing just that row. This
                // lets a change made in place to an existing item show without resubmitting the
                // list.
                launch { viewModel.countState.collect { adapter.notifyItemChanged(it) } }
            }
        }

    }

    /**
     * isImageReady treats a Failure carrying this type as settled, so an asset lacking a picture
     * can still be selected. Any other failure blocks selection.
     */
    class MissingPictureException(pictureType: String, assetName: String) : NullPointerException(
        "Asset $assetName has no $pictureType picture"
    )

    /**
     * Holds one row's mutable photo states, which the setters change in place. Because it is a
     * data class, equals and hashCode include those changing fields.
     */
    data class BeldeTraCyreTor(
        private var fieldId: String?,
        private var nearPhotoImageState: Result<String>,
        private var farPhotoImageState: Result<String>,
        private var isExpand: Boolean = true,
        val beldeTraAsset: FoundBeldeTraAsset,
        private var isSelected: Boolean = false,
        private var selectable: Boolean = true,
    ) {
        val beldeTraAsset2: Asset
            get() = beldeTraAsset.asset

        val isExpanded: Boolean
            get() = isExpand

        /**
         * Returns the data only for Success; Loading and Failure give null.
         */
        fun getNearPhotoUrl(): String? =
            (nearPhotoImageState as? Result.Success<String>)?.data

        fun getNearPhotoState(): Result<String> = nearPhotoImageState
        fun getFarPhotoUrl(): String? =
            (farPhotoImageState as? Result.Success<String>)?.data

        fun getFarPhotoState(): Result<String> = farPhotoImageState

        // Same value as the property's getter, so it takes another JVM name.
        @JvmName("beldeTraAssetValue")
        fun getBeldeTraAsset(): FoundBeldeTraAsset = beldeTraAsset

        private fun isImageReady(state: Result<String>) = when (state) {
            is Result.Failure -> state.throwable is MissingPictureException
            is Result.Success -> true
            Result.Loading -> false
        }

        /**
         * Both photos must be ready. For example, near Success with far
         * Failure(MissingPictureException) is selectable, but near Success with far Loading is
         * not.
         */
        val isReadyToSelect: Boolean
            get() = isImageReady(nearPhotoImageState) && isImageReady(farPhotoImageState)

        /**
         * Changes the state without notifying the adapter, so the row only shows it once rebound,
         * for example through countState or submitList.
         */
        fun setNearPhotoState(state: Result<String>) {
            nearPhotoImageState = state
        }

        fun setFarPhotoState(state: Result<String>) {
            farPhotoImageState = state
        }
    }

    private class BeldeTraAssetAdapter(
        private val cacheDirectory: String,
        private val onClickListener: (position: Int, selection: BeldeTraCyreTor) -> Unit,
    ) : RecyclerView.Adapter<BeldeTraAssetAdapter.AssetViewHolder>() {
        /**
         * Owned by the adapter. submitList copies the elements into it, so later changes to the
         * caller's list do not alter the rows, but the items themselves are shared.
         */
        private val items = ArrayList<BeldeTraCyreTor>()

        class PhotoTarget(
            private val image: ImageView,
            private val placeholder: View,
        ) : CustomViewTarget<ImageView, Bitmap>(image) {
            // Sets the image view visible again, because an earlier failure in a reused row may
            // have hidden it.
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                image.visibility = View.VISIBLE
                image.setImageBitmap(resource)
            }

            // Clearing leaves the views untouched; bindPhotoState empties the drawable itself with
            // setImageDrawable(null).
            override fun onResourceCleared(placeholder: Drawable?) {}

            // Swaps the image for the placeholder view; the caption keeps whatever text
            // bindPhotoState set.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                image.visibility = View.GONE
                placeholder.visibility = View.VISIBLE
            }
        }

        class AssetViewHolder(
            val binding: BeldeTraCyreTorBinding,
        ) : RecyclerView.ViewHolder(binding.root)

        /**
         * Both memory and disk caches are skipped, so every bind decodes the file at path again,
         * and a file replaced under the same name shows its new content.
         */
        private fun loadPhoto(path: String, target: ImageView, emptyPlaceholder: View) {
            val requestOptions = RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE) as RequestOptions
            Glide.with(emptyPlaceholder.context)
                .let {
                    // Applies the options as defaults on the request manager returned by
                    // Glide.with, then loads the file as a bitmap into a new PhotoTarget.
                    it.applyDefaultRequestOptions(requestOptions).asBitmap().load(path).into(PhotoTarget(target, emptyPlaceholder))
                }
        }

        /**
         * The near and far handlers open the same path list and differ only in which entry is
         * preselected.
         */
        private fun onNearPhotoClicked(selection: BeldeTraCyreTor, imagePaths: ArrayList<String>, context: Context, view: View) {
            val nearPhoto = selection.beldeTraAsset2.assetPhoto.near
            openPhotoGallery(nearPhoto, imagePaths, this.cacheDirectory, context)
        }

        private fun onFarPhotoClicked(selection: BeldeTraCyreTor, imagePaths: ArrayList<String>, context: Context, view: View) {
            val farPhoto = selection.beldeTraAsset2.assetPhoto.far
            openPhotoGallery(farPhoto, imagePaths, this.cacheDirectory, context)
        }

        private fun onItemSelectClicked(position: Int, selection: BeldeTraCyreTor, view: View) {
            onClickListener(position, selection)
        }

        /**
         * The toggle is not written back to the BeldeTraCyreTor, and onBindViewHolder sets the
         * layout expanded again on every bind.
         */
        private fun onExpandClicked(holder: AssetViewHolder, view: View) {
            holder.binding.expandableLayout.let { collapsing ->
                collapsing.setExpanded(!collapsing.isExpanded)
            }
        }

        /**
         * Failure changes the caption, clears the image and leaves the progress bar as it was. Success starts
         * the image load and then hides the bar.
         */
        private fun bindPhotoState(
            state: Result<String>,
            textView: TextView,
            fileFullPath: String,
            targetImage: ImageView,
            placeHolder: View,
            progressBar: ProgressBar,
            context: Context,
        ) {
            when (state) {
                is Result.Failure -> {
                    Glide.with(targetImage.context).clear(targetImage)
                    targetImage.setImageDrawable(null)
                    textView.text = context.resources.getString(StringResourceIds.text_no_image_available_simple)
                }
                // Near and far are bound in that order onto one shared bar. For example, near
                // Loading followed by far Success ends with the bar hidden.
                Result.Loading -> {
                    Glide.with(targetImage.context).clear(targetImage)
                    targetImage.setImageDrawable(null)
                    progressBar.visibility = View.VISIBLE
                    textView.text = context.resources.getString(StringResourceIds.text_downloading)
                }

                is Result.Success -> {
                    // The load runs asynchronously, so the bar is hidden before the bitmap
                    // arrives.
                    loadPhoto(fileFullPath, targetImage, placeHolder)
                    progressBar.visibility = View.GONE
                    textView.text = context.resources.getString(StringResourceIds.text_success)
                }
            }
        }

        private fun openPhotoGallery(
            currentPhoto: String?,
            imagePaths: ArrayList<String>,
            maintenanceDir: String,
            context: Context
        ) {
            // The entries in imagePaths are already joined to the cache directory, so the current
            // photo is joined the same way to match one of them. A null currentPhoto opens the
            // viewer without a preselected entry.
            ImageViewerLauncher.Builder(context).let {
                it.setImageList(imagePaths)
                currentPhoto?.let { path -> it.selectPosition("$maintenanceDir/$path") }
                it.show()
            }
        }

        override fun onBindViewHolder(holder: AssetViewHolder, position: Int) {
            val context = holder.itemView.context
            val selection = items[position]
            val asset = selection.beldeTraAsset2
            holder.binding.mainInfo.text = asset.assetBarcode
            val part = asset.part
            holder.binding.subInfo.text = part?.brandName
            holder.binding.expandableLayout.setExpanded(selection.isExpanded)

            val maintenanceDir = this.cacheDirectory
            // Near comes first, then far, and either is skipped when null, so the list has zero,
            // one or two entries.
            val picturePaths = ArrayList<String>().let { paths ->
                asset.assetPhoto.near?.let {
                    paths.add("$maintenanceDir/$it")
                }
                asset.assetPhoto.far?.let {
                    paths.add("$maintenanceDir/$it")
                }
                paths
            }
            holder.binding.nearImage.setOnClickListener {
                onNearPhotoClicked(selection, picturePaths, context, it)
            }
            holder.binding.farImage.setOnClickListener {
                onFarPhotoClicked(selection, picturePaths, context, it)
            }
            // Near is bound before far on the shared progress bar, so the far state decides the
            // bar's visibility unless far is Failure, which leaves the bar as it was.
            bindPhotoState(
                selection.getNearPhotoState(),
                holder.binding.imageNearPlaceholderText,
                "${maintenanceDir}/${asset.assetPhoto.near}",
                holder.binding.nearImage,
                holder.binding.imageNearPlaceholder,
                holder.binding.progressBar,
                context
            )

            bindPhotoState(
                selection.getFarPhotoState(),
                holder.binding.imageFarPlaceholderText,
                "${maintenanceDir}/${asset.assetPhoto.far}",
                holder.binding.farImage,
                holder.binding.imageFarPlaceholder,
                holder.binding.progressBar,
                context
            )

            holder.binding.textPartName.text = part?.name
            holder.binding.serialNumberValue.text = asset.assetSerialNumber
            val site = asset.originSite
            // A site with name North and code N1 shows "North (N1)"; a null site shows "-".
            holder.binding.brandNameValue.text =
                site?.let { "${it.name} (${it.code})" } ?: "-"
            holder.binding.textAssetPhysicalGroup.text = part?.assetGroupName ?: "-"
            holder.binding.textOwner.text = asset.ownership?.name ?: "-"

            holder.binding.expandableLayout.setExpanded(true)
            // The lambda captures the position at bind time. submitList rebinds every row, which
            // refreshes it.
            holder.binding.textAction.setOnClickListener { onItemSelectClicked(position, selection, it) }
            holder.binding.mainCard.setOnClickListener {
                onExpandClicked(holder, it)
            }
            // The action stays disabled until isReadyToSelect holds, and it is re-checked only
            // when the row is rebound.
            holder.binding.textAction.isEnabled = selection.isReadyToSelect
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssetViewHolder {
            val binding = BeldeTraCyreTorBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return AssetViewHolder(binding)
        }

        /**
         * No diffing is done: the contents are replaced wholesale and every row redraws.
         */
        @SuppressLint("NotifyDataSetChanged")
        fun submitList(updatedData: List<BeldeTraCyreTor>) {
            this.items.clear()
            this.items.addAll(updatedData)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return this.items.size
        }

    }

    companion object
}
