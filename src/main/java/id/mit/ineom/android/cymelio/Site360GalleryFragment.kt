/*
 * Shows, in a bottom sheet, a two-column grid of 360 photos for the location passed in the
 * navigation arguments, and hands the tapped photo back to the previous screen before closing.
 * Results from the view model's photo list flow switch between a loading shimmer and the grid, and
 * each list received is also written back to the view model. Search text either sets a keyword or,
 * when empty, selects the argument's location again. Each grid cell loads its thumbnail through
 * one download manager shared by the whole adapter. Glide then draws each image, and every
 * loading, failure or success state is mirrored onto the cell's image, progress bar and state
 * views.
 */
package id.mit.ineom.android.cymelio

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.bottomsheet.BottomSheetDialog
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.StringResourceIds
import app.binding.Photo360GalleryBinding
import app.binding.GalleryPhotoGridItemBinding
import app.imagedownload.ImageDownloadManager
import app.imagedownload.loadImage
import app.result.Result
import app.extensions3.handleError
import app.flowui.FlowUiIcRes
import app.resources2.CommonResIds
import app.dialog.FragmentDialogHost
import app.errors.ErrorResultMappers
import app.ui.sheet.BottomSheetBaseFragment
import exception.AppException
import photo360.Photo360
import cymelio.res.Site360GalleryFragmentArgs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import com.google.android.material.bottomsheet.BottomSheetBehavior

class Site360GalleryFragment : BottomSheetBaseFragment<Photo360GalleryBinding>() {

    /**
     * Built lazily, so it exists only once a failure is handled; it is passed to handleError so
     * errors are shown through a dialog host wrapping this fragment.
     */
    private val component by lazy { ErrorResultMappers.create(FragmentDialogHost(this)) }

