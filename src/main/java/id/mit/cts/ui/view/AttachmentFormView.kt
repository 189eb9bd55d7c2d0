/*
 * Shows a form field for one file picked through the system document picker, reads the file's
 * display name and size from the content resolver, and checks the size against an optional limit.
 * A picked result goes through handleFilePickResult, which sets value and then uiState. Each of
 * those setters ends in updateViews, which lays out the views for the state and then makes the
 * icon and text visibility follow whether value is set. Transfers are left to callers: they drive
 * progress and uiState, and the right-hand action icon sends taps to the retry, cancel or download
 * listener by state.
 */
package id.mit.cts.ui.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.text.format.Formatter
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat
import app.common.logMessage
import app.res2.DrawableIds
import app.res2.LayoutIds
import app.res2.ResourceIds
import app.res2.StringResources
import app.res2.StyleableIds
import com.google.android.material.progressindicator.LinearProgressIndicator
import androidx.documentfile.provider.DocumentFile

internal class AttachmentFormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FormFieldView(context, attrs, defStyleAttr) {

    enum class AttachmentState {
        NO_FILE_ATTACHED,
        FILE_ATTACHED,
        FILE_EXCEEDING_MAX_SIZE,
        UPLOADING,
        DOWNLOADING,
        RETRY,
        NO_STATE;

        /**
         * RETRY counts as busy, so onActionClick must test for RETRY before calling isBusy.
         */
        fun isBusy(): Boolean =
            this == UPLOADING || this == DOWNLOADING || this == RETRY
    }

    override val name: String
    private var readOnly: Boolean = false
    private var required: Boolean = false
    /**
     * Limit in bytes, read from the maxFileSize attribute; 0, the default, or any negative value
     * turns off both the size check and the size line through checkSize.
     */
    private var maxFileSize: Int = 0

