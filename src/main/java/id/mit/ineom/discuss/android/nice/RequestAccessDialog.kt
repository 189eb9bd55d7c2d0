/*
 * Collects an email address and asks the activity-scoped MenuViewModel to send an access request,
 * then reports the outcome from its messageEvents. The app id and name arrive through the
 * arguments that create builds, and the name fills the prompt text. Submitting trims and checks
 * the input before calling sendEmail. observeState is registered in onCreate and maps each
 * Resource status to a progress dialog, a success notification whose buttons close this dialog, or
 * an error notification.
 */
package id.mit.ineom.discuss.android.nice

import android.app.ProgressDialog
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import api.json.ApiClient
import app.bottomsheet.NotificationDialog
import app.ui.binding2.DialogRequestAccessBinding
import extensions.hideKeyboardForFragment
import extensions.isValidEmail
import extensions.showKeyboardForFragment
import app.discuss.showToast
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.StyleIds
import id.mit.ineom.mobile.android.util.UiUtils
import app.model4.Resource
import app.viewmodel2.MenuViewModel

/**
 * Full-screen dialog in which the user enters an email address to request access to an app.
 */
class RequestAccessDialog : AppCompatDialogFragment() {
    private lateinit var viewBinding: DialogRequestAccessBinding
    /**
     * activityViewModels shares one instance with the host activity, and the factory is only used
     * when that instance is first created.
     */
    private val viewModel: MenuViewModel by activityViewModels { provideViewModelFactory() }
    /**
     * Stays 0 when there are no arguments, because getInt returns 0 for a missing key.
     */
    private var appId = 0
    private var appName: String? = null
    private var progressDialog: ProgressDialog? = null

    private fun provideViewModelFactory(): ViewModelProvider.Factory {
        // The cast throws if the host activity is not a MainActivity, so this dialog can only be
        // shown from one.
        val mainActivity = requireActivity() as MainActivity
        return mainActivity.sessionViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, which is why it runs in onCreate.
        setStyle(STYLE_NORMAL, StyleIds.FullScreenDialogStyle)

        arguments?.let { bundle ->
            appId = bundle.getInt("app_id")
            appName = bundle.getString("app_name")
        }
        // Observing with the fragment as lifecycle owner in onCreate registers once per fragment
        // instance rather than once per view creation.
        observeState()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = DialogRequestAccessBinding.inflate(requireActivity().layoutInflater, container, false)
        return viewBinding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // The window fills the screen, and clearing FLAG_DIM_BEHIND removes the default
            // dimming of the screen behind it.
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scheduleEmailFocus()
        viewBinding.leftIconContainer.setOnClickListener { onCloseClick(it) }
        viewBinding.dialogMessage.text = getString(StringResourceIds.enter_your_email_to_request_access, appName)
        viewBinding.btnSubmit.setOnClickListener { onSubmitClick(it) }
    }

    private fun onCloseClick(view: View?) {
        dismiss()
    }

    private fun onSubmitClick(view: View?) {
        // Trimming means input of only spaces counts as blank, and surrounding spaces are not
        // sent.
        val email = viewBinding.emailNumberInput.text.toString().trim()
        if (!email.isBlank()) {
            if (isValidEmail(email)) {
                hideKeyboardForFragment(this, viewBinding.emailNumberInput)
                val params = ApiClient.buildCommonParams(context)
                // The non-null assertion throws if buildCommonParams returns null.
                viewModel.sendEmail(email, params!!)
            } else {
                context?.let { showToast(it, "Your email address is not valid") }
            }
        } else {
            context?.let { showToast(it, "Please enter your email address") }
        }
    }

    private fun observeState() {
        viewModel.messageEvents.observe(this) { result -> handleState(result) }
    }

    private fun handleState(it: Resource<*>) {
        when (it.status) {
            // The created dialog is kept so that a later SUCCESS or ERROR can dismiss it.
            Resource.Status.LOADING -> progressDialog = UiUtils.createProgressDialog(context, getString(StringResourceIds.text_please_wait))
            Resource.Status.SUCCESS -> {
                progressDialog?.dismiss()
                UiUtils.showNotificationWithListener(
                    context,
                    getString(StringResourceIds.alert_title_success),
                    "success_notification",
                    getString(StringResourceIds.request_has_been_sent),
                    object : NotificationDialog.ActionListener {
                        override fun onPositive(result: Boolean) {
                            // The anonymous listener has no dialog property of its own, so this
                            // dismisses the fragment's dialog. Both buttons therefore close the
                            // request screen.
                            dialog?.dismiss()
                        }

                        override fun onNegative(result: Boolean) {
                            dialog?.dismiss()
                        }
                    },
                )
            }
            Resource.Status.ERROR -> {
                progressDialog?.dismiss()
                // A null message becomes the text "null" through toString().
                showError(it.message.toString())
            }
            // IDLE leaves the screen unchanged.
            Resource.Status.IDLE -> {}
        }
    }

    private fun showError(message: String) {
        UiUtils.showNotification(
            context,
            getString(StringResourceIds.alert_title_error),
            "error_notification",
            message,
        )
    }

    private fun scheduleEmailFocus() {
        // The Handler without arguments uses the current thread's Looper, which here is the main
        // thread. The 100 ms delay gives the view time to attach before focus and the keyboard are
        // requested.
        Handler().postDelayed(
            {
                focusEmailInput()
            },
            100L,
        )
    }

    private fun focusEmailInput() = showKeyboardForFragment(this, viewBinding.emailNumberInput)

    companion object {
        // Values passed in the arguments Bundle are what onCreate reads back, including after the
        // fragment is recreated.
        fun create(appId: Int, appName: String): RequestAccessDialog {
            val dialog = RequestAccessDialog()
            val bundle = Bundle()
            bundle.putInt("app_id", appId)
            bundle.putString("app_name", appName)
            dialog.arguments = bundle
            return dialog
        }
    }
}