    /**
     * The factory is given the app cache directory path, so the view model must first be accessed
     * while the fragment is attached to a context.
     */
    private val viewModel: Site360GalleryViewModel by viewModels {
        Site360GalleryViewModel.createFactory(requireContext().cacheDir.absolutePath)
    }
    /**
     * Holds locationId, which is used both for the first load and whenever the search text is
     * cleared.
     */
    private val args: Site360GalleryFragmentArgs by navArgs()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstance: Bundle?,
    ): Photo360GalleryBinding = Photo360GalleryBinding.inflate(inflater, container, false)

    /**
     * The sheet opens fully expanded and the base class is told to turn off dragging.
     */
    override fun setupBottomSheet(bottomSheetDialog: BottomSheetDialog) {
        super.setupBottomSheet(bottomSheetDialog)
        setSheetState(BottomSheetBehavior.STATE_EXPANDED)
        setDraggable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection starts only once the view reaches RESUMED, after this method returns, so
        // galleryAdapter is already assigned when the first Success is handled.
        observeData()
        viewModel.selectLocation(args.locationId)
        // One manager, tied to the view lifecycle scope, is created per view and shared by every
        // view holder for thumbnail loading.
        val imageDownloadManager = viewModel.createThumbnail(
            viewScope = viewLifecycleOwner.lifecycleScope,
            isThumbnail = true,
        )
        galleryAdapter = GalleryAdapter(
            imageDownloadManager = imageDownloadManager,
            onItemClick = { photo ->
                navigateWithResult(
                    photo = photo,
                )
            }
        )
        setupGallery(requireBinding())
    }

    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below RESUMED and starts again on
            // resume; collectLatest drops handling of an older result when a newer one arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    viewModel.photoListFlow.collectLatest { result ->
                        when (result) {
                            is Result.Loading -> {
                                requireBinding().shimmer.root.isVisible = true
                                requireBinding().galleryRecycler.isVisible = false
                            }
                            is Result.Success<List<Photo360>> -> {
                                requireBinding().shimmer.root.isVisible = false
                                requireBinding().galleryRecycler.isVisible = true
                                galleryAdapter.submitList(result.data)
                                // The list shown is also stored back in the view model.
                                viewModel.setPhotoList(result.data)
                            }
                            is Result.Failure -> {
                                // A Failure with a null throwable is ignored, and the shimmer and
                                // grid keep whatever visibility they had.
                                result.throwable?.handleError(component)
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Assigned in onViewCreated; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var galleryAdapter: GalleryAdapter

    private fun navigateWithResult(
        photo: Photo360
    ) {
        // The selected photo is stored under the key "photoTarget2". A screen that reads the
        // result must use the same key.
        // Hand the selected photo back to the previous screen, before popping: afterwards the
        // previous entry is the one below it.
        findNavController().previousBackStackEntry
            ?.savedStateHandle
            ?.set(
                "photoTarget2",
                photo,
            )
        // Closes this sheet, returning to the entry that now holds the photo.
        findNavController().popBackStack()
    }

    private fun setupGallery(binding: Photo360GalleryBinding) {

        with(binding) {

            // RecyclerView setup
            with(galleryRecycler) {
                this.adapter = galleryAdapter
                // Two columns per row.
                this.layoutManager = GridLayoutManager(requireContext(), 2)
            }

            // Search functionality
            val keywordFlow = searchView.textFlow.map { it?.toString() }
            // This collection uses the lifecycle scope directly, without repeatOnLifecycle, so it
            // keeps running while the view is paused and stops only when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                keywordFlow.collectLatest { inputText ->
                    if (!inputText.isNullOrEmpty()) {
                        viewModel.setKeyword(
                            keyword = inputText
                        )
                    } else {
                        viewModel.selectLocation(
                            locationId = args.locationId,
                        )
                    }
                }
            }
        }
    }

    /**
     * A list adapter that diffs submitted lists with PhotoDiffCallback and forwards taps on a cell
     * to onItemClick.
     */
    class GalleryAdapter(
        private val imageDownloadManager: ImageDownloadManager,
        val onItemClick: (Photo360) -> Unit
    ) : ListAdapter<Photo360, GalleryAdapter.PhotoViewHolder>(
        PhotoDiffCallback()
    ) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
            // Inflated with attachToParent false, because RecyclerView adds the item view itself.
            val binding = GalleryPhotoGridItemBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)

            return PhotoViewHolder(binding)
        }

        override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
            holder.bind(getItem(position))
        }

        inner class PhotoViewHolder(private val binding: GalleryPhotoGridItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(photo: Photo360) {
                with(binding) {
                    // The listener is set again on every bind, so a recycled holder reports the
                    // photo it now shows.
                    cardView.setOnClickListener {
                        onItemClick(photo)
                    }
                    // Clears the previous photo's image, so a recycled cell does not show it while
                    // the new thumbnail loads.
                    imageAsset.setImageDrawable(null)
                    fileNameText.text = photo.name

                    // Load thumbnail through the download manager
                    imageDownloadManager.loadImage(
                        id = photo.id,
                        filePath = photo.filePath ?: "",
                        collector = { reload, imgResult ->
                            bindImageResult(
                                photo = imageAsset,
                                loadingView = progressBar,
                                stateContainer = imageStateContainer,
                                imageState = imageState,
                                textState = imageTextState,
                                reloader = reload,
                                imgResult = imgResult,
                            )
                        },
                        onImageUnavailable = {
                            imageState.setImageResource(FlowUiIcRes.flowui_ic_fill_no_image_1)
                            imageTextState.text =
                                imageTextState.context.getString(StringResourceIds.text_image_is_unavailable)
                        },
                    )
                }
            }
        }

        /**
         * Hides the image, cancels its Glide request (unless clearRequest is false) and shows the
         * state container. The icon and text are picked from the error type.
         */
        private fun bindErrorState(
            reloader: ImageDownloadManager.Reloader?,
            err: Throwable?,
            photo: ImageView,
            loadingView: ProgressBar,
            stateContainer: ViewGroup,
            imageState: ImageView,
            textState: TextView,
            clearRequest: Boolean = true,
        ) {
            // Hides the image before any state is shown, so a failed cell never shows both the
            // picture and the error views.
            photo.isVisible = false
            if (clearRequest) Glide.with(photo.context).clear(photo)
            photo.setImageDrawable(null)

            loadingView.isVisible = false
            stateContainer.isVisible = true

            // These defaults apply to any other error, including the null error passed when Glide
            // fails: for example, Glide's onLoadFailed ends here with the broken-image icon and
            // the corrupted-image text.
            var iconRes = DrawableResources.ic_broken_image
            var textRes = StringResourceIds.text_image_is_corrupted
            val actionState = View.OnClickListener { reloader?.reload(true) }

            // Subtypes pick their own pair: an AppException shows the no-image icon with the
            // empty-image text, and a DownloadTerminationException shows the reload icon with the
            // reload text.
            when (err) {
                is AppException -> {
                    iconRes = FlowUiIcRes.flowui_ic_fill_no_image_1
                    textRes = CommonResIds.common_empty_image
                }

                is ImageDownloadManager.DownloadTerminationException -> {
                    iconRes = FlowUiIcRes.flowui_ic_reload
                    textRes = CommonResIds.common_reload_image
                }
            }

            imageState.setImageResource(iconRes)
            textState.text = textState.context.getString(textRes)
        }

        /**
         * Maps one Result<Uri> onto a cell's views: Loading shows only the progress bar, Failure
         * goes through bindErrorState, and Success shows the image and starts a Glide load of the
         * Uri.
         */
        fun bindImageResult(
            photo: ImageView,
            loadingView: ProgressBar,
            stateContainer: ViewGroup,
            imageState: ImageView,
            textState: TextView,
            reloader: ImageDownloadManager.Reloader?,
            imgResult: Result<Uri>,
        ) {
            when (imgResult) {
                Result.Loading -> {
                    photo.isVisible = false
                    // Cancels any Glide request still pending on this view, so an earlier load
                    // cannot finish over the loading state.
                    Glide.with(photo.context).clear(photo)
                    photo.setImageDrawable(null)

                    loadingView.isVisible = true
                    stateContainer.isVisible = false
                }

                is Result.Failure -> {
                    bindErrorState(
                        reloader = reloader,
                        err = imgResult.throwable,
                        photo = photo,
                        loadingView = loadingView,
                        stateContainer = stateContainer,
                        imageState = imageState,
                        textState = textState,
                    )
                }

                is Result.Success<Uri> -> {
                    // The image view is made visible before the Glide load starts, and the
                    // progress bar and state views are hidden.
                    photo.isVisible = true
                    loadingView.isVisible = false
                    stateContainer.isVisible = false

                    Glide.with(photo.context)
                        .load(imgResult.data)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean,
                            ): Boolean {
                                bindErrorState(
                                    reloader = reloader,
                                    err = null,
                                    photo = photo,
                                    loadingView = loadingView,
                                    stateContainer = stateContainer,
                                    imageState = imageState,
                                    textState = textState,
                                    // Glide throws when a request is cleared from its own
                                    // listener; the failed request has nothing left to cancel.
                                    clearRequest = false,
                                )
                                // Returning false lets Glide go on with its usual failure handling
                                // for the target after the error state is bound.
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean,
                            ): Boolean {
                                // Returning false lets Glide put the drawable into the ImageView
                                // itself.
                                return false
                            }
                        })
                        .into(photo)
                }
            }
        }
    }

    /**
     * Used by ListAdapter to compute changes between the current list and each list passed to
     * submitList.
     */
    private class PhotoDiffCallback : DiffUtil.ItemCallback<Photo360>() {
        override fun areItemsTheSame(oldItem: Photo360, newItem: Photo360): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Photo360, newItem: Photo360): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