    private var browseListener: (() -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null
    private var downloadListener: ((fileName: String?) -> Unit)? = null
    private var retryListener: (() -> Unit)? = null

    private val checkSize: Boolean
        get() = maxFileSize > 0

    override val textTitle: TextView
    private val optionImage: ImageView
    private val startIcon: ImageView
    private val rightActionIcon: ImageView
    private val text: TextView
    private val noFileText: TextView
    private val attachFileButton: TextView
    private val progressIndicator: LinearProgressIndicator
    private val backgroundLayout: FrameLayout
    private val warningText: TextView
    private val fileInfoText: TextView

    var value: Uri? = null
        private set(value) {
            // Setting the same Uri again returns here, so the name and size are not read again and
            // no refresh runs.
            if (value == field) {
                return
            }

            if (value != null) {
                // Uris that do not resolve to an accessible document clear the value instead
                val document = DocumentFile.fromSingleUri(context, value)
                if (document == null || !document.canRead()) {
                    // Assigning null re-enters this setter, which returns at once if the field is
                    // already null or else clears it and refreshes, so an unreadable Uri is never
                    // stored.
                    this.value = null
                    return
                }

                // Reads the display name and size from the first row; if the query returns null,
                // the Uri is still stored and the earlier name and size are kept.
                context.applicationContext.contentResolver
                    .query(value, null, null, null, null)
                    ?.use { cursor ->
                        cursor.moveToFirst()
                        val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                        attachedFileName = cursor.getString(nameIndex)
                        // The size is read as an Int in bytes and later compared with maxFileSize
                        // in handleFilePickResult.
                        fileSize = cursor.getInt(sizeIndex)
                        text.text = attachedFileName
                    }
            }

            // The field is stored before refresh so that updateViews sees the new Uri when it sets
            // visibility.
            field = value
            refresh()
        }

    var attachedFileName: String? = null
        private set

    private var fileSize: Int? = null

    var uiState: AttachmentState = AttachmentState.NO_STATE
        set(value) {
            // When the state is unchanged, only the common tail of updateViews runs, so setting
            // UPLOADING twice does not reset the per-state views.
            val isChanged = (field != value)
            field = value
            updateViews(isChanged)
        }

    /**
     * Progress is kept only in the indicator, which the per-state layout shows only in UPLOADING.
     */
    var progress: Int
        get() = progressIndicator.progress
        set(value) {
            progressIndicator.progress = value
        }

    init {
        // Views are looked up before the attributes are read because setReadOnly below calls
        // refresh, which touches them.
        View.inflate(context, LayoutIds.layout_form_field_attachment, this)

        textTitle = findViewById(ResourceIds.text_title)
        optionImage = findViewById(ResourceIds.image_option)
        startIcon = findViewById(ResourceIds.image_start_icon)
        rightActionIcon = findViewById(ResourceIds.image_right_action)
        text = findViewById(ResourceIds.text)
        noFileText = findViewById(ResourceIds.text_no_file)
        attachFileButton = findViewById(ResourceIds.text_attach_file)
        progressIndicator = findViewById(ResourceIds.progressIndicator)
        backgroundLayout = findViewById(ResourceIds.layout_background)
        warningText = findViewById(ResourceIds.text_warning)
        fileInfoText = findViewById(ResourceIds.text_file_info)
        attachFileButton.setOnClickListener { onBrowseClick(it) }
        rightActionIcon.setOnClickListener { onActionClick(it) }

        context.obtainStyledAttributes(attrs, StyleableIds.AttachmentFormView).apply {
            val defaultHint = getString(StyleableIds.EditTextFormView_title)
            // Construction throws when the name attribute is missing.
            name = getString(StyleableIds.AttachmentFormView_name)
                ?: throw IllegalStateException("Forgot the field name?")
            setReadOnly(getBoolean(StyleableIds.AttachmentFormView_readOnly, false))
            setRequired(getBoolean(StyleableIds.AttachmentFormView_required, false))
            maxFileSize = getInt(StyleableIds.AttachmentFormView_maxFileSize, 0)
            // Without a title attribute, the field name is shown as the title.
            title = defaultHint ?: name
            recycle()
        }

        // NO_FILE_ATTACHED differs from the initial NO_STATE, so this runs the full per-state
        // layout once.
        uiState = AttachmentState.NO_FILE_ATTACHED
    }

    override fun isActive(): Boolean = editMode
    override fun isReadOnly(): Boolean = readOnly
    override fun isRequired(): Boolean = required

    override fun setActive(value: Boolean) {
        editMode = value
    }

    /**
     * Both super.editMode and this field hold the new value before refresh runs.
     */
    override var editMode: Boolean = false
        set(value) {
            super.editMode = value
            field = value
            refresh()
        }

    override fun setReadOnly(value: Boolean) {
        readOnly = value
        refresh()
    }

    override fun setRequired(required: Boolean) {
        // Unlike setReadOnly, this does not refresh, and updateViews never reads required.
        this.required = required
    }

    /**
     * Clears the Uri and returns to NO_FILE_ATTACHED; the value setter refreshes first, and the
     * state change then updates the views again.
     */
    override fun validate() {
        value = null
        uiState = AttachmentState.NO_FILE_ATTACHED
    }

    fun setOnBrowseFileListener(onBrowse: () -> Unit) {
        browseListener = onBrowse
    }

    fun setOnCancelListener(onCancel: () -> Unit) {
        cancelListener = onCancel
    }

    fun setOnDownloadListener(onDownload: (fileName: String?) -> Unit) {
        downloadListener = onDownload
    }

    fun setOnRetryListener(onRetry: () -> Unit) {
        retryListener = onRetry
    }

    /**
     * Forces the per-state layout even when uiState has not changed.
     */
    fun refresh() = updateViews(true)

    /**
     * The value is set before the state so that the last updateViews call sees both new values.
     */
    fun setStateAndValue(state: AttachmentState, value: Uri?) {
        this.value = value
        uiState = state
    }

    /**
     * Returns true only when a readable Uri within the size limit has been stored.
     */
    fun handleFilePickResult(result: ActivityResult): Boolean {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.also { uri ->
                context.applicationContext.contentResolver
                    .takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)

                logMessage(TAG, "$name Retrieved Uri: $uri")
                value = uri
                // value reads back null when the setter rejected the Uri as unreadable.
                if (value == null) {
                    uiState = AttachmentState.NO_FILE_ATTACHED
                    return false
                }

                if (checkSize) {
                    // A size the query did not supply counts as 0 and passes; with maxFileSize
                    // 1048576, a 2000000-byte file fails here and returns false while value still
                    // holds the Uri.
                    if ((fileSize ?: 0) > maxFileSize) {
                        uiState = AttachmentState.FILE_EXCEEDING_MAX_SIZE
                        return false
                    }
                }

                uiState = AttachmentState.FILE_ATTACHED
                return true
            }
        }

