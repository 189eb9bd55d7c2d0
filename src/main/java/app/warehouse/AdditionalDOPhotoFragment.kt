/*
 * A dialog fragment that collects an additional photo for a delivery order: a label, an optional
 * note and a camera image. Setters may run before the view exists, so they store values in fields,
 * and setupViews applies them once createContent has inflated the binding. Tapping the image area
 * either shows photo actions or starts the camera, and the chosen file is held in photoPath.
 * onActivityResult resizes the captured file and swaps photoPath for the saved path. onPositive
 * validates the inputs, builds a PhotoModel and hands it to notifyResult, and photoPath is kept
 * across recreation through the saved-state bundle.
 */
package app.warehouse

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import app.maintenance.LocationSource
import app.res3.ColorResources
import app.ui.binding2.AddPhotoDialogBinding
import com.bumptech.glide.Glide
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.arch.view.WHAdditionalDOPhotoActivity
import id.mit.ineom.m.android.db.PhotoModel
import id.mit.ineom.m.android.model.Ticket
import id.mit.ineom.mobile.android.util.RequiredFieldHelper
import java.text.SimpleDateFormat
import java.util.Date

class AdditionalDOPhotoFragment : WinonaDialogFragment<PhotoModel>() {

    /**
     * Null until createContent runs. Methods that touch views check it, so the setters work before
     * the dialog is shown.
     */
    private var binding: AddPhotoDialogBinding? = null
    /**
     * The photo being edited. When set, its label, note and remote path seed the inputs and are
     * the baseline for hasChanges.
     */
    private var existingPhoto: PhotoModel? = null

    /**
     * Kept so setupViews can reapply it when the view is created after setVisibilityMap was
     * called.
     */
    private var visibilityMap : Map<String, Int>? = null

    /**
     * Title and subtitle are cached so that values set before the view exists still take effect in
     * setupViews.
     */
    private var title: String? = null
    private var subtitle: String? = null
    /**
     * Current image location. It is the existing photo's remote path, the camera target while a
     * capture is pending, or the resized file afterwards. Null or blank means there is no image.
     */
    private var photoPath: String? = null
    var photoRequestId: Int? = null
    private var ticket: Ticket? = null
    private var doNumber: String? = null

    private var locationProvider: LocationSource? = null

    /**
     * With an image present, it shows photo actions with the delete and edit entries hidden. If
     * the label is blank, buildPhotoModel returns null and nothing happens. Without an image, it
     * starts capture directly.
     */
    private fun onAddPhotoClicked() {
        if (photoPath != null && !photoPath.isNullOrBlank()){
            val activity = requireActivity()
            val pendingPhoto = buildPhotoModel()
                    ?: return
            // Stored so that onActivityResult can reuse its label when saving the retaken photo.
            this@AdditionalDOPhotoFragment.pendingPhoto = pendingPhoto
            WHAdditionalDOPhotoActivity.Helper.showPhotoActions(
                    activity,
                    null,
                    pendingPhoto,
                    photoRequestId,
                    null,
                    ticket,
                    doNumber,
                    mapOf(
                        "visibility_delete_image" to View.GONE,
                        "visibility_edit_image" to View.GONE
                    )) { cameraIntent, imgPath ->
                photoPath = imgPath
                // The result returns under REQUEST_CODE_PHOTO, and onActivityResult expects
                // photoPath to name the file the camera writes.
                startActivityForResult(cameraIntent, REQUEST_CODE_PHOTO)
            }
        }else{
            // Its return value replaces photoPath, which onActivityResult later resizes and saves.
            photoPath = WHAdditionalDOPhotoActivity.Helper.takePhotoFromFragment(
                this@AdditionalDOPhotoFragment,
                photoRequestId,
                null)
        }
    }

    /**
     * Format the ui text
     */
    private fun formatText(text: CharSequence): SpannableStringBuilder {
        return RequiredFieldHelper.markRequired(requireContext(), text)
    }

