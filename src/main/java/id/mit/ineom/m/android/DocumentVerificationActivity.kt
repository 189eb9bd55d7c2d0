/*
 * Lets the user pick three documents (ID card, NDA, assignment letter), checks each picked file,
 * and submits the accepted ones through DocumentVerificationViewModel. On creation it reads saved
 * preferences to set the status text, the captions, whether the documents are shown, and whether
 * the screen starts in the locked "uploaded" state. The view model's uploadStatus drives the
 * progress messages, a result dialog that then opens Verification, and the locked state. Its
 * eligibilityLiveData enables or greys the submit button. Back navigation is intercepted so that
 * leaving while the view model reports submitting needs a confirmation.
 */
package id.mit.ineom.m.android

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base2.BaseActivity
import api.json.PrefsHelper
import api.json.ServiceLocator
import app.ui.binding2.ActivityDocumentVerificationBinding
import app.dialog.showConfirmationMessage
import app.dialog.showErrorActivityTitleMessage
import app.dialog.showSuccessActivity
import app.discuss.showToast
import app.ticket.sizeInKb
import id.mit.ineom.mobile.android.util.FileUtils
import id.mit.ineom.mobile.android.util.UiUtils
import kotlinx.coroutines.launch
import app.res.ColorRes as MaterialColors
import result.Result
import theme.ColorResources
import alarm.viewmodel.DocumentVerificationViewModel

class DocumentVerificationActivity : BaseActivity() {

    /**
     * The binding is inflated on first access, which in onCreate is setContentView. NONE skips
     * synchronization, so the binding must only be read on the main thread.
     */
    private val bindingLazy: Lazy<ActivityDocumentVerificationBinding> =
        lazy(LazyThreadSafetyMode.NONE) { ActivityDocumentVerificationBinding.inflate(layoutInflater) }
    private val binding: ActivityDocumentVerificationBinding
        get() = bindingLazy.value

    /**
     * The document container and the submit button are always shown or hidden together.
     */
    private fun setDocumentVisibility(showDoc: Boolean) {
        binding.docContainer.visibility = if (showDoc) View.VISIBLE else View.GONE
        binding.submitButton.visibility = if (showDoc) View.VISIBLE else View.GONE
    }