        // A cancelled pick or a result with no Uri leaves value and uiState unchanged.
        return false
    }

    private fun onBrowseClick(v: View) {
        browseListener?.invoke()
    }

    private fun onActionClick(v: View) {
        when {
            // RETRY is matched first because isBusy is also true for it, so without this order a
            // tap would cancel instead of retry.
            uiState == AttachmentState.RETRY -> {
                retryListener?.invoke()
            }

            uiState.isBusy() -> {
                cancelListener?.invoke()
            }

            else -> {
                // Any other state, NO_FILE_ATTACHED included, sends the tap to the download
                // listener, which may receive a null name.
                downloadListener?.invoke(attachedFileName)
            }
        }
    }

    /**
     * checkState decides whether the per-state block runs; the lines after that block run on every
     * call.
     */
    private fun updateViews(checkState: Boolean) {
        if (checkState) {
            when (uiState) {
                AttachmentState.NO_FILE_ATTACHED,
                AttachmentState.NO_STATE -> {
                    startIcon.visibility = View.GONE
                    rightActionIcon.setImageResource(DrawableIds.ic_download)
                    noFileText.visibility = View.VISIBLE
                    text.visibility = View.GONE
                    attachFileButton.isEnabled = true
                    progressIndicator.visibility = View.GONE
                    warningText.visibility = View.GONE
                    backgroundLayout.background = ContextCompat.getDrawable(context, DrawableIds.bg_edittext_cts)
                    fileInfoText.apply {
                        // The size-limit line shows only when a limit is set.
                        visibility = if (checkSize) View.VISIBLE else View.GONE
                        text = resources.getString(
                            StringResources.cts_max_file_size_d,
                            Formatter.formatShortFileSize(context, maxFileSize.toLong()),
                        )
                    }
                }

                AttachmentState.FILE_ATTACHED -> {
                    startIcon.visibility = View.VISIBLE
                    rightActionIcon.setImageResource(DrawableIds.ic_download)
                    noFileText.visibility = View.GONE
                    text.visibility = View.VISIBLE
                    attachFileButton.isEnabled = true
                    progressIndicator.visibility = View.GONE
                    warningText.visibility = View.GONE
                    backgroundLayout.background = ContextCompat.getDrawable(context, DrawableIds.bg_edittext_cts)
                    fileInfoText.apply {
                        visibility = if (checkSize) View.VISIBLE else View.GONE
                        text = resources.getString(
                            StringResources.cts_attached_file_size_d,
                            Formatter.formatShortFileSize(context, fileSize?.toLong() ?: 0L),
                        )
                    }
                }

                AttachmentState.FILE_EXCEEDING_MAX_SIZE -> {
                    startIcon.visibility = View.VISIBLE
                    rightActionIcon.setImageResource(DrawableIds.ic_download)
                    noFileText.visibility = View.GONE
                    text.visibility = View.VISIBLE
                    attachFileButton.isEnabled = true
                    progressIndicator.visibility = View.GONE
                    backgroundLayout.background =
                        ContextCompat.getDrawable(context, DrawableIds.bg_edittext_cts_with_error)
                    warningText.apply {
                        text = resources.getString(
                            StringResources.cts_attached_file_exceeding_allowed,
                            Formatter.formatShortFileSize(context, maxFileSize.toLong()),
                        )
                        visibility = View.VISIBLE
                    }
                    fileInfoText.visibility = View.GONE
                }

                AttachmentState.UPLOADING -> {
                    startIcon.visibility = View.VISIBLE
                    rightActionIcon.setImageResource(DrawableIds.ic_multiply)
                    noFileText.visibility = View.GONE
                    text.visibility = View.VISIBLE
                    attachFileButton.isEnabled = false
                    progressIndicator.visibility = View.VISIBLE
                    warningText.visibility = View.GONE
                    backgroundLayout.background = ContextCompat.getDrawable(context, DrawableIds.bg_edittext_cts)
                    fileInfoText.visibility = View.GONE
                }

                AttachmentState.RETRY -> {
                    startIcon.visibility = View.VISIBLE
                    rightActionIcon.setImageResource(DrawableIds.ic_warning)
                    noFileText.visibility = View.GONE
                    text.visibility = View.VISIBLE
                    attachFileButton.isEnabled = true
                    progressIndicator.visibility = View.GONE
                    backgroundLayout.background =
                        ContextCompat.getDrawable(context, DrawableIds.bg_edittext_cts_with_error)
                    warningText.apply {
                        text = resources.getString(StringResources.cts_upload_failed_try_again)
                        visibility = View.VISIBLE
                    }
                    fileInfoText.visibility = View.GONE
                }

                // DOWNLOADING keeps the views the previous state set, apart from the common tail
                // below.
                AttachmentState.DOWNLOADING -> { }
            }
        }

        // These flags run after the per-state block and override it, so attachFileButton follows
        // isEditable() even in UPLOADING, where the block set it false.
        backgroundLayout.isEnabled = isEditable()
        optionImage.isEnabled = isEditable()
        attachFileButton.isEnabled = isEditable()
        // Visibility of startIcon, text and noFileText follows value rather than uiState;
        // INVISIBLE keeps the icon's space, while GONE removes the text's.
        startIcon.visibility = when (value) {
            null -> {
                View.INVISIBLE
            }

            else -> {
                View.VISIBLE
            }
        }
        text.visibility = when (value) {
            null -> {
                View.GONE
            }

            else -> {
                View.VISIBLE
            }
        }
        noFileText.visibility = when (value) {
            null -> {
                View.VISIBLE
            }

            else -> {
                View.GONE
            }
        }
    }

    private companion object {
        private const val TAG = "AttachmentFormView"
    }
}