    /**
     * Layout/Input/place view
     */
    private fun setupViews(binding: AddPhotoDialogBinding) {
        // These resource texts are replaced further down by any title or subtitle set on the
        // fragment before the view existed.
        setTitle(StringResourceIds.text_new_additional_photos)
        setSubtitle(StringResourceIds.text_add_new_additional_photos_which_relate_to_delivery_order)
        val now = Date()
        // The default label for a new photo is the creation time: day, abbreviated month,
        // four-digit year and 24-hour time. Month names follow the default locale.
        val dateFormat = SimpleDateFormat("dd-MMM-yyyy HH:mm:ss")
        val defaultLabel = dateFormat.format(now)

        // Place placeholder image
        val labelText = formatText(binding.textPhotoLabelLabel.text)
        val photoText = formatText(binding.textPhotoImageLabel.text)
        val placeHolderImage = binding.placeholderImage
        placeHolderImage.setImageResource(DrawableResources.ic_add_photo)
        ImageViewCompat.setImageTintList(
            placeHolderImage, ColorStateList.valueOf(
                ContextCompat.getColor(
                    placeHolderImage.context,
                    ColorResources.greyComponent
                )
            )
        )
        binding.textPhotoLabelLabel.text = labelText
        binding.textPhotoImageLabel.text = photoText

        // Place label
        val previous = this.existingPhoto
        // Editing shows the stored label and note. A new photo starts with the timestamp label and
        // an empty note.
        if (previous != null) {
            binding.textPhotoLabelInput.setText(previous.getLabel())
            binding.textPhotoNoteInput.setText(previous.getNote())
        } else {
            binding.textPhotoLabelInput.setText(defaultLabel)
        }

        binding.containerPhotoImageInput.setOnClickListener {
            onAddPhotoClicked()
        }
        val image = binding.image
        loadImage(image, photoPath)

        // Reapplies settings made before the view existed. The super setters are called so the
        // stored values are not written again.
        visibilityMap?.let { setVisibilityMap(it) }
        if (title != null && !title!!.isBlank()) {
            super.setTitle(title)
        }
        if (subtitle != null && !subtitle!!.isBlank()) {
            super.setSubtitle(subtitle)
        }

    }

    private fun loadImage(imgView: ImageView, imgPath: String?) {
        Glide.with(imgView)
            .load(imgPath)
            .into(imgView)
    }

    /**
     * Returns false when there is no binding. A visible blank label sets an inline error and
     * fails. A visible preview with no photo path shows the photo note and fails, and the note is
     * hidden again once a path exists.
     */
    private fun validateFields(): Boolean {
        val currentBinding = binding
        if (currentBinding == null) {
            // There is no data to validate
            return false
        }

        // label input field check
        val container = currentBinding.textPhotoLabelInput
        if (container.visibility == View.VISIBLE && container.text.toString().isBlank()) {
            container.error = getString(StringResourceIds.text_please_fill_this_field)
            return false
        }

        // photo preview
        val photoPreview = currentBinding.image
        if (photoPreview.visibility == View.VISIBLE){
            val hasPhotoPath = photoPath != null && !photoPath.isNullOrBlank()
            currentBinding.textPhotoImageFieldNote.visibility = if (!hasPhotoPath) View.VISIBLE else View.GONE
            if (!hasPhotoPath){
                return false
            }
        }

        return true
    }

