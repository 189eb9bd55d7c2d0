/*
 * Shows a login form for one app's credential and hands the entered username and password to a
 * CredentialViewModel owned by the grandparent fragment. onCreate reads the arguments first,
 * because onCreateView then uses them to fill the title, icon, note and prefilled fields. After
 * that it attaches the click handlers and schedules keyboard focus, and all of these need binding
 * to be inflated first. Submission checks that both fields are non-blank before calling the view
 * model, and the back button closes the grandparent when it is a CredentialFragment.
 */
package id.mit.ineom.discuss.android.nice

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import api.json.ApiClient
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.ui.binding2.LoginCredentialBinding
import extensions.showKeyboardForFragment
import app.discuss.showToast
import id.mit.ineom.m.android.DrawableResources
import app.viewmodel2.CredentialFragment
import app.viewmodel2.CredentialViewModel
import app.model4.CommonCredential

class LoginCredentialFragment : Fragment() {

    private var credential: CommonCredential? = null
    /**
     * Copied from credential.loginType; only the exact value "PASSWORD" changes behaviour, by
     * moving the first focus to the password field.
     */
    private var credentialType: String? = null
    private var appName: String? = null
    private var appIcon: String? = null
    private var appId: Int? = null

    private lateinit var binding: LoginCredentialBinding


    // Shared with the parent of the parent fragment
    private val viewModel: CredentialViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment() }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = LoginCredentialBinding.inflate(layoutInflater)

        bindViews()
        setupClickListeners()
        focusInput()
        return binding.root
    }

    private fun readArguments() {
        arguments?.let { bundle ->
            credential = bundle.getParcelable("CREDENTIAL")
            credentialType = credential?.loginType
            appName = bundle.getString("APPS_NAME")
            // getInt returns 0 when APPS_ID is missing, so appId is null only when there is no
            // arguments bundle at all.
            appId = bundle.getInt("APPS_ID")
            appIcon = bundle.getString("APPS_ICON")
        }
    }


    private fun bindViews() {
        // Title
        binding.title.setText(appName)

        // Icon (with Glide)
        Glide.with(requireContext())
            .load(appIcon)
            .apply(RequestOptions().placeholder(DrawableResources.ic_apps))
            .into(binding.imageIcon)

        // Subtitle note
        credential?.note?.let { note ->
            if (!note.isBlank()) {
                binding.signInSubtitle.setText(credential?.note)
            }
        }

        // Isi form username/password jika disediakan
        credential?.params?.let { params ->
            params.username?.takeIf { !it.isBlank() }?.let {
                binding.usernameInput.setText(params.username)
                // A prefilled username is locked so the user can only type the password; a null or
                // blank username leaves the field editable.
                binding.usernameInput.isEnabled = false
            }

            params.password?.takeIf { !it.isBlank() }?.let {
                // A prefilled password stays editable, unlike the username.
                binding.passwordInput.setText(params.password)
            }
        }
    }
    private fun focusInput() {
        // Posted 100 ms later on the main looper so it runs after onCreateView has returned the
        // view; clearFocus before requestFocus re-requests focus even if the view already held it.
        Handler(Looper.getMainLooper()).postDelayed({
            val isPassword = credentialType == "PASSWORD"
            val focusView = if (isPassword) binding.passwordInput else binding.usernameInput
            focusView.clearFocus()
            focusView.requestFocus()
            showKeyboardForFragment(this, focusView)
        }, 100)
    }

    private fun setupClickListeners() {
        binding.btnSubmit.setOnClickListener { validateAndLogin() }
        // The grandparent is cast safely, so the tap does nothing when it is not a
        // CredentialFragment.
        binding.backIconContainer.setOnClickListener {
            (parentFragment?.parentFragment as? CredentialFragment)?.dismissDialog()
        }
    }

    private fun validateAndLogin() {
        val username = binding.usernameInput.text.toString()
        val password = binding.passwordInput.text.toString()

        // Branches are tested in order, so two blank fields show the combined message rather than
        // the username one; whitespace-only input counts as blank.
        when {
            username.isBlank() && password.isBlank() -> {
                showToast("Please enter your username & password")
            }
            username.isBlank() -> {
                showToast("Please enter your username")
            }
            password.isBlank() -> {
                showToast("Please enter your password")
            }
            else -> {
                submitCredentials(username, password)
            }
        }
    }

    private fun submitCredentials(username: String, password: String) {
        val citizenId = ApiClient.buildCommonParams(context)
        // citizenId comes from the common params built for the context and is force-unwrapped, so
        // a null there throws; appId is passed as it is and may be null.
        viewModel.validateCredential(citizenId!!, appId, username, password)
    }


}
