/*
 * Lets the user draw a signature on a pad and upload it, or view a stored signature image and
 * replace it. onCreate chooses draw mode or view mode from viewModel.signatureEmpty and starts
 * collecting two view-model flows: nameFlow reports upload progress and outcome, and imageFlow
 * delivers stored image bytes that Glide shows. The signatureEmpty flag is the state the whole
 * screen shares. The submit button, the home action, the clear menu item and the refresh failure
 * path all branch on it, and proceedToChangeExistingSignature and a successful upload change it.
 */
package id.mit.ineom.m.android

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import app.base2.BaseActivity
import com.bumptech.glide.Glide
import common.CommonStringIds
import app.ui.binding2.SignatureVerificationBinding
import app.dialog.showConfirmation
import app.dialog.showConfirmationMessage
import app.dialog.showErrorActivityBuilder
import app.dialog.showErrorActivityMessage
import app.dialog.showErrorActivityTitleMessage
import app.dialog.showSuccessActivity
import id.mit.ineom.mobile.android.util.UiUtils
import kotlinx.coroutines.launch
import app.ticket.IntentFactory
import app.result.Result
import signatureverification.SignatureVerificationViewModel
import result.Result as UiState

class SignatureVerificationActivity : BaseActivity() {

    /**
     * Inflated on first access with no locking, which assumes main-thread use only. setContentView
     * in onCreate is what triggers inflation, so every later access gets the same binding.
     */
    private val signatureBinding by lazy(LazyThreadSafetyMode.NONE) {
        SignatureVerificationBinding.inflate(layoutInflater)
    }