    /**
     * The model built when photo actions were shown. It is cleared after each camera result,
     * whether the capture succeeded or not.
     */
    private var pendingPhoto: PhotoModel? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            REQUEST_CODE_PHOTO -> {
                // A cancelled or failed capture drops both the pending model and the target path.
                if (resultCode != Activity.RESULT_OK) {
                    pendingPhoto = null
                    photoPath = null
                } else {
                    val path = this.photoPath
                    // Without a target path there is no file to resize, so pendingPhoto is left as
                    // it is.
                    if (path == null) {
                        return
                    }
                    // Resizes the captured file and returns a nullable result whose second item is
                    // used as the saved path. The label comes from the pending model, or else from
                    // the label input. Each coordinate is null when the provider or its current
                    // location is missing.
                    val photoModel = WHAdditionalDOPhotoActivity.Helper.saveResizedPhoto(
                            requireContext(),
                            path,
                            pendingPhoto?.getLabel() ?: binding?.textPhotoLabelInput?.text?.toString(),
                            ticket,
                            doNumber,
                            locationProvider?.currentLocation?.value?.latitude,
                            locationProvider?.currentLocation?.value?.longitude)

                    val savePath = photoModel?.second
                    // A missing or blank saved path leaves the field without an image.
                    if (savePath == null || savePath.isBlank()) {
                        // Update the photo path
                        photoPath = null
                    } else {
                        // Display the image
                        val imgView = binding?.image
                        if (imgView != null) {
                            loadImage(imgView, savePath)
                        }

                        // Update the photo path
                        photoPath = savePath
                    }
                    pendingPhoto = null
                }
            }
        }
    }


    /**
     * The base dialog calls this to build its body. Storing the binding first lets setupViews and
     * the setters reach the views.
     */
    override fun createContent(inflater: LayoutInflater): View {
        val binding = AddPhotoDialogBinding.inflate(inflater)
        this.binding = binding
        setupViews(binding)
        return binding.root
    }

    override fun onNegative() {
        listener?.onCancelled()
    }

    /**
     * Valid input goes to notifyResult and then the dialog closes. buildPhotoModel still returns
     * null for a blank label, which validation rejects only while the label input itself is
     * visible.
     */
    override fun onPositive() {
        if (validateFields()) {
            notifyResult(buildPhotoModel())
            dismiss()
        } else {
            Toast.makeText(
                requireContext(),
                getString(StringResourceIds.text_there_are_some_fields_which_are_not_valid),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Stores the subtitle and applies it now only if the view exists. requireView throws
     * IllegalStateException before creation, and setupViews applies the stored value later.
     */
    public override fun setSubtitle(subtitle: String?) {
        this.subtitle = subtitle
        try {
            requireView()
            super.setSubtitle(subtitle)
        } catch (e: IllegalStateException) {
            //Ignore
        }
    }


    /**
     * Returns null when there is no binding or the label is blank. A blank note becomes null. A
     * new photo gets an empty local id. An edit keeps the previous local id, and keeps the
     * previous remote path too when no new path is set.
     */
    fun buildPhotoModel(): PhotoModel? {
        val currentBinding = binding ?: return null
        val label = currentBinding.textPhotoLabelInput.text.toString()
        if (label.isBlank()) {
            return null
        }
        val note = currentBinding.textPhotoNoteInput.text.toString().takeUnless { it.isBlank() }
        val previous = this.existingPhoto
        return PhotoModel().apply {
            setLocalId("")
            setRemotePath(photoPath)
            if (previous != null) {
                setLocalId(previous.getLocalId())
                if (getRemotePath().isNullOrBlank()) {
                    setRemotePath(previous.getRemotePath())
                }
            }
            setLabel(label)
            setNote(note)
        }
    }

    /**
     * Without a binding, nothing counts as changed. For a new photo, any non-blank label, note or
     * path is a change. For an edit, the label, note (null treated as empty) and path are compared
     * with the stored photo.
     */
    fun hasChanges(): Boolean {
        val existing = existingPhoto
        val currentBinding = binding

        if (currentBinding != null) {
            if (existing == null) {
                // Check whether the current text input is blank or not
                // If any non-blank input exists, we have changes
                return !(currentBinding.textPhotoLabelInput.text.toString().isBlank()
                        && currentBinding.textPhotoNoteInput.text.toString().isBlank()
                        && (photoPath == null || photoPath.isNullOrBlank()))
            } else {
                // We need to check the data
                return existing.getLabel() != currentBinding.textPhotoLabelInput.text.toString()
                        || (existing.getNote() ?: "") != currentBinding.textPhotoNoteInput.text.toString()
                        || existing.getRemotePath() != photoPath
            }
        }
        // We don't have binding created at all.
        // No changes
        return false
    }

    public override fun setTitle(title: String?) {
        this.title = title
        try {
            requireView()
            super.setTitle(title)
        } catch (e: IllegalStateException) {
            //Ignore
        }
    }

    fun setDoNumber(delNoteNo: String?) {
        this.doNumber = delNoteNo
    }

    /**
     * Only the keys field_visibility_label and field_visibility_note are applied, to the label and
     * note containers. Other keys are ignored here, and the values are View visibility constants.
     */
    fun setVisibilityMap(visibilityMap: Map<String, Int>) {
        this.visibilityMap = visibilityMap
        if (binding != null) {
            visibilityMap.forEach { (component, visibility) ->
                when(component){
                    "field_visibility_label" -> binding!!.containerInputPhotoLabel.visibility = visibility
                    "field_visibility_note" -> binding!!.containerInputPhotoNote.visibility = visibility
                }
            }
        }
    }

    /** State saving */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onActivityCreated, so the path of a capture in progress is still known if
        // the fragment is recreated before the result arrives.
        outState.putString(EXTRA_PHOTO_PATH, photoPath)
    }

    fun setLocationProvider(locationProvider: LocationSource?) {
        this.locationProvider = locationProvider
    }

    /**
     * Replaces the edited photo and its path and refreshes the inputs and preview if the view
     * exists. Otherwise setupViews fills them later.
     */
    fun setPhotoModel(newValue: PhotoModel) {
        existingPhoto = newValue
        photoPath = existingPhoto?.getRemotePath()
        binding?.apply {
            textPhotoLabelInput.setText(existingPhoto?.getLabel())
            textPhotoNoteInput.setText(existingPhoto?.getNote())
            loadImage(image, photoPath)
        }
    }

    /**
     * Companion object to provide constants
     */
    companion object {
        private const val EXTRA_PHOTO_PATH = "extra_photo_path"
        /**
         * The request code matched in onActivityResult.
         */
        private const val REQUEST_CODE_PHOTO = 203
    }

    fun setTicket(ticket: Ticket?) {
        this.ticket = ticket
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (savedInstanceState != null) {
            // Overwrites photoPath with the saved value, which may be null.
            photoPath = savedInstanceState.getString(EXTRA_PHOTO_PATH)
        }
    }


}
