/*
 * Binds a paged list of asset hierarchy rows, either locations or packages, into one shared row
 * layout, and routes taps back to the caller through the constructor callbacks.
 * `PagingDataAdapter` diffs pages with `ItemDiffCallback` and calls `AssetViewHolder.bind` for
 * each loaded row, passing the adapter-wide `actionModeState`. `bind` sets the common click
 * listeners, hands type-specific setup to `bindAssetItem` or `bindPackageItem`, then applies
 * selection and child-count UI. Package rows also request a preview from `ImageDownloadManager`,
 * whose results flow through `onImageResult`, Glide and `showImageError`. Because holders are
 * recycled across both row types, every bind resets visibility, listeners and title constraints
 * instead of relying on layout defaults.
 */
package app.assetlist

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import app.imagedownload.ActionModeUiState
import app.imagedownload.ImageDownloadManager
import app.imagedownload.isEnabled
import app.imagedownload.loadAssetImage
import app.imagedownload.toHandler

import app.asset2.AssetHierarchyLocation
import app.asset2.DateValue
import app.asset2.ItemRef
import app.asset2.SelectableAssetHierarchyItem

import exception.AppException

import app.result.Result

import id.mit.ineom.m.android.core.model.asset.HierarchicalAssetLocationType
import id.mit.ineom.m.android.JsonResponseHandler
import id.mit.ineom.m.android.StringResourceIds

import app.resources2.CommonResIds

import app.extensions3.clipToBackgroundOutline

import app.res3.ColorResources
import app.res3.DrawableIds

import cymelio.res.PluralsIds
import cymelio.res.StringIds

import app.binding.NavigationListItemBinding

/**
 * Adapter for displaying a hierarchical list of asset locations and assets with support for selection,
 * navigation, and media loading.
 *
 * This adapter manages UI elements based on asset types, handles selection mode,
 * and integrates with an external image downloader for rendering asset previews.
 */