    /**
     * The factory gets the application and the default shared preferences. The view model reads
     * signatureEmpty and the account name from that state.
     */
    private val viewModel: SignatureVerificationViewModel by viewModels {
        SignatureVerificationViewModel.provideFactory(
            application,
            PreferenceManager.getDefaultSharedPreferences(this),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(signatureBinding.root)
        setSupportActionBar(signatureBinding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = "Signature"
            setTitleColor(Color.WHITE)
            // mutate() gives the toolbar its own copy of the navigation drawable, so tinting it
            // white does not tint other users of the same resource.
            signatureBinding.toolbar.navigationIcon?.mutate()?.let {
                it.setTint(Color.WHITE)
                signatureBinding.toolbar.navigationIcon = it
            }
            UiUtils.applyElevation(signatureBinding.appBar, 2f)
        }
        signatureBinding.signaturePad.setPenColor(
            ContextCompat.getColor(
                this,
                android.R.color.black,
            ),
        )
        signatureBinding.signaturePad.setMinWidth(10f)
        // Draw mode shows the plain submit label. View mode starts the image load, and the same
        // button becomes the entry point for replacing the signature.
        if (viewModel.signatureEmpty) {
            signatureBinding.submitButton.setText(StringIds.submit)
        } else {
            loadSignatureImage()
            signatureBinding.submitButton.setText("Change Signature")
        }

        // The flag is read on each click, not when the listener is set. A click after
        // proceedToChangeExistingSignature therefore saves the pad instead of asking to change the
        // signature again.
        signatureBinding.submitButton.setOnClickListener {
            if (viewModel.signatureEmpty) {
                saveSignature()
            } else {
                showConfirmation(
                    getString(CommonStringIds.text_confirmation),
                    "Are you sure you want to change signature?",
                ) {
                    proceedToChangeExistingSignature()
                }
            }
        }

        // flowWithLifecycle stops collection when the activity drops below STARTED and restarts it
        // on return, so no dialogs are shown while the screen is in the background.
        lifecycleScope.launch {
            viewModel.nameFlow
                .flowWithLifecycle(lifecycle)
                .collect { result ->
                    when (result) {
                        is UiState.Empty -> {
                            showMessage(getString(StringIds.text_please_wait))
                        }
                        is UiState.Update -> {
                            showLoading(result.updateText)
                        }
                        is UiState.Success -> {
                            showEmptyState()
                            val ctx = this@SignatureVerificationActivity
                            val mainIntent = IntentFactory.mainIntent(ctx)
                            // Confirming and dismissing the success dialog both open the main
                            // screen and finish this one, so the user cannot come back to a pad
                            // that was already submitted.
                            ctx.showSuccessActivity(
                                builder = {
                                    this.title = getString(StringIds.text_success)
                                    this.message = result.data
                                },
                                onConfirm = {
                                    ctx.startActivity(mainIntent)
                                    ctx.finish()
                                },
                                onDismiss = {
                                    ctx.startActivity(mainIntent)
                                    ctx.finish()
                                },
                            )
                            // Set right after the dialog is shown, so that any later check of the
                            // flag treats the screen as having a stored signature.
                            viewModel.signatureEmpty = false
                        }
                        is UiState.Error -> {
                            showEmptyState()
                            // A null error message is shown as an empty string instead of the text
                            // "null".
                            showErrorActivityTitleMessage(
                                getString(StringIds.text_failed),
                                result.message ?: "",
                            )
                        }
                    }
                }
        }

        lifecycleScope.launch {
            viewModel.imageFlow
                .flowWithLifecycle(lifecycle)
                .collect { result ->
                    when (result) {
                        is Result.Loading -> {
                            showCount(StringIds.text_please_wait)
                        }
                        is Result.Success -> {
                            showEmptyState()
                            val byteArray = result.data
                            // The whole byte array is decoded as one image. The resulting bitmap
                            // is passed to Glide to display.
                            val bitmapImage = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
                            Glide.with(this@SignatureVerificationActivity)
                                .load(bitmapImage)
                                .into(signatureBinding.signatureImage)
                        }
                        is Result.Failure -> {
                            showEmptyState()
                            // Hides the image view when loading fails.
                            signatureBinding.signatureImage.visibility = View.GONE
                        }
                    }
                }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Item 11 clears the pad, item 12 reloads the signature from the server
        val clearMenuItem = menu.add(Menu.NONE, 11, 0, getString(StringIds.text_action_clear))
        // Order 1 places refresh after the clear item, which has order 0.
        val reloadMenuItem = menu.add(Menu.NONE, 12, 1, "Refresh Signature")
        clearMenuItem?.apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            // The white span covers the whole title, from 0 to its length, so the label is white
            // wherever it appears as text instead of the icon.
            val spannableStr = SpannableString(this.title)
            spannableStr.setSpan(
                ForegroundColorSpan(Color.WHITE),
                0,
                spannableStr.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
            )
            title = spannableStr
            setIcon(DrawableIds.ic_delete_white)
        }
        reloadMenuItem?.apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            val icon = ContextCompat.getDrawable(
                this@SignatureVerificationActivity,
                DrawableIds.drawable_left_refresh,
            )
            // getDrawable may return null, so the tint is applied only when the icon exists.
            icon?.setTint(Color.WHITE)
            this.icon = icon
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val result = when (item.itemId) {
            android.R.id.home -> {
                // In draw mode, leaving would throw away strokes on the pad, so the user must
                // confirm. In view mode nothing is lost, and the screen finishes at once.
                if (viewModel.signatureEmpty) {
                    showConfirmationMessage(
                        builder = {
                            title = getString(CommonStringIds.text_confirmation)
                            message = "Are you sure you want to cancel updating signature?\nAny Change will be lost"
                        },
                        onConfirm = {
                            this.finish()
                        },
                    )
                } else {
                    this.finish()
                }
                true
            }

            // Only the local pad strokes are cleared. Nothing is sent to the server.
            11 -> {
                showConfirmationMessage(
                    builder = {
                        title = getString(CommonStringIds.text_confirmation)
                        message = "Delete current Signature?"
                    },
                    onConfirm = {
                        signatureBinding.signaturePad.clear()
                    },
                )
                true
            }

            12 -> {
                showConfirmationMessage(
                    builder = {
                        title = getString(CommonStringIds.text_confirmation)
                        message = "Refresh Current Signature?\nThis action will try to get new signature from server"
                    },
                    onConfirm = {
                        refreshSignature()
                    },
                )
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
        return result
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The clear item is shown only in draw mode, based on the flag's value when the menu is
        // prepared.
        menu.findItem(11)?.isVisible = this.viewModel.signatureEmpty
        return super.onPrepareOptionsMenu(menu)
    }

    private fun saveSignature() {
        signatureBinding.signaturePad.visibility = View.VISIBLE
        // An empty event list means no stroke was drawn, so a blank pad is never uploaded.
        if (signatureBinding.signaturePad.getSignature().events.isEmpty()) {
            showErrorActivityMessage("Please write your signature first, before submiting")
            return
        }
        // The pad view itself is handed to the view model. Progress and outcome come back through
        // nameFlow.
        viewModel.uploadImage(signatureBinding.signaturePad)
    }

    /**
     * Switches to view mode first, then undoes the switch if there is no account name to look the
     * image up by.
     */
    private fun loadSignatureImage() {
        signatureBinding.signaturePad.visibility = View.GONE
        signatureBinding.signatureImage.visibility = View.VISIBLE
        val accountName = viewModel.accountNameLiveData
        if (accountName.isEmpty()) {
            signatureBinding.signaturePad.visibility = View.VISIBLE
            signatureBinding.signatureImage.visibility = View.GONE
            showErrorActivityMessage("There is no existing signature available")
            return
        }
        // The cache file is named after the account, for example the account "user01" maps to
        // "<cacheDir>/user01". The view model receives this path with the name and loads the image
        // through imageFlow.
        val path = "${cacheDir.absolutePath}/$accountName"
        viewModel.getImage(
            accountName,
            path,
        )
    }

    /**
     * Each call starts a new collection of a freshly fetched account flow. Success reloads the
     * stored image with the refreshed data. Failure reports the error and then restores the
     * previous mode.
     */
    private fun refreshSignature() {
        val ctx = this
        lifecycleScope.launch {
            viewModel.fetchAccountFlow(ctx.context)
                .flowWithLifecycle(
                    ctx.lifecycle,
                )
                .collect {
                    when (it) {
                        is Result.Loading -> {
                            ctx.showMessage("Refreshing Signature")
                        }

                        is Result.Success -> {
                            ctx.showEmptyState()
                            loadSignatureImage()
                        }

                        is Result.Failure -> {
                            ctx.showEmptyState()
                            ctx.showErrorActivityBuilder(
                                builder = {
                                    this.title = ctx.run { getString(StringIds.text_error) }
                                    this.message =
                                        "Failed to Refresh Signature, Please try again\nerror : ${it.throwable?.message}"
                                },
                            )
                            // After a failed refresh, draw mode keeps the pad shown and view mode
                            // tries the image load again.
                            if (viewModel.signatureEmpty) {
                                proceedToChangeExistingSignature()
                            } else {
                                loadSignatureImage()
                            }
                        }
                    }
                }
        }
    }

    /**
     * Enters draw mode. Existing strokes on the pad are not cleared, and setting the flag makes
     * the next submit click save the pad.
     */
    private fun proceedToChangeExistingSignature() {
        signatureBinding.signaturePad.visibility = View.VISIBLE
        signatureBinding.signatureImage.visibility = View.GONE
        viewModel.signatureEmpty = true
        signatureBinding.submitButton.setText(StringIds.submit)
    }

    /**
     * An empty companion object.
     */
    companion object
}
