/*
 * Shows a list of field conflicts, each row putting a local value beside a remote value so the
 * user can pick which side to keep. Rows are immutable Data snapshots held by a ListAdapter; image
 * downloads update them by building copies and resubmitting the list, while the selection flags
 * are flipped in place on the items. The view holder rewires every click and checkbox listener on
 * each bind. Its callbacks lead back into private adapter methods, which forward events to the
 * public listener properties. Downloads run as a chain: the adapter sets the image side to
 * downloading, hands the remote path to downloadRequestListener, and records the local path from
 * the callback it gets back.
 */
package conflict

import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.ui.binding2.ConflictWelvoLixItemBinding
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.StringResourceIds
import kotlinx.parcelize.Parcelize
import app.res.ColorRes

/**
 * Adapter over Data rows built by Data.fromConflict; rows are located by id rather than by
 * position when a download completes.
 */
class ConflictAdapter : ListAdapter<ConflictAdapter.Data, ConflictAdapter.ConflictViewHolder>(DiffCallback) {

    object DiffCallback : DiffUtil.ItemCallback<Data>() {
        override fun areItemsTheSame(oldItem: Data, newItem: Data): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Data, newItem: Data): Boolean {
            return oldItem.id == newItem.id
        }
    }

    /**
     * Origin 2 stands for the remote side, any other value for the local side.
     */
    private fun Data.updateDataItem(
        origin: Int,
        modifier: (Data.ConflictItem.Image) -> Data.ConflictItem.Image?,
    ): Data? {
        // Only an Image side can be rewritten. A Text side, or a modifier that returns null,
        // yields null, which tells updateData to leave the list untouched.
        return if (origin == 2) {
            when (val data = this.remoteData) {
                is Data.ConflictItem.Image -> {
                    val newData = modifier(data) ?: return null

                    // The copy keeps id, label and the other side, so only the chosen side
                    // changes.
                    this.copy(
                        remoteData = newData
                    )
                }

                else -> return null
            }
        } else {
            when (val data = this.localData) {
                is Data.ConflictItem.Image -> {
                    val newData = modifier(data) ?: return null

                    this.copy(
                        localData = newData
                    )
                }

                else -> return null
            }
        }
    }

    /**
     * Returns a new Image with the given state and every other field kept.
     */
    private fun Data.ConflictItem.Image.withState(
        state: Int,
    ): Data.ConflictItem.Image {
        return this.copy(
            state = state
        )
    }

    /**
     * Stores the downloaded path and derives the state from it, so the row never shows the content
     * view without a usable path.
     */
    private fun Data.ConflictItem.Image.withLocalPath(
        localPath: String?,
    ): Data.ConflictItem.Image {
        return this.copy(
            localPath = localPath,
            state =
                if (localPath.isNullOrBlank()) {
                    // A null or blank path, for example "" or "  ", goes back to 1 so the download
                    // button shows again; a path such as "/files/a.jpg" gives 3.
                    1
                } else {
                    3
                }
        )
    }

    /**
     * Replaces the first row whose id matches with the modifier's result and resubmits the list.
     * Nothing happens when no row matches or when the modifier returns null.
     */
    fun updateData(
        dataId: String,
        modifier: (Data) -> Data?,
    ) {
        // currentList is read-only, so the change is made on a mutable copy.
        val newList = this.currentList.toMutableList()
        val dataIndex = newList.indexOfFirst {
            it.id == dataId
        }

        // indexOfFirst gives -1 when no row has this id, for example after the list was replaced
        // while a download was running.
        if (0 <= dataIndex) {
            val currentValue = newList[dataIndex]
            // A null result aborts here, before any list is submitted.
            val newData = modifier(currentValue) ?: return
            newList[dataIndex] = newData

            // Goes through the overridden submitList, so listChangedListener also receives the new
            // list.
            this.submitList(newList)
        }
    }

    /**
     * Targets one side of one row: origin 2 edits remoteData and any other value edits localData.
     */
    fun updateImageItem(
        dataId: String,
        origin: Int,
        modifier: (Data.ConflictItem.Image) -> Data.ConflictItem.Image?,
    ) {
        // The Data-level modifier passes its null result through, so a Text side or a rejected
        // change leaves the list unchanged.
        updateData(dataId) { data ->
            data.updateDataItem(
                origin = origin,
                modifier = modifier
            )
        }
    }

    /**
     * Sets only the image state (1, 2 or 3); the local path is kept as it was.
     */
    fun updateImageState(
        dataId: String,
        origin: Int,
        state: Int,
    ) {
        updateImageItem(
            dataId = dataId,
            origin = origin
        ) {
            it.withState(
                state = state
            )
        }
    }

    /**
     * Records the result of a download; the state becomes 3 or falls back to 1, as withLocalPath
     * decides.
     */
    fun updateLocalPath(
        dataId: String,
        origin: Int,
        localPath: String?,
    ) {
        updateImageItem(
            dataId = dataId,
            origin = origin
        ) {
            it.withLocalPath(
                localPath = localPath
            )
        }
    }

    /**
     * Rebinding the row refreshes the indicator icon, the background colours and both checkboxes
     * from the changed flags. Only after that is the outside listener told.
     */
    private fun notifyCheckedChanged(
        data: Data,
        position: Int,
    ) {
        // The flags were already changed in place, so a rebind alone shows the new selection.
        this.notifyItemChanged(position)

        this.checkChangedListener?.invoke(
            data,
            position
        )
    }

    /**
     * Starts a download for one side of a row. That side is marked as downloading first, so the
     * row shows its spinner while the outside listener fetches the file.
     */
    private fun requestDownload(
        dataId: String,
        destinationOrigin: Int,
        remotePath: String,
        position: Int,
    ) {
        // Captures the id and side rather than the row object, so the result lands on whatever row
        // carries this id when the download ends.
        val onLoaded: (String) -> Unit = { localData ->
            this.updateLocalPath(
                dataId = dataId,
                origin = destinationOrigin,
                localPath = localData
            )
        }

        // 2: downloading
        updateImageState(
            dataId = dataId,
            origin = destinationOrigin,
            state = 2
        )

        // The listener gets the remote path and onLoaded. Any work it does synchronously runs
        // after the state was set to 2, so a synchronous onLoaded still wins with state 1 or 3.
        downloadRequestListener?.invoke(
            remotePath,
            onLoaded
        )
    }

    /**
     * Forwards a tap on a downloaded image; the path comes from the holder, which passes only
     * non-blank paths.
     */
    private fun notifyPreview(
        localPath: String,
    ) {
        previewListener?.invoke(
            localPath
        )
    }

    /**
     * Binds one conflict row. The three callbacks come from onCreateViewHolder and lead back into
     * the adapter; a null callback makes the matching action do nothing.
     */
    class ConflictViewHolder(
        private val binding: ConflictWelvoLixItemBinding,
        private val onCheckedChange: ((Data, Int) -> Unit)?,
        private val onImgDownloadBtnClick: ((String, Int, String, Int) -> Unit)?,
        private val onPreviewImage: ((String) -> Unit)?,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Keeps at most one side selected; the guard stops the checkbox listeners
         * from re-entering while the checkboxes are updated.
         */
        class SelectionController(
            private val binding: ConflictWelvoLixItemBinding,
            private val onCheckedChange: ((Data, Int) -> Unit)?,
        ) {
            /**
             * True while applySelection is writing the checkboxes. Setting isChecked fires the
             * checkbox listeners, which call back into selectLocal or selectRemote, and this flag
             * makes that nested call return at once.
             */
            private var updating: Boolean = false

            /**
             * Writes both flags onto the items, mirrors them into the two checkboxes and reports
             * the change. Each caller passes both values, so the pair stays consistent with at
             * most one side selected.
             */
            private fun applySelection(
                data: Data,
                checkLocal: Boolean,
                checkRemote: Boolean,
                position: Int,
            ) {
                // A nested call caused by setting isChecked below ends here without applying or
                // reporting anything.
                if (updating) return

                updating = true
                // The flags are changed on the item objects themselves, so the list the adapter
                // holds sees the new values without a resubmit.
                data.localData.isSelected = checkLocal
                data.remoteData.isSelected = checkRemote

                // Each checkbox is set from its flag, not from the arguments, so the view matches
                // the data even if the setter were to change.
                binding.checkboxLocalValue.isChecked = data.localData.isSelected
                binding.checkboxRemoteValue.isChecked = data.remoteData.isSelected

                // Reported once for each user action, since nested calls were stopped above; in
                // the adapter this rebinds the row.
                onCheckedChange?.invoke(
                    data,
                    position
                )
                // Reset only after the callback. A rebind that the callback triggers synchronously
                // also sets isChecked, and that nested listener call is still swallowed.
                updating = false
            }

            /**
             * Selecting local clears remote; unselecting local leaves remote as it is. Example:
             * with local false and remote true, check true gives local true and remote false,
             * while check false gives local false and remote true.
             */
            fun selectLocal(
                data: Data,
                check: Boolean,
                position: Int,
            ) {
                applySelection(
                    data,
                    check,
                    if (check) false else data.remoteData.isSelected,
                    position
                )
            }

            /**
             * Mirror of selectLocal. Example: with local true, check true gives remote true and
             * local false; check false keeps local true.
             */
            fun selectRemote(
                data: Data,
                check: Boolean,
                position: Int,
            ) {
                applySelection(
                    data,
                    if (check) false else data.localData.isSelected,
                    check,
                    position
                )
            }
        }

        /**
         * One controller per holder, so its re-entry flag is shared by the checkboxes of both
         * sides.
         */
        private val selectionController = SelectionController(binding, onCheckedChange)

        /**
         * Rebuilds the whole row for the given data. Every listener is set again here, because a
         * recycled holder still carries the closures that captured its previous row.
         */
        fun bind(data: Data, position: Int) {
            // Hides the icons and labels of both sides
            binding.run {
                // Both icons and labels are hidden on every bind; no branch below shows them
                // again.
                imgIconLocalValue.setVisibility(View.GONE)
                txtLabelLocalValue.setVisibility(View.GONE)

                imgIconRemoteValue.setVisibility(View.GONE)
                txtLabelRemoteValue.setVisibility(View.GONE)
            }

            binding.txtFieldLabel.setText(data.label)

            // Shows a green check when either side is selected and a red cross when neither is, so
            // the user can tell which rows are still unresolved.
            fun hookSelectionIndicator() {
                val theData = data

                val shouldBeGreenCheck = theData.isAnySelected()

                binding.imgSelectionIndicator.let {
                    if (shouldBeGreenCheck) {
                        it.setImageResource(DrawableResources.drawable_right_check)

                        it.setColorFilter(
                            ContextCompat.getColor(
                                it.context,
                                ColorRes.green_500
                            )
                        )
                    } else {
                        it.setImageResource(DrawableResources.drawable_right_cancel)

                        it.setColorFilter(
                            ContextCompat.getColor(
                                it.context,
                                ColorRes.red_500
                            )
                        )
                    }
                }
            }

            hookSelectionIndicator()

            // Tapping anywhere in the local container toggles the local selection. It goes through
            // the controller, so the remote side is cleared when local becomes selected.
            fun hookLocalValueContainerClick() {
                val theData = data
                val theBinding = binding

                // Reads the flag when the tap happens, not at bind time, because the flag may have
                // been flipped in place since then.
                val uiClickListener: (View) -> Unit = uiClickListener@
                {
                    selectionController.selectLocal(
                        theData,
                        !theData.localData.isSelected,
                        position
                    )
                }

                theBinding.containerInnerLocalValue.setOnClickListener(uiClickListener)
            }

            hookLocalValueContainerClick()

            // Colours the local container and syncs its checkbox to the current flag.
            fun hookLocalValueSelectionButton() {
                val theData = data
                val theBinding = binding

                fun hookSelectionStateUi() {
                    val isSelected = theData.localData.isSelected

                    // The stronger green marks the selected local side and the faint green an
                    // unselected one.
                    val newColorRes = if (isSelected) {
                        ColorRes.light_green_100
                    } else {
                        ColorRes.light_green_10
                    }

                    val containerLocalValue = theBinding.containerLocalValue

                    val color = ContextCompat.getColor(
                        theBinding.root.context,
                        newColorRes
                    )

                    containerLocalValue.setBackgroundColor(color)
                }

                hookSelectionStateUi()

                // Restores the checkbox without firing a stale listener, then installs one bound
                // to this row's data and position.
                fun hookSelectionState() {
                    val theData = data
                    val theBinding = binding

                    theBinding.checkboxLocalValue.run {
                        // Checkbox taps take the same path as container taps, through the
                        // controller.
                        val uiCheckListener: (CompoundButton, Boolean) -> Unit = uiCheckedListener@
                        { _, isChecked ->
                            selectionController.selectLocal(theData, isChecked, position)
                        }

                        // Detach the listener so that restoring the state below doesn't fire it
                        setOnCheckedChangeListener(null)

                        // Set while no listener is attached, so binding never counts as a user
                        // selection.
                        isChecked = theData.localData.isSelected

                        setOnCheckedChangeListener(uiCheckListener)
                    }
                }

                hookSelectionState()
            }

            hookLocalValueSelectionButton()

            // Draws the local value. A Text shows its string; an Image shows the download button,
            // the spinner or the picture, depending on its state.
            fun hookLocalValueImageClick() {
                val theData = data
                val theBinding = binding

                // Cleared first so a recycled row doesn't keep the preview action of an earlier
                // downloaded image; only state 3 sets it again.
                theBinding.containerImgContentLocalValue.setOnClickListener(null)

                when (val localData = theData.localData) {
                    is Data.ConflictItem.Text -> {
                        theBinding.txtValueLocalValue.run {
                            setVisibility(View.VISIBLE)
                            setText(localData.value)
                        }

                        theBinding.containerImgLocalValue.setVisibility(View.GONE)
                    }

                    is Data.ConflictItem.Image -> {
                        theBinding.txtValueLocalValue.run {
                            setVisibility(View.GONE)
                        }

                        theBinding.containerImgLocalValue.setVisibility(View.VISIBLE)

                        // State 1 offers a download, 2 shows the spinner and 3 shows the stored
                        // picture; any other value changes none of these three views.
                        when (localData.state) {
                            1 -> {
                                theBinding.containerImgBtnDownloadLocalValue.run {
                                    setVisibility(View.VISIBLE)

                                    // Origin 1 marks the local side; requestDownload passes it on,
                                    // so the result is later written to localData.
                                    setOnClickListener {
                                        // Origin of the local side
                                        val dest = 1

                                        onImgDownloadBtnClick?.invoke(
                                            theData.id,
                                            dest,
                                            localData.remotePath,
                                            position
                                        )
                                    }
                                }

                                theBinding.containerImgLoadingLocalValue.setVisibility(View.GONE)
                                theBinding.containerImgContentLocalValue.setVisibility(View.GONE)
                            }

                            // While downloading, only the spinner is visible, so the download
                            // can't be started twice from this row.
                            2 -> {
                                theBinding.containerImgBtnDownloadLocalValue.setVisibility(View.GONE)

                                theBinding.containerImgLoadingLocalValue.setVisibility(View.VISIBLE)
                                theBinding.containerImgContentLocalValue.setVisibility(View.GONE)
                            }

                            // The corruption label is hidden first and shown again only by
                            // onLoadFailed below.
                            3 -> {
                                theBinding.containerImgBtnDownloadLocalValue.setVisibility(View.GONE)
                                theBinding.containerImgLoadingLocalValue.setVisibility(View.GONE)
                                theBinding.containerImgContentLocalValue.setVisibility(View.VISIBLE)
                                theBinding.txtImgContentLabelLocalValue.setVisibility(View.GONE)

                                // A blank path counts as missing, the same rule withLocalPath uses
                                // to choose between states 1 and 3.
                                val localPath = localData.localPath?.takeIf {
                                    it.isNotBlank()
                                }

                                // Only a non-blank path is offered for preview and loaded into the
                                // image view.
                                if (null != localPath) {
                                    theBinding.containerImgContentLocalValue.setOnClickListener {
                                        onPreviewImage?.invoke(
                                            localPath
                                        )
                                    }

                                    // Glide ties the request to the image view, so loading into a
                                    // recycled view replaces the request of its earlier row.
                                    theBinding.imgContentLocalValue.let { iv ->
                                        Glide.with(iv)
                                            .load(localPath)
                                            .error(DrawableResources.ic_broken_image_black)
                                            .listener(object : RequestListener<Drawable> {
                                                // On a failed decode or a missing file, a text label
                                                // is shown over the error drawable.
                                                override fun onLoadFailed(
                                                    e: GlideException?,
                                                    model: Any?,
                                                    target: Target<Drawable>,
                                                    isFirstResource: Boolean
                                                ): Boolean {
                                                    val theId =
                                                        StringResourceIds.text_image_is_corrupted

                                                    theBinding.txtImgContentLabelLocalValue.run {
                                                        setVisibility(View.VISIBLE)

                                                        setText(
                                                            this.context.getString(
                                                                theId
                                                            )
                                                        )
                                                    }

                                                    // Returning false lets Glide still put the error
                                                    // drawable into the view.
                                                    return false
                                                }

                                                override fun onResourceReady(
                                                    resource: Drawable,
                                                    model: Any,
                                                    target: Target<Drawable>?,
                                                    dataSource: DataSource,
                                                    isFirstResource: Boolean,
                                                ): Boolean {
                                                    // Returning false lets Glide set the loaded drawable
                                                    // as usual.
                                                    return false
                                                }
                                            })
                                            .into(theBinding.imgContentLocalValue)
                                    }
                                } else {
                                    // Throws IllegalStateException. withLocalPath never pairs
                                    // state 3 with a blank path, but updateImageState can set 3
                                    // directly, so a path must be stored before a row reaches 3
                                    // that way.
                                    error(
                                        "Can't get local path of data with label of '${data.label}'"
                                    )
                                }
                            }
                        }
                    }
                }
            }

            hookLocalValueImageClick()

            // Remote counterpart of the local container click; it toggles the remote flag and
            // clears local when remote becomes selected.
            fun hookRemoteValueContainerClick() {
                val theData = data
                val theBinding = binding

                val clickListener: (View) -> Unit = clickListener@
                {
                    selectionController.selectRemote(
                        theData,
                        !theData.remoteData.isSelected,
                        position
                    )
                }

                theBinding.containerInnerRemoteValue.setOnClickListener(clickListener)
            }

            hookRemoteValueContainerClick()

            // Colours the remote container and syncs its checkbox, in the same order as the local
            // side.
            fun hookRemoteValueSelectionButton() {
                val theData = data
                val theBinding = binding

                fun hookSelectionStateUi() {
                    val isSelected = theData.remoteData.isSelected

                    // The stronger blue marks the selected remote side and the faint blue an
                    // unselected one.
                    val newColorRes = if (isSelected) {
                        ColorRes.light_blue_100
                    } else {
                        ColorRes.light_blue_20
                    }

                    // This holds the remote container; only the remote background is changed here.
                    val containerLocalValue = theBinding.containerRemoteValue

                    val color = ContextCompat.getColor(
                        theBinding.root.context,
                        newColorRes
                    )

                    containerLocalValue.setBackgroundColor(color)
                }

                hookSelectionStateUi()

                fun hookSelectionState() {
                    val theData = data
                    val theBinding = binding

                    theBinding.checkboxRemoteValue.apply {
                        // Same detach, set, reattach order as the local checkbox, so restoring the
                        // state never reports a change.
                        val uiCheckListener: (CompoundButton, Boolean) -> Unit = uiCheckedListener@
                        { _, isChecked ->
                            selectionController.selectRemote(theData, isChecked, position)
                        }

                        // Detach the listener so that restoring the state below doesn't fire it
                        setOnCheckedChangeListener(null)

                        isChecked = theData.remoteData.isSelected

                        setOnCheckedChangeListener(uiCheckListener)
                    }
                }

                hookSelectionState()
            }

            hookRemoteValueSelectionButton()

            // Draws the remote value with the same state rules as the local side; only the views
            // and the origin differ.
            fun hookRemoteValueImageClick() {
                val theBinding = binding
                val theData = data

                // Cleared for the same reason as on the local side: only state 3 sets a preview
                // action again.
                theBinding.containerImgContentRemoteValue.setOnClickListener(null)

                when (val remoteData = theData.remoteData) {
                    is Data.ConflictItem.Image -> {
                        theBinding.txtValueRemoteValue.run {
                            setVisibility(View.GONE)
                        }

                        theBinding.containerImgRemoteValue.setVisibility(View.VISIBLE)

                        when (remoteData.state) {
                            1 -> {
                                theBinding.containerImgBtnDownloadRemoteValue.run {
                                    setVisibility(View.VISIBLE)

                                    // Origin 2 marks the remote side, so updateDataItem later
                                    // writes the downloaded path into remoteData.
                                    setOnClickListener {
                                        // Origin of the remote side
                                        val dest = 2

                                        onImgDownloadBtnClick?.invoke(
                                            theData.id,
                                            dest,
                                            remoteData.remotePath,
                                            position
                                        )
                                    }
                                }

                                theBinding.containerImgLoadingRemoteValue.setVisibility(View.GONE)
                                theBinding.containerImgContentRemoteValue.setVisibility(View.GONE)
                            }

                            2 -> {
                                theBinding.containerImgBtnDownloadRemoteValue.setVisibility(View.GONE)
                                theBinding.containerImgLoadingRemoteValue.setVisibility(View.VISIBLE)
                                theBinding.containerImgContentRemoteValue.setVisibility(View.GONE)
                            }

                            3 -> {
                                theBinding.containerImgBtnDownloadRemoteValue.setVisibility(View.GONE)
                                theBinding.containerImgLoadingRemoteValue.setVisibility(View.GONE)
                                theBinding.containerImgContentRemoteValue.setVisibility(View.VISIBLE)
                                theBinding.txtImgContentLabelRemoteValue.setVisibility(View.GONE)

                                // A blank path counts as missing here as well.
                                val localPath = remoteData.localPath?.takeIf {
                                    it.isNotBlank()
                                }

                                if (null != localPath) {
                                    theBinding.containerImgContentRemoteValue.setOnClickListener {
                                        onPreviewImage?.invoke(
                                            localPath
                                        )
                                    }

                                    // Loads remoteData.localPath, which at this point is the same
                                    // non-blank value checked above.
                                    theBinding.imgContentRemoteValue.let { iv ->
                                        Glide.with(iv)
                                            .load(remoteData.localPath)
                                            .error(DrawableResources.ic_broken_image_black)
                                            .listener(object : RequestListener<Drawable> {
                                                // Shows the corruption label when the remote side's
                                                // file can't be decoded.
                                                override fun onLoadFailed(
                                                    e: GlideException?,
                                                    model: Any?,
                                                    target: Target<Drawable>,
                                                    isFirstResource: Boolean
                                                ): Boolean {
                                                    val theId =
                                                        StringResourceIds.text_image_is_corrupted

                                                    theBinding.txtImgContentLabelRemoteValue.setVisibility(
                                                        View.VISIBLE
                                                    )

                                                    theBinding.txtImgContentLabelRemoteValue.setText(
                                                        theBinding.txtImgContentLabelRemoteValue.context.getString(
                                                            theId
                                                        )
                                                    )

                                                    // Returning false lets Glide still show the error
                                                    // drawable.
                                                    return false
                                                }

                                                override fun onResourceReady(
                                                    resource: Drawable,
                                                    model: Any,
                                                    target: Target<Drawable>?,
                                                    dataSource: DataSource,
                                                    isFirstResource: Boolean,
                                                ): Boolean {
                                                    return false
                                                }
                                            })
                                            .into(theBinding.imgContentRemoteValue)
                                    }
                                } else {
                                    // Same rule as the local side: state 3 without a usable path
                                    // throws.
                                    error(
                                        "Can't get local path of data with label of '${data.label}'"
                                    )
                                }
                            }
                        }
                    }

                    is Data.ConflictItem.Text -> {
                        // A Text side shows its string and hides the whole image area.
                        theBinding.txtValueRemoteValue.run {
                            setVisibility(View.VISIBLE)
                            setText(remoteData.value)
                        }

                        theBinding.containerImgRemoteValue.setVisibility(View.GONE)
                    }
                }
            }

            hookRemoteValueImageClick()
        }

    }

    /**
     * Receives the remote path of an image and a callback that takes the local path of
     * the downloaded file.
     */
    var downloadRequestListener: ((String, (String) -> Unit) -> Unit)? = null

    /**
     * Receives the non-blank local path of an image that the user tapped in state 3.
     */
    var previewListener: ((String) -> Unit)? = null

    /**
     * Called after each user selection change, once the row has been rebound, with the row's data
     * and the position it was bound at.
     */
    var checkChangedListener: ((Data, Int) -> Unit)? = null

    /**
     * Receives every list passed to submitList, including the copies made by updateData and null.
     */
    var listChangedListener: ((List<Data>?) -> Unit)? = null

    /**
     * Every submission passes through here, including the resubmits from updateData, so the
     * listener sees each new list.
     */
    override fun submitList(list: List<Data>?) {
        super.submitList(list)

        // Gets the argument itself. ListAdapter may still be diffing at this point, so currentList
        // can briefly hold the older list.
        listChangedListener?.invoke(list)
    }

    /**
     * Each holder gets closures that call this adapter's private methods, so the holder needs no
     * reference to the adapter.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ConflictViewHolder {
        val binding = ConflictWelvoLixItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // Invoked by the selection controller after the flags were written.
        val onCheckedChanged: (Data, Int) -> Unit = { data, position ->
            notifyCheckedChanged(data, position)
        }

        // Arguments are the row id, the origin (1 local, 2 remote), the remote path and the bound
        // position.
        val onImgDownloadBtnClick: (String, Int, String, Int) -> Unit = { dataId, to, remotePath, position ->
            requestDownload(dataId, to, remotePath, position)
        }

        val onImgPreviewBtnClick: (String) -> Unit = { localPath ->
            notifyPreview(localPath)
        }

        return ConflictViewHolder(
            binding,
            onCheckedChange = onCheckedChanged,
            onImgDownloadBtnClick = onImgDownloadBtnClick,
            onPreviewImage = onImgPreviewBtnClick,
        )
    }

    /**
     * The bound position is handed to the holder, whose callbacks report it later.
     */
    override fun onBindViewHolder(holder: ConflictViewHolder, position: Int) {
        val data = getItem(position)

        holder.bind(
            data,
            position
        )
    }

    /**
     * One conflict row. It is Parcelable, so a list of rows can be kept in a Bundle; both sides
     * are ConflictItems, each with its own selection flag.
     */
    @Parcelize
    data class Data(
        val id: String,
        val label: String,
        val localData: ConflictItem,
        val remoteData: ConflictItem,
    ) : Parcelable {
        companion object {
            /**
             * Builds a row from a resolver conflict. Both sides start with their selection flags
             * from the conflict, and image sides start in state 1 with no local path.
             */
            fun fromConflict(conflict: ConflictResolver.Conflict): Data {
                val data = Data(
                    id = buildId(conflict),
                    label = conflict.label,
                    localData = ConflictItem.create(conflict.localData),
                    remoteData = ConflictItem.create(conflict.remoteData)
                )

                return data
            }

            /**
             * Joins fieldId and collectionId with "__" when collectionId is non-blank, otherwise
             * uses fieldId alone. Example: fieldId "f1" with collectionId "c9" gives "f1__c9";
             * with collectionId null or " " it gives "f1".
             */
            fun buildId(conflict: ConflictResolver.Conflict): String {
                return conflict.collectionId?.takeIf { it.isNotBlank() }?.let {
                    "${conflict.fieldId}__${conflict.collectionId}"
                } ?: conflict.fieldId
            }
        }

        /**
         * Drives the green check or red cross indicator shown in bind.
         */
        fun isAnySelected(): Boolean {
            return localData.isSelected || remoteData.isSelected
        }

        /**
         * The value of one side, either a picture that must be downloaded before it can be shown
         * or plain text.
         */
        sealed interface ConflictItem : Parcelable {
            /**
             * [state] is 1 while the image can be downloaded, 2 while it's downloading and
             * 3 once it's stored at [localPath].
             */
            @Parcelize
            data class Image(
                val remotePath: String,
                val localPath: String?,
                val state: Int,
                override var isSelected: Boolean,
            ) : ConflictItem {
                companion object
            }

            /**
             * Plain value, shown as is; its isSelected can be flipped in place like that of Image.
             */
            @Parcelize
            data class Text(val value: String, override var isSelected: Boolean) : ConflictItem

            /**
             * Mutable so the selection controller can flip it without copying the row.
             */
            var isSelected: Boolean

            companion object {
                /**
                 * Turns one side of a resolver conflict into an item; the value string becomes the
                 * remote path of an Image or the text of a Text.
                 */
                fun create(conflictData: ConflictResolver.Conflict.Data): ConflictItem {
                    // The match is case-sensitive, so a type ending in "picture" becomes an Image
                    // and one ending in "Picture" stays a Text.
                    return if (conflictData.type.endsWith("picture", ignoreCase = false)) {
                        Image(
                            remotePath = conflictData.value,
                            localPath = null,
                            state = 1,
                            isSelected = conflictData.isSelected,
                        )
                    } else {
                        Text(
                            value = conflictData.value,
                            isSelected = conflictData.isSelected
                        )
                    }
                }
            }

        }

    }

}