    /**
     * The factory is only built when viewModel is first read. It passes the application and the
     * requester from ServiceLocator.
     */
    private val viewModel: DocumentVerificationViewModel by viewModels(
        extrasProducer = null,
        factoryProducer = this::createViewModelFactory
    )

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return DocumentVerificationViewModel.createFactory(
            application,
            ServiceLocator.provideHttpRequester()
        )
    }

    /**
     * Launchers must be registered before the activity starts, so they are property initializers.
     * Each launcher routes its result to its own handler, and OpenDocument delivers null when the
     * user cancels.
     */
    private val idCardPicker =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            onIdCardPicked(uri)
        }

    private val ndaPicker =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            onNdaPicked(uri)
        }

    private val aslPicker =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            onAslPicked(uri)
        }

    /**
     * true dims the titles and icons to alpha 0.3 and shows the success sheet and resubmit button.
     * false restores alpha 1.0 and hides both. In either case the flag is forwarded to the view
     * model's setFirstUpload.
     */
    private fun setUploadedState(isUploaded: Boolean) {
        // alpha tetap control state lock
        val alpha = if (isUploaded) 0.3f else 1.0f

        // success sheet tampil jika isUploaded true
        binding.successSheet.visibility = if (isUploaded) View.VISIBLE else View.GONE

        viewModel.setFirstUpload(isUploaded)

        // tombol resubmit tampil hanya jika isUploaded == true
        binding.reSubmitButton.visibility = if (isUploaded) View.VISIBLE else View.GONE

        // apply alpha ke teks/icon agar efek lock tetap konsisten
        binding.companyIdentityTitle.alpha = alpha
        binding.companyNdaTitle.alpha = alpha
        binding.assignmentLetterTitle.alpha = alpha
        binding.companyIdentityIcon.alpha = alpha
        binding.companyNdaIcon.alpha = alpha
        binding.assignmentLetterIcon.alpha = alpha

        // tap on success sheet gives feedback
        binding.successSheet.setOnClickListener {
            Toast.makeText(context, getString(R.string.document_is_submitted), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The callback is enabled from construction. Outside submitting, back simply finishes. During
     * submitting, only the dialog's confirm action finishes, and the two remaining actions do
     * nothing.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!viewModel.isSubmitting()) {
                finish()
            } else {
                this@DocumentVerificationActivity.showConfirmationMessage(
                    {
                        title = getString(R.string.alert_button_cancel)
                        message = getString(R.string.cancel_resubmit_message)
                    },
                    this@DocumentVerificationActivity::finish,
                    { },
                    { }
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 1) Set content & toolbar dulu agar semua view terpasang
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = getString(R.string.activity_doc_verification_name)

        // 2) Apply elevation / light status bars setelah view exist
        UiUtils.applyElevation(binding.appBar, 2f)

        // The light status-bar appearance (dark icons) is used only when the configuration reports
        // day mode. Night mode or an undefined mode leaves it false.
        val nightModeFlags = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        WindowCompat.getInsetsController(window, window.decorView).let { controller ->
            controller.isAppearanceLightStatusBars = (nightModeFlags == Configuration.UI_MODE_NIGHT_NO)
        }
        window.statusBarColor = ContextCompat.getColor(this, ColorResources.mainContainerBackground)

        binding.toolbar.navigationIcon?.setTint(ContextCompat.getColor(this, ColorResources.textBody))
        binding.toolbar.setTitleTextColor(ContextCompat.getColor(this, ColorResources.textBody))

        // The callback is added without a lifecycle owner, so it stays registered for the
        // activity's whole life. The home button reaches it as well.
        onBackPressedDispatcher.addCallback(backPressCallback)

        // 3) Initialize caption defaults (setelah bindings tersedia)
        refreshDocumentStatus()

        // 4) Wire listeners dan viewModel observers
        setupListeners()
        observeViewModel()
    }

    /**
     * The stored status has underscores replaced by spaces and is compared in lowercase. For
     * example, "NOT_VERIFIED" becomes "not verified", which leaves the screen unlocked. Any status
     * other than not verified, rejected or revoke puts the screen into the locked uploaded state.
     */
    private fun refreshDocumentStatus() {
        val showDoc = PrefsHelper.getBoolean(this, "KEY_DOC", false)
        val isDocReject = PrefsHelper.getPreferencesString(this, "VERIFICATION_DOC_STATUS", "")
        val statusDoc = isDocReject.replace("_", " ")
        val setEnableButton =
            statusDoc.lowercase() != "not verified" && statusDoc.lowercase() != "rejected" && statusDoc.lowercase() != "revoke"

        setUploadedState(
            isUploaded = setEnableButton
        )

        // A caption counts as uploaded only when a name is stored under its key. These are the
        // same keys the pick handlers pass to the view model.
        updateDocumentCaptions(
            PrefsHelper.getString(application, "doc_id_card_name", null) != null,
            PrefsHelper.getString(application, "doc_nda_name", null) != null,
            PrefsHelper.getString(application, "doc_asl_name", null) != null
        )

        setDocumentVisibility(showDoc)
        binding.title.text = statusDoc
        binding.subTitle.text = getString(R.string.caption_status_document, statusDoc)
        // The label depends only on whether the status text is non-empty: non-empty selects
        // btn_submit_text, otherwise btn_re_submit_text.
        binding.submitButton.text = getString(if (statusDoc.isNotEmpty()) R.string.btn_submit_text else R.string.btn_re_submit_text)
    }


    /**
     * The home arrow goes through the dispatcher so that backPressCallback applies, including the
     * confirmation during submitting.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Update captions untuk masing-masing document.
     *
     * @param isIdCardUploaded true jika ID Card sudah diambil/diatur
     * @param isNdaUploaded true jika NDA sudah diambil/diatur
     * @param isAslUploaded true jika ASL sudah diambil/diatur
     *
     * Method ini hanya mengatur text berdasarkan boolean; tidak menyentuh ViewModel.
     */
    fun updateDocumentCaptions(
        isIdCardUploaded: Boolean,
        isNdaUploaded: Boolean,
        isAslUploaded: Boolean
    ) {
        // ID Card
        binding.companyIdentityCaption.text = if (isIdCardUploaded) {
            // The document label is the format argument of doc_is_uploaded. All three not-uploaded
            // branches use the company_nda_hint string.
            getString(R.string.doc_is_uploaded, "ID Card(KTP)")
        } else {
            getString(R.string.company_nda_hint)
        }

        // NDA
        binding.companyNdaCaption.text = if (isNdaUploaded) {
            getString(R.string.doc_is_uploaded, "NDA")
        } else {
            getString(R.string.company_nda_hint)
        }

        // ASL
        binding.assignmentLetterCaption.text = if (isAslUploaded) {
            getString(R.string.doc_is_uploaded, "Assignment Letter")
        } else {
            getString(R.string.company_nda_hint)
        }

        // Sub captions (umumnya konsisten)
        binding.companyIdentitySubCaption.text = getString(R.string.doc_is_uploaded_subtitle)
        binding.companyNdaSubCaption.text = getString(R.string.doc_is_uploaded_subtitle)
        binding.assignmentLetterSubCaption.text = getString(R.string.doc_is_uploaded_subtitle)
    }

    /**
     * The title is formatted with an empty argument. Both the dismiss and confirm actions of the
     * upload result dialog call this method.
     */
    private fun startVerificationActivity() {
        val intent = Intent(this, Verification::class.java).apply {
            putExtra("modif_title", getString(R.string.verification_document, ""))
            putExtra("modif_message", getString(R.string.verification_document_message))
        }

        startActivity(intent)
    }


    /**
     * The URI reaches the view model only after validateAndShowFile accepts it. A rejected file
     * leaves the caption showing the error.
     */
    private fun onIdCardPicked(uri: Uri?) {
        if (validateAndShowFile(binding.companyIdentityCaption, uri)) {
            viewModel.onUriSelected(uri, "doc_id_card_name")
        }
    }

    private fun onNdaPicked(uri: Uri?) {
        if (validateAndShowFile(binding.companyNdaCaption, uri)) {
            viewModel.onUriSelected(uri, "doc_nda_name")
        }
    }

    private fun onAslPicked(uri: Uri?) {
        if (validateAndShowFile(binding.assignmentLetterCaption, uri)) {
            viewModel.onUriSelected(uri, "doc_asl_name")
        }
    }

    /**
     * Observers use the activity as owner, so results are delivered only while it is at least
     * started. Empty shows a generic "Uploading..." message, and Update replaces the progress
     * text.
     */
    private fun observeViewModel() {
        lifecycleScope.launch {
            viewModel.uploadStatus.observe(this@DocumentVerificationActivity) { result ->
                when (result) {
                    is Result.Empty -> showMessage("Uploading...")
                    is Result.Update -> setProgressMessage(result.updateText)
                    is Result.Success -> {
                        showEmptyState()
                        // The success flag comes first and the message to show second. A false
                        // flag still arrives as Success and produces the failed title.
                        val (isUploadSuccess, progressMessage ) = result.data

                        this@DocumentVerificationActivity.showSuccessActivity(
                            builder = {
                                title = getString(if (isUploadSuccess) R.string.uploaded else R.string.failed)
                                message = progressMessage
                                confirmButtonText = "OK"
                            },
                            onDismiss = { startVerificationActivity() },
                            onConfirm = { startVerificationActivity() }
                        )

                        // The locked state follows the upload flag, so a reported failure unlocks
                        // the inputs again.
                        setUploadedState(isUploadSuccess)
                    }
                    is Result.Error -> {
                        showEmptyState()
                        // A null error message is shown as an empty body, and the screen is
                        // unlocked so the user can pick again.
                        showErrorActivityTitleMessage("Error", result.message ?: "")
                        setUploadedState(false)
                    }
                }
            }
        }

        // Eligibility is computed by the view model. This observer only mirrors it onto the submit
        // button.
        viewModel.eligibilityLiveData.observe(this@DocumentVerificationActivity) { enabled ->
            updateSubmitButton(enabled)
        }
    }

    private fun updateSubmitButton(enabled: Boolean) {
        binding.submitButton.isEnabled = enabled
        // Enabled uses colorPrimary and disabled uses grey_300. setBackgroundColor replaces the
        // button's whole background drawable.
        val colorResId = if (enabled) R.color.colorPrimary else MaterialColors.grey_300
        val color = ContextCompat.getColor(applicationContext, colorResId)

        binding.submitButton.setBackgroundColor(color)
    }

    /**
     * Returns true only for a non-null URI whose file is at most 1500 KB; a 1500 KB file passes,
     * while 1501 KB is rejected. On success, the caption shows the success message followed by the
     * file name in parentheses, in blue.
     */
    private fun validateAndShowFile(tv: TextView, uri: Uri?): Boolean {
        if (uri == null) {
            showErrorCaption(tv, this@DocumentVerificationActivity, R.string.company_nda_error_helper_message_file_must_local)
            return false
        }
        val file = FileUtils.getFileFromUri(this, uri)!!
        if (file.sizeInKb() > 1500) { // 1.5MB
            showErrorCaption(tv, this@DocumentVerificationActivity, R.string.company_nda_error_helper_message_file_size_large)
            return false
        }

        val name = file.name
        tv.text = resources.getString(R.string.company_document_success_helper_message) + "($name)"

        tv.setTextColor(ContextCompat.getColor(this, MaterialColors.blue_400))
        return true
    }

    /**
     * The text colour stays red until a later accepted pick sets it blue. updateDocumentCaptions
     * changes the text but not the colour.
     */
    private fun showErrorCaption(view: TextView, context: Context, message: Int) {
        view.text = context.resources.getString(message)

        view.setTextColor(ContextCompat.getColor(context, MaterialColors.red_500))
    }

    private fun setupListeners() {
        // The icons take no clicks. Picking is started only from the three containers.
        binding.companyIdentityIcon.isClickable = false
        binding.companyNdaIcon.isClickable = false
        binding.assignmentLetterIcon.isClickable = false

        // OpenDocument offers only Word .doc and PDF files with these MIME types.
        val mimeTypes = arrayOf("application/msword", "application/pdf")


        binding.docIdentityContainer.setOnClickListener { idCardPicker.launch(mimeTypes) }
        binding.docNdaContainer.setOnClickListener { ndaPicker.launch(mimeTypes) }
        binding.docAslContainer.setOnClickListener { aslPicker.launch(mimeTypes) }


        binding.submitButton.setOnClickListener {
            // The view model reports a missing document by its key, which is mapped to a toast. A
            // key not listed here shows nothing.
            viewModel.submit { missing ->
                // show toast for the missing field
                when (missing) {
                    "doc_id_card_name" -> showToast(this@DocumentVerificationActivity, getString(R.string.id_card_cannot_empty))
                    "doc_nda_name" -> showToast(this@DocumentVerificationActivity, getString(R.string.nda_cannot_empty))
                    "doc_asl_name" -> showToast(this@DocumentVerificationActivity, getString(R.string.asl_cannot_empty))
                }
            }
        }

        // On confirmation, the view model is marked as submitting, so back now asks first. The
        // screen is unlocked, and all three captions return to the hint text.
        binding.reSubmitButton.setOnClickListener {
            this@DocumentVerificationActivity.showConfirmationMessage(
                {
                    title = getString(R.string.dialog_resubmit_title)
                    message = getString(R.string.dialog_resubmit_message)
                },
                {
                    viewModel.setSubmitting(true)
                    setUploadedState(false)
                    updateDocumentCaptions(false, false, false)
                }
            )
        }
    }
}