class AssetListAdapter(
    private val onSelectionClick: (Boolean, SelectableAssetHierarchyItem, ActionModeUiState) -> Unit,
    private val onChecklistClick: (CheckBox, DateValue) -> Unit,
    private val onMoreClick: (ItemRef) -> Unit,
    private val onChildClick: (SelectableAssetHierarchyItem) -> Unit,
    private val onItemClick: (SelectableAssetHierarchyItem) -> Unit,
    private val imageDownloadManager: ImageDownloadManager,
) : PagingDataAdapter<SelectableAssetHierarchyItem, AssetListAdapter.AssetViewHolder>(
    ItemDiffCallback()
) {

    /**
     * Shared action-mode state read by every row on bind; null means no action mode, and `bind`
     * then treats the mode as disabled.
     */
    var actionModeState: ActionModeUiState? = null
        /**
         * The whole list is refreshed because checkbox visibility, click routing and the more
         * button of every visible row depend on this value, not on any single item.
         */
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: AssetViewHolder, position: Int) {
        // `getItem` returns null for a position whose page is not loaded yet (a placeholder), and
        // such a holder is then left with whatever it showed before.
        val item = getItem(position)
        if (item != null) {
            holder.bind(actionModeState, item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssetViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = NavigationListItemBinding.inflate(inflater, parent, false)
        return AssetViewHolder(
            binding,
            onSelectionClick,
            onChecklistClick,
            onMoreClick,
            onChildClick,
            onItemClick,
            imageDownloadManager
        )
    }

    /**
     * Callback for calculating differences between old and new hierarchy items.
     */
    private class ItemDiffCallback : DiffUtil.ItemCallback<SelectableAssetHierarchyItem>() {
        /**
         * Content equality relies on the item type's own `equals`, so whatever that compares
         * decides whether a row with the same id is rebound.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: SelectableAssetHierarchyItem, newItem: SelectableAssetHierarchyItem): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: SelectableAssetHierarchyItem, newItem: SelectableAssetHierarchyItem): Boolean {
            // Identity is the wrapped hierarchy item's id, so the same location or package keeps
            // its row across page refreshes even if other fields change.
            return oldItem.hierarchyItem.id == newItem.hierarchyItem.id
        }
    }

    class AssetViewHolder(
        private val binding: NavigationListItemBinding,
        private val onSelectionClick: (Boolean, SelectableAssetHierarchyItem, ActionModeUiState) -> Unit,
        private val onChecklistClick: (CheckBox, DateValue) -> Unit,
        private val onMoreClick: (ItemRef) -> Unit,
        private val onChildClick: (SelectableAssetHierarchyItem) -> Unit,
        private val onItemClick: (SelectableAssetHierarchyItem) -> Unit,
        private val imageDownloadManager: ImageDownloadManager,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs once per holder, not per bind, so the clipping stays on the container while the
         * holder is reused for different rows.
         */
        init {
            val product = binding.containerParent
            product.clipToBackgroundOutline()
        }

        /**
         * One listener instance is shared by the container views; it turns a tap on the row into a
         * tap on the selection checkbox, so both paths end in the same selection callback.
         */
        private val itemClickListener = View.OnClickListener {
            triggerCheckboxClick(it)
        }

        /**
         * Shows the placeholder icon and the unavailable text in the image state area; it is
         * passed to `loadAssetImage` as its `onImageAvailable` callback.
         */
        private fun onImageUnavailable(binding: NavigationListItemBinding) {
            binding.stateImage.setImageResource(DrawableIds.flowui_ic_fill_no_image_1)
            binding.stateText.text = itemView.context.getString(StringResourceIds.text_image_is_unavailable)
        }

        private fun triggerCheckboxClick(view: View) {
            with(binding) {
                // `performClick` on a `CheckBox` toggles its checked state before invoking the
                // click listener set in `bind`, so `onSelectionToggled` reads the new value.
                checkboxSelection.performClick()
            }
        }

        /**
         * UI binding logic for [AssetHierarchyLocation] items.
         */
        private fun bindAssetItem(
            item: AssetHierarchyLocation,
            actionModeEnabled: ActionModeUiState?,
        ) {
            // Location rows hide the checklist checkbox and the asset info group, and clear its
            // listener so a listener left from an earlier package row cannot fire.
            with(binding) {
                val actionModeState = actionModeEnabled as? ActionModeUiState.Enabled
                checkboxAssetChecklist.isVisible = false
                checkboxAssetChecklist.setOnClickListener(null)
                titleText.text = item.location.name

                // A known contained-asset size takes precedence: with `containedAssetSize` 3 the
                // asset plural is used with quantity 3; when it is null and `count` is 5 the
                // children plural is used with quantity 5.
                val childrenText =
                    item.containedAssetSize?.let {
                        itemView.resources.getQuantityString(
                            PluralsIds.cymelio_asset_in_location,
                            it,
                            it
                        )
                    }
                        ?: itemView.resources.getQuantityString(
                            PluralsIds.cymelio_children_in_location,
                            item.count,
                            item.count
                        )

                subtitleText.text = item.location.description
                secondarySubtitleText.text = childrenText

                assetInfoGroup.isVisible = false
                secondarySubtitleGroup.isVisible = true
                // The 2D map entry is shown only for locations that report a map.
                map2dGroup.isVisible = item.location.isMapAvailable

                iconView.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context,
                        when (item.location.type) {
                            // Each known location type picks its own icon; any type not listed
                            // falls back to the generic icon in the `else` branch.
                            HierarchicalAssetLocationType.Building -> DrawableIds.flowui_ic_fill_building_1
                            HierarchicalAssetLocationType.Floor -> DrawableIds.flowui_ic_fill_floor_1
                            HierarchicalAssetLocationType.Room -> DrawableIds.flowui_ic_fill_door_open_2
                            HierarchicalAssetLocationType.XLocation -> DrawableIds.flowui_ic_x
                            HierarchicalAssetLocationType.YLocation -> DrawableIds.flowui_ic_y
                            HierarchicalAssetLocationType.ZLocation -> DrawableIds.flowui_ic_z
                            else -> DrawableIds.flowui_ic_fill_circle_3_plus_1
                        }
                    )
                )


                // The row checkbox appears only while the active handler is named
                // "select_destination" and the location is not virtual; `is` binds tighter than
                // `== false`, so this reads as "type is not VirtualLocation".
                checkboxSelection.isVisible =
                    actionModeState?.actionHandler?.name == "select_destination" &&
                            item.location.type is HierarchicalAssetLocationType.VirtualLocation == false

                // The more button and the selection checkbox are mutually exclusive on location
                // rows.
                imageMore.isVisible = checkboxSelection.isVisible.not()
                imageMore.setOnClickListener {
                    onMoreClick(item)
                }
                // Location rows show the type icon and hide the image preview area.
                imageIcon.isVisible = true
                imageContainer.isGone = true
                // The title is re-anchored to the icon on every bind because a recycled holder may
                // last have anchored it to the image container in `bindPackageItem`.
                val constraintSet = ConstraintSet().apply {
                    clone(binding.containerParent)
                    connect(
                        binding.titleText.id, ConstraintSet.START,
                        binding.imageIcon.id, ConstraintSet.END
                    )
                }
                constraintSet.applyTo(binding.containerParent)
            }
        }

        private fun onSelectionToggled(
            binding: NavigationListItemBinding,
            baseItem: SelectableAssetHierarchyItem,
            actionModeEnabled: ActionModeUiState?,
        ) {
            // The current checked state is passed along with the item; `requireNotNull` throws if
            // no action-mode state is given, and this is reached only from the listener that
            // `bind` attaches while action mode is enabled, which implies a non-null state.
            onSelectionClick(
                binding.checkboxSelection.isChecked,
                baseItem,
                requireNotNull(actionModeEnabled)
            )
        }

        private fun onChildrenClicked(item: SelectableAssetHierarchyItem) {
            onChildClick(item)
        }

        private fun onItemClicked(item: SelectableAssetHierarchyItem) {
            onItemClick(item)
        }


        /**
         * UI binding logic for [DateValue] items, handling images and asset-specific badges.
         */
        private fun bindPackageItem(
            item: DateValue,
            actionModeEnabled: Boolean,
            actionModeState: ActionModeUiState?,
        ) {
            with(binding) {
                // Package rows always show the package icon.
                iconView.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context,
                        DrawableIds.flowui_ic_fill_package_1
                    )
                )

                // The handler name decides whether only editable packages can be selected.
                val actionHandler = actionModeState?.toHandler()


                // Without a state or handler, and with the "select_destination" handler, the
                // checkbox follows action mode alone; any other handler additionally requires
                // `item.isEditable`, so an enabled mode with a non-editable item hides it.
                if (actionModeState == null || actionHandler == null) {
                    containerCheckboxSelection.isVisible = actionModeEnabled
                } else {
                    if (actionHandler.name == "select_destination") {
                        containerCheckboxSelection.isVisible = actionModeEnabled

                    } else {
                        containerCheckboxSelection.isVisible = actionModeEnabled && item.isEditable

                    }
                }

                // Visibility for actions
                imageMore.isVisible = !actionModeEnabled

                // The flag is captured at bind time, so a tap does nothing for a row bound in
                // action mode, where the button is also hidden.
                imageMore.setOnClickListener {
                    if (!actionModeEnabled) onMoreClick(item)
                }

                // The checklist checkbox receives both the view and the item, so the callback can
                // read the toggled state from the view.
                checkboxAssetChecklist.setOnClickListener {
                    onChecklistClick(checkboxAssetChecklist, item)
                }

                checkboxAssetChecklist.isChecked = item.isChecked

                // The completed badge mirrors the checkbox state just set from `item.isChecked`.
                badgeIconCompleted.isVisible = checkboxAssetChecklist.isChecked
                badgeIconMoved.isVisible = item.isMoved
                badgeIconEdited.isVisible = item.isEdited

                // An empty label or code is shown as "-" so the badge is never blank.
                badgeText1.text = item.part.label.takeIf { it.isNotEmpty() } ?: "-"
                badgeText2.text = item.part.code.takeIf { it.isNotEmpty() } ?: "-"
                primaryInfoText.text = item.barcodeNumber

                titleText.text = item.part.name
                // A null or empty serial number is also shown as "-" inside the placeholder
                // string.
                subtitleText.text = subtitleText.context.getString(
                    StringIds.cymelio_serial_number_place_holder,
                    (item.serialNumber?.takeIf { it.isNotEmpty() }) ?: "-"
                )

                assetInfoGroup.isVisible = true

                // Preview image
                imageContainer.setOnClickListener(null)
                // The previous row's image is cleared before the new request so a recycled holder
                // does not briefly show another package's picture.
                imageAsset.setImageDrawable(null)
                // Each result of the download, whether loading, success or failure, is delivered
                // to `onImageResult` together with its request, which is later used to retry.
                imageDownloadManager.loadAssetImage(
                    item, scoped = false,
                    onImage = { scope, imgResult ->
                        onImageResult(binding, scope, imgResult)
                    },
                    onImageAvailable = {
                        onImageUnavailable(binding)
                    }
                )

                // In action mode this replaces the item-click listener set in `bind`, so tapping a
                // package row toggles its selection instead of opening it; location rows keep the
                // item click.
                if (actionModeEnabled) {
                    containerParent.setOnClickListener(itemClickListener)
                }
            }
            // Layout for package rows: the title is anchored to the image preview instead of the
            // icon, which is the reverse of `bindAssetItem`.
            with(binding) {
                imageIcon.isVisible = false
                val constraintSet = ConstraintSet().apply {
                    clone(binding.containerParent)
                    connect(
                        binding.titleText.id, ConstraintSet.START,
                        binding.imageContainer.id, ConstraintSet.END
                    )
                }
                constraintSet.applyTo(binding.containerParent)
                imageContainer.isVisible = true
                binding.let {
                    // The badge container is shown only when a rejection note exists, and is
                    // raised in drawing order so it stays above overlapping siblings in the row.
                    it.badgeContainer.isVisible = item.rejectionNote.isNullOrEmpty().not()
                    it.badgeContainer.bringToFront()
                }
                // Location-only groups are hidden so they do not persist from a recycled location
                // row.
                secondarySubtitleGroup.isGone = true
                map2dGroup.isGone = true
                imageIcon.isGone = true
            }
        }

        private fun onImageResult(
            binding: NavigationListItemBinding,
            scope: ImageDownloadManager.ImageRequest?,
            imgResult: Result<*>
        ) {
            // Each state sets all three of the image, the progress bar and the state container, so
            // the last result received fully decides what is visible.
            when (imgResult) {
                is Result.Success<*> -> {
                    binding.imageAsset.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                    binding.imageStateContainer.visibility = View.GONE
                    // The success data is cast to `Uri`; any other type makes the cast throw. The
                    // listener only reacts to decode or load failures.
                    Glide.with(itemView.context)
                        .load(imgResult.data as Uri)
                        .listener(ImageLoadListener(this, scope))
                        .into(binding.imageAsset)
                }

                Result.Loading -> {
                    with(binding.imageAsset) {
                        visibility = View.GONE
                        // Cancelling any Glide request on this view keeps an earlier load from
                        // finishing onto the view while a new download is in progress.
                        Glide.with(context).clear(this)
                        setImageDrawable(null)
                    }
                    binding.progressBar.visibility = View.VISIBLE
                    binding.imageStateContainer.visibility = View.GONE
                }

                is Result.Failure -> {
                    // The throwable decides which error icon, text and tap behaviour are shown.
                    showImageError(scope, imgResult.throwable)
                }
            }
        }

        /**
         * Glide callback that turns a failed image load into the holder's error state, with the
         * request kept for retrying.
         */
        class ImageLoadListener(
            private val holder: AssetViewHolder,
            private val scope: ImageDownloadManager.ImageRequest?,
        ) : RequestListener<Drawable> {

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                // A null throwable matches neither branch in `showImageError`, so a Glide failure
                // shows the broken-image state with tap-to-retry.
                holder.showImageError(scope, null)
                // Returning false lets Glide continue its normal failure handling on the target.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false lets Glide place the drawable into the view itself.
                return false
            }
        }

        private fun showImageError(
            scope: ImageDownloadManager.ImageRequest?,
            throwable: Throwable?
        ) {
            // Hides the image and progress bar, shows the state container, and picks its content
            // from the throwable type.
            with(binding) {
                imageAsset.visibility = View.GONE
                imageAsset.setImageDrawable(null)
                progressBar.visibility = View.GONE
                imageStateContainer.visibility = View.VISIBLE
                // Default for unknown or null errors: broken-image icon, corrupted text, and retry
                // on tap.
                var image: Int = JsonResponseHandler.ic_broken_image
                var text: Int =
                    StringResourceIds.text_image_is_corrupted
                // Tapping the image retries the download, except when the asset has no image at all.
                var onImageClick: View.OnClickListener? = View.OnClickListener {
                    // With a null request the tap does nothing.
                    scope?.reload(true)
                }

                when (throwable) {
                    is AppException -> {
                        // An `AppException` means no image exists, so the empty-image message is
                        // shown and tapping is disabled.
                        image = DrawableIds.flowui_ic_fill_no_image_1
                        text = CommonResIds.common_empty_image
                        onImageClick = null
                    }

                    is ImageDownloadManager.DownloadTerminationException -> {
                        // A terminated download keeps the retry listener and swaps in the reload
                        // icon and text.
                        image = DrawableIds.flowui_ic_reload
                        text = CommonResIds.common_reload_image
                    }
                }

                // Setting the listener on every error also clears a retry listener left by an
                // earlier error on a recycled holder.
                binding.imageContainer.setOnClickListener(onImageClick)

                stateImage.setImageResource(image)
                stateText.text = itemView.context.getString(text)
            }
        }

        /**
         * Main binder that determines UI configuration based on the hierarchy item type and action mode.
         */
        fun bind(actionModeState: ActionModeUiState?, baseItem: SelectableAssetHierarchyItem) {
            with(binding) {
                // The selectable wrapper holds the selection flag; the inner hierarchy item holds
                // the data shown in the row.
                val item = baseItem.hierarchyItem
                // A null state counts as action mode being disabled.
                val actionModeEnabled = actionModeState?.isEnabled() ?: false

                // Click listeners
                childContainer.setOnClickListener { onChildrenClicked(baseItem) }
                containerParent.setOnClickListener { onItemClicked(baseItem) }

                // Dispatch the binding logic to the specialized methods based on type.
                when (item) {
                    is AssetHierarchyLocation -> bindAssetItem(item, actionModeState)
                    is DateValue -> {
                        bindPackageItem(item, actionModeEnabled, actionModeState)
                    }
                }

                // Package rows already set their checkbox container visibility in
                // `bindPackageItem`; only other rows are forced visible here.
                if (actionModeEnabled) {
                    // Adjust action mode visibility
                    if (item !is DateValue) containerCheckboxSelection.isVisible = true
                    // The checked state is restored from the item each bind, because the recycled
                    // checkbox may hold another row's state.
                    checkboxSelection.isChecked = baseItem.isSelected

                    // Both the container and the checkbox lead to `onSelectionToggled`: the
                    // container through `performClick` on the checkbox.
                    containerCheckboxSelection.setOnClickListener(itemClickListener)
                    checkboxSelection.setOnClickListener {
                        onSelectionToggled(this, baseItem, actionModeState)
                    }
                } else {
                    // Outside action mode the selection container is hidden and its listener
                    // removed.
                    containerCheckboxSelection.isVisible = false
                    containerCheckboxSelection.setOnClickListener(null)
                    containerCheckboxSelection.setOnClickListener(null)
                }

                // Child navigation indicator logic
                if (item.count > 0) {
                    childrenIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            DrawableIds.flowui_ic_linear_chevron_right_1
                        )
                    )
                    childrenCountText.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            ColorResources.cardContentEnabled
                        )
                    )
                    childrenCountText.text = itemView.resources.getQuantityString(
                        PluralsIds.cymelio_view_children,
                        item.count,
                        item.count
                    )
                } else {
                    // Rows without children show the add icon in place of the chevron.
                    childrenIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            DrawableIds.flowui_fill_add_1
                        )
                    )
                    childrenCountText.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            ColorResources.cardContentDisabled
                        )
                    )
                    // A fixed string is used here, since there is no count to pluralise.
                    childrenCountText.text =
                        itemView.context.getString(StringIds.cymelio_no_children_found)
                }
            }
        }
    }
}
