/*
 * Shows a full-screen dialog that checks whether an application needs a credential before it is
 * opened. The application arrives as a parcelable argument, which onCreate unpacks into id, name,
 * alias and icon fields. onCreateView then subscribes to two view-model results and starts the
 * credential check. A check result with a login type loads a nested navigation graph that carries
 * those fields and the credential. A result without one, or a later successful validation, starts
 * the apps home activity and closes the dialog.
 */
package app.viewmodel2

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.base2.BaseActivity
import app.discuss.isDarkMode
import app.discuss.setVisible
import app.discuss.showToast
import app.model4.Application2
import app.model4.CommonCredential
import app.model4.Resource
import app.ui.binding2.CommonCredentialBinding
import api.json.ApiClient
import id.mit.ineom.discuss.android.nice.GeneralAppsHome
import id.mit.ineom.m.android.NavGraphResources
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.StyleIds
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.mobile.android.util.UiUtils

class CredentialFragment: AppCompatDialogFragment() {
    private lateinit var binding: CommonCredentialBinding
    private val viewModel: CredentialViewModel by viewModels()
    private lateinit var navController: NavController
    private var app: Application2? = null
    private var appId: Int? = null
    private var appName: String? = null
    private var appAlias: String? = null
    private var appIcon: String? = null
    private var loginMode: String = "LOGIN"

    companion object {
        /**
         * Stores the application under "APPS", the key onCreate reads back; a fragment built any
         * other way leaves every app field null.
         */
        fun newInstance(app: Application2): CredentialFragment {
            val fragment = CredentialFragment()
            val args = Bundle()
            args.putParcelable("APPS", app)
            fragment.arguments = args
            return fragment
        }
    }

    private fun requestCredential() {
        // The !! throws NullPointerException if the common parameters cannot be built, so this
        // needs an attached context; appId may still be null here.
        val param = ApiClient.buildCommonParams(context)!!
        viewModel.checkCredential(param, appId)
    }

    private fun getLoginCredentialId(): Int {
        return if (loginMode == "LOGIN") {
            ViewIds.login_credential
        } else {
            ViewIds.login_credential
        }
    }

    private fun observeViewModel() {
        // Both observers are bound to viewLifecycleOwner, so deliveries stop once the dialog's
        // view is destroyed.
        viewModel.getCredentialResult().observe(viewLifecycleOwner) { onLoginResult(it) }
        viewModel.validationResult2.observe(viewLifecycleOwner) { onValidateResult(it) }
    }

    private fun onLoginResult(resource: Resource<CommonCredential?>) {
        when (resource.status) {
            // Every branch casts context to BaseActivity, so the host activity must be one; any
            // other host throws ClassCastException.
            Resource.Status.LOADING -> (context as BaseActivity).showMessage("Checking credential…")
            Resource.Status.SUCCESS -> {
                (context as BaseActivity).showEmptyState()
                // A SUCCESS with null data does nothing, which leaves the dialog open with the
                // empty state shown.
                resource.data?.let { cmn ->
                    if (cmn.loginType != null) navigateToCredential(cmn) else navigateToApps()
                }
            }
            Resource.Status.ERROR -> {
                (context as BaseActivity).showEmptyState()
                // The error text is shown as a toast and the dialog then closes, so a failed check
                // never reaches either navigation path.
                context?.let { showToast(it, resource.message.toString()) }
                dialog?.dismiss()
            }
            Resource.Status.IDLE -> {}
        }
    }

    private fun onValidateResult(resource: Resource<*>) {
        when(resource.status) {
            Resource.Status.LOADING -> (context as BaseActivity).showMessage("Validate credential…")
            Resource.Status.SUCCESS -> {
                (context as BaseActivity).showEmptyState()
                navigateToApps()
            }
            Resource.Status.ERROR -> {
                (context as BaseActivity).showEmptyState()
                // Unlike a failed check, a failed validation only posts a notification and keeps
                // the dialog and its nested screen open.
                UiUtils.showNotification(context, getString(
                    StringResourceIds.alert_title_error), "error_notification", resource.message.toString())
            }
            Resource.Status.IDLE -> {}
        }
    }

    /**
     * Consumes only the ACTION_UP of Back, which closes the dialog; ACTION_DOWN and all other keys
     * return false and go to default handling.
     */
    private fun onDialogKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            dismissDialog()
            return true
        }
        return false
    }

    private fun navigateToApps() {
        val intent = Intent(context, GeneralAppsHome::class.java).apply {
            // appId is sent as a string, so a missing id arrives as the text "null"; name and
            // alias may also be null.
            putExtra("APPS_ID", appId.toString())
            putExtra("APPS_NAME", appName)
            putExtra("APPS_ALIAS", appAlias)
        }
        startActivity(intent)
        dialog?.dismiss()
    }

    private fun navigateToCredential(data: CommonCredential) {
        setVisible(binding.navHostFragment)
        // The cast needs the inflated layout to hold a NavHostFragment under nav_host_fragment,
        // and it throws otherwise.
        val navHost = childFragmentManager.findFragmentById(ViewIds.nav_host_fragment) as NavHostFragment
        navController = navHost.navController
        val navGraph =
            navController.navInflater.inflate(NavGraphResources.common_credential_nav).apply {
                setStartDestination(getLoginCredentialId())
            }
        val bundle = Bundle().apply {
            // A null appId becomes 0 here, unlike the string form used in the apps home intent.
            putInt("APPS_ID", appId ?: 0)
            putString("APPS_NAME", appName)
            putString("APPS_ICON", appIcon)
            putParcelable("CREDENTIAL", data)
        }
        // setGraph passes the bundle as the start destination's arguments, so that screen reads
        // APPS_ID, APPS_NAME, APPS_ICON and CREDENTIAL from it.
        navController.setGraph(navGraph, bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, StyleIds.FullScreenDialogStyleII)
        arguments?.let {
            app = it.getParcelable("APPS")
            appId = app?.id
            appName = app?.name
            appAlias = app?.alias
            // The icon is picked with the attached context: iconPath only when it reports dark
            // mode, otherwise icon.
            appIcon = if (context?.isDarkMode() == true) app?.iconPath else app?.icon
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        binding = CommonCredentialBinding.inflate(inflater)
        observeViewModel()
        // The check is requested on every view creation, so a recreated view issues a new request.
        requestCredential()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog exists; it replaces any key listener set before.
        dialog?.setOnKeyListener { d, code, e -> onDialogKey(d, code, e) }
    }

    override fun onResume() {
        super.onResume()
        // Each resume stretches the window to the full screen and clears its background.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Does nothing when the dialog is null.
     */
    fun dismissDialog() { dialog?.dismiss() }
}
