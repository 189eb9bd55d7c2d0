/*
 * Runs the sign-in screen, which swaps login fragments in one container through a small state
 * machine. Fragments call onValueSelected with a step name, and changeState then builds the next
 * fragment, updates the shared views and shows the fragment, with animation for the password and
 * OTP steps. A single CountDownTimer drives the OTP resend label. It is started by the OTP state
 * and by successful resend requests, and it is cancelled on state changes and in onDestroy.
 * onToggled finishes the login by opening a stored default home page, or the main intent when none
 * is stored, and then closes this activity.
 */
package id.mit.ineom.discuss.android.nice

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import api.json.ApiClient
import api.json.PrefsHelper
import api.json.ResponseParser
import api.json.SessionHolder
import app.base2.BaseActivity
import app.ui.binding2.SignInBinding2
import app.callbacks3.OnTextSubmitListener
import app.callbacks3.OnValueSelectedListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import cz.msebera.android.httpclient.Header
import id.mit.ineom.m.android.AnimationResources
import id.mit.ineom.m.android.RegisterActivity
import id.mit.ineom.m.android.Settings
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.android.obj.UserProfile2
import id.mit.ineom.mobile.android.util.DeviceUtils
import id.mit.ineom.mobile.android.util.FragmentTransactions
import id.mit.ineom.mobile.android.util.WhatsAppBotUtil
import app.login.LoginFragment
import app.login.LoginOtpFragment
import app.model4.DefaultHomePage
import app.ticket.IntentFactory
import org.json.JSONException
import transitions.ActivityTransitions

/**
 * Fragments reach this activity through the two listener interfaces: onValueSelected moves between
 * steps and onToggled completes login.
 */
class NiceSignInActivity : BaseActivity(), OnValueSelectedListener, OnTextSubmitListener {
    /**
     * Holds the last fragment built by changeState. requestOtp checks it to add OTP session
     * parameters.
     */
    private var currentFragment: Fragment? = null
    /**
     * Set by the password and OTP branches of changeState, read when the fragment is shown, then
     * reset to false.
     */
    private var pendingTransition = false
    private lateinit var viewBinding: SignInBinding2
    private var initialState: SignInState? = null
    /**
     * Set only by findFragmentListener, which runs on every back-stack change and through
     * bindFragmentListener. Until then it is null, and the sign-in button does nothing.
     */
    private var fragmentListener: OnValueSelectedListener.ItemActionListener? = null

    // untuk resend otp
    private var countDownTimer: CountDownTimer? = null
    /**
     * Countdown settings: a 1000 ms tick and a 30000 ms resend wait. remainingMillis is
     * overwritten on every tick.
     */
    private var resendTickMillis = 1000
    private var resendDelayMillis = 30000
    private var remainingMillis = 30000

    /**
     * Resolved in onCreate, saved in onSaveInstanceState and written to preferences in onToggled.
     */
    private var openFrom = "ineom"

    /**
     * Enum representing different sign-in states.
     */
    private enum class SignInState {
        /**
         * DEFAULT_STATE_AFTER_REGISTER differs from DEFAULT_STATE only in prefilling the username.
         * Its views are updated as DEFAULT_STATE.
         */
        DEFAULT_STATE,
        PASSWORD_STATE,
        OTP_VALIDATION,
        DEFAULT_STATE_AFTER_REGISTER
    }

    /**
     * Finds the fragment listener from the current fragment container.
     */
    private fun findFragmentListener() {
        // The nullable cast yields null for an empty container, but a fragment that does not
        // implement ItemActionListener throws ClassCastException.
        fragmentListener =
            supportFragmentManager
                .findFragmentById(
                    ViewIds.fragment_container,
                ) as OnValueSelectedListener.ItemActionListener?
    }

    /**
     * Starts OTP resend countdown timer.
     */
    private fun startResendCountdown(duration: Long) {
        // Each call creates and starts a new timer and stores it, so changeState, the DEFAULT view
        // update and onDestroy can cancel it.
        countDownTimer =
            object : CountDownTimer(duration, resendTickMillis.toLong()) {
                override fun onTick(millisUntilFinished: Long) {
                    remainingMillis = millisUntilFinished.toInt()
                    // Example: 90500 ms left gives 90 s, which is minutes 1 and seconds 30, shown
                    // as "Resend In 01:30". The first tick of a 30000 ms run shows "00:29".
                    val minutes = (millisUntilFinished / 1000) / 60
                    val seconds = (millisUntilFinished / 1000) % 60
                    var strSeconds = seconds.toString()
                    var strMinutes = minutes.toString()
                    // Pads single-digit values to two digits.
                    if ((strMinutes == "0") || strMinutes.length == 1) {
                        strMinutes = "0$strMinutes"
                    }
                    if ((strSeconds == "0") || strSeconds.length == 1) {
                        strSeconds = "0$strSeconds"
                    }

                    // The label is not clickable during the countdown, so a tap cannot request
                    // another OTP early.
                    viewBinding.otpCountDown.setClickable(false)
                    viewBinding.otpCountDown.setVisibility(View.VISIBLE)
                    viewBinding.otpCountDown.setText("Resend In " + strMinutes + ":" + strSeconds)
                }

                // Once the countdown ends, the label becomes clickable and tapping it calls
                // requestOtp.
                override fun onFinish() {
                    viewBinding.otpCountDown.setClickable(true)
                    viewBinding.otpCountDown.setText(getString(StringResourceIds.login_resend))
                }
            }.start()
    }

    /**
     * Applies top margin based on device size.
     */
    private fun applyTopMargin() {
        // Screen size is converted to dp so that DeviceSizeClass compares density-independent
        // values.
        val widthDp: Int = DeviceUtils.pxToDp(DeviceUtils.getScreenWidthPx(), context)
        val heightDp: Int = DeviceUtils.pxToDp(DeviceUtils.getScreenHeightPx(), context)

        val deviceSize = DeviceSizeClass(widthDp, heightDp)

        // Only devices not classed as large pull the background up, using a negative top margin of
        // 120 dp.
        if (deviceSize.getSizeClass() != "LARGE_DEVICE") {
            val params: ConstraintLayout.LayoutParams =
                viewBinding.signInBackground.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = DeviceUtils.dpToPx(this, -120) // Convert dp to pixels
            viewBinding.signInBackground.setLayoutParams(params)
            viewBinding.signInBackground.requestLayout()
        }
    }

    /**
     * Requests help commands via WhatsApp.
     */
    private fun requestHelpCommands() {
        // Fetches the bot feature list. For each result entry whose command_whatsapp equals the
        // reset-password command, it passes that entry's command_whatsapp value to
        // WhatsAppBotUtil.
        val url = "whatsapp_bot_featurelist.json"
        ApiClient.getRequest(
            url,
            ApiClient.buildCommonParams(activity),
            object : LoadingResponseHandler(this@NiceSignInActivity) {
                override fun onSuccess(
                    statusCode: Int,
                    headers: Array<Header?>?,
                    responseBody: ByteArray,
                ) {
                    // The handler was built with this activity, so its progress dialog is
                    // dismissed here before parsing.
                    this@NiceSignInActivity.progressDialog.dismiss()
                    val responseString = String(responseBody)
                    var res = ResponseParser.parseResponse(activity, responseString)
                    // A null parse or a missing "result" key leaves the screen unchanged.
                    if (res != null && !res.isNull("result")) {
                        try {
                            val data = res.getJSONArray("result")
                            for (i in 0 until data.length()) {
                                val jsonObject = data.getJSONObject(i)
                                val code = jsonObject.getString("command_whatsapp")

                                if (code == "@help reset password") {
                                    val officerNumber = jsonObject.getString("command_whatsapp")
                                    WhatsAppBotUtil.sendVerificationCodeViaWhatsApp(
                                        activity,
                                        officerNumber,
                                    )
                                }
                            }
                        } catch (e: JSONException) {
                            // A malformed entry stops the loop. The error is only printed.
                            e.printStackTrace()
                        }
                    }
                }
            },
        )
    }

    /**
     * Sets up click listeners for buttons.
     */
    private fun setupClickListeners() {
        // Delegates sign-in to the current fragment's onItemDelete.
        viewBinding.signInButton.setOnClickListener { view: View? ->
            fragmentListener?.onItemDelete()
        }
        // The countdown label doubles as the resend button.
        viewBinding.otpCountDown.setOnClickListener { v: View? -> requestOtp() }
        viewBinding.settingButton.setOnClickListener { v -> openSettingsActivity() }
        viewBinding.registerButton.setOnClickListener { v -> openRegisterActivity() }
        viewBinding.signUpLink.setOnClickListener { v -> openRegisterActivity() }
        viewBinding.forgotPassword.setOnClickListener { v -> requestHelpCommands() }
    }

    /**
     * Opens the RegisterActivity.
     */
    private fun openRegisterActivity() {
        startActivity(Intent(this, RegisterActivity::class.java))
        ActivityTransitions.applyTransition(this)
    }

    /**
     * Opens the Settings activity.
     */
    private fun openSettingsActivity() {
        val intent = Intent(this, Settings::class.java)
        startActivity(intent)
        ActivityTransitions.applyTransition(this)
    }

    /**
     * Requests a new OTP with the common parameters plus the OTP fragment's session parameters. A
     * parsed response restarts the resend countdown.
     */
    private fun requestOtp() {
        val url = "requestotp.json"
        val params = ApiClient.buildCommonParams(activity)
        if (currentFragment is LoginOtpFragment) {
            (currentFragment as LoginOtpFragment).addSessionParams(params)
        }
        ApiClient.getRequest(
            url,
            params,
            object : LoadingResponseHandler(null) {
                // Callback to handle the server response
                override fun onSuccess(responseCode: Int, headers: Array<Header?>?, body: ByteArray) {
                    val responseString = String(body)
                    val message = ResponseParser.parseResponse(activity, responseString)

                    // Only a non-null parse restarts the countdown. On failure the label stays as
                    // it was, clickable if the previous countdown had finished.
                    if (message != null) {
                        startResendCountdown(resendDelayMillis.toLong())

                        Log.d("OTP_RESEND", "Request OTP executed")
                    }
                }

                // In case of server error
                override fun onFailure(statusCode: Int, headers: Array<Header?>?, responseBody: ByteArray?, error: Throwable) {
                    super.onFailure(statusCode, headers, responseBody, error)
                    Log.d("OTP_RESEND", "Failed Request OTP")
                }

                override fun onStart() {
                    super.onStart()

                    // The toast appears when the request starts, before any response arrives.
                    Toast.makeText(this@NiceSignInActivity, "Resend", Toast.LENGTH_SHORT).show()
                }
            },
        )
    }

    /**
     * Changes the UI state and corresponding fragment.
     */
    private fun changeState(
        state: SignInState,
        legacyUser: UserProfile2? = null,
    ) {
        // Any running countdown is stopped before switching. The OTP branch starts a fresh one.
        if (null != countDownTimer) {
            countDownTimer!!.cancel()
        }
        when (state) {
            SignInState.DEFAULT_STATE -> {
                updateViewsForState(SignInState.DEFAULT_STATE)
                currentFragment = LoginFragment.newInstance(LoginFragment.TYPE_DEFAULT)
            }
            SignInState.PASSWORD_STATE -> {
                pendingTransition = true
                updateViewsForState(SignInState.PASSWORD_STATE)
                currentFragment =
                    LoginFragment.newInstance(LoginFragment.TYPE_INPUT_PASSWORD)
            }
            SignInState.OTP_VALIDATION -> {
                pendingTransition = true
                updateViewsForState(SignInState.OTP_VALIDATION)
                startResendCountdown(resendDelayMillis.toLong())
                // requireNotNull throws IllegalArgumentException when no user was passed, so the
                // OTP step needs the user from onValueSelected.
                currentFragment = LoginOtpFragment.newInstance(requireNotNull(legacyUser))
            }
            SignInState.DEFAULT_STATE_AFTER_REGISTER -> {
                updateViewsForState(SignInState.DEFAULT_STATE)
                // The USERNAME extra set by registration prefills the login field. Without it, a
                // plain default fragment is used.
                val newUsername: String? = intent.getStringExtra("USERNAME")
                if (newUsername != null) {
                    currentFragment =
                        LoginFragment.newInstanceWithUsername(
                            LoginFragment.TYPE_DEFAULT,
                            newUsername,
                        )
                } else {
                    currentFragment = LoginFragment.newInstance(LoginFragment.TYPE_DEFAULT)
                }
            }
        }

        // Password and OTP steps slide in with enter and exit animations. Default states are shown
        // without animation.
        if (pendingTransition) {
            FragmentTransactions.showFragmentWithAnim(
                supportFragmentManager,
                currentFragment,
                ViewIds.fragment_container,
                true,
                AnimationResources.enter_from_right,
                AnimationResources.exit_to_left,
                AnimationResources.enter_from_left,
                AnimationResources.exit_to_right,
            )
            // Reset so a later default-state change is not animated.
            pendingTransition = false
        } else {
            FragmentTransactions.showFragmentSafely(
                supportFragmentManager,
                currentFragment,
                ViewIds.fragment_container,
                true,
                false,
            )
        }
    }

    /**
     * Updates views based on the given sign-in state.
     */
    private fun updateViewsForState(state: SignInState) {
        val hideAnimation =
            AnimationUtils.loadAnimation(this, AnimationResources.fade_out)
        val showAnimation =
            AnimationUtils.loadAnimation(this, AnimationResources.fade_in)

        when (state) {
            SignInState.DEFAULT_STATE -> {
                // Leaving for the default state stops the countdown and removes the label from the
                // layout (GONE).
                if (countDownTimer != null) countDownTimer!!.cancel()
                if (viewBinding.otpCountDown.visibility == View.VISIBLE) {
                    viewBinding.otpCountDown.visibility = View.GONE
                    viewBinding.otpCountDown.startAnimation(hideAnimation)
                }
                // In the default state the register button keeps its space (INVISIBLE). The other
                // states remove it (GONE).
                viewBinding.registerButton.visibility = View.INVISIBLE
            }
            SignInState.PASSWORD_STATE -> {
                if (viewBinding.otpCountDown.visibility == View.VISIBLE) {
                    viewBinding.otpCountDown.visibility = View.INVISIBLE
                    viewBinding.otpCountDown.startAnimation(hideAnimation)
                }
                viewBinding.registerButton.visibility = View.GONE
            }
            SignInState.OTP_VALIDATION -> {
                // The label fades in only when it is GONE. An INVISIBLE label keeps its current
                // visibility.
                if (viewBinding.otpCountDown.visibility == View.GONE) {
                    viewBinding.otpCountDown.visibility = View.VISIBLE
                    viewBinding.otpCountDown.startAnimation(showAnimation)
                }
                viewBinding.registerButton.visibility = View.GONE
            }
            SignInState.DEFAULT_STATE_AFTER_REGISTER -> {
                // No specific view updates
            }
        }
    }

    /**
     * Handles successful login event.
     */
    override fun onToggled(justLoggedIn: Boolean) {
        // Lets the current fragment react before navigation.
        if (fragmentListener != null) fragmentListener!!.onItemEdit()

        // onLogin runs only for a fresh login, while onLoggedIn runs on every call, including the
        // call from onCreate.
        if (justLoggedIn) appContext.onLogin()

        appContext.onLoggedIn()
        // TODO: need to refactor
        PrefsHelper.putString2(this, "basic.menu.openfrom", openFrom)

        // A stored default home page in JSON chooses the destination. A null or blank value falls
        // back to the main intent.
        val jsonDatafromSharedPref: String? = PrefsHelper.getString(context, "key.default.homepage", null)
        if ((jsonDatafromSharedPref == null) || jsonDatafromSharedPref.isBlank()) {
            startActivity(IntentFactory.mainIntent(this))
            ActivityTransitions.applyTransition(this)
        } else {
            val typeToken = ResponseTypeToken()
            val defaultHomePage: DefaultHomePage = Gson().fromJson(jsonDatafromSharedPref, typeToken.getType())

            val intent = Intent()
            // The target class comes from the stored packageName. A null name becomes an empty
            // class name.
            intent.setClassName(this.packageName, defaultHomePage.packageName ?: "")
            if (defaultHomePage.packageFilter != null) {
                // Each filter entry becomes an extra, with the key app_id renamed. Example:
                // entries app_id=A and tab=B become extras APPS_ID=A and tab=B.
                for (i in defaultHomePage.packageFilter!!) {
                    intent.putExtra(
                        if (i.getKey().equals("app_id")) "APPS_ID" else i.getKey(),
                        i.getValue(),
                    )
                }
            }
            intent.putExtra("FROM_SPLASH_SCREEN", true)

            // If no activity matches the stored class, the main intent opens instead. The
            // transition is applied in both cases.
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                startActivity(IntentFactory.mainIntent(this))
            } finally {
                ActivityTransitions.applyTransition(this)
            }
        }
        // Every path closes the sign-in screen after launching the next one.
        finish()
    }

    /**
     * Handles value selection to proceed to the next state.
     */
    override fun onValueSelected(nextStep: String, legacyUser: UserProfile2?) {
        // Step names other than these two are ignored.
        if (nextStep == "activitySignInPassword") {
            changeState(SignInState.PASSWORD_STATE)
        } else if (nextStep == "activitySignInOTP") {
            changeState(SignInState.OTP_VALIDATION, legacyUser)
        }
    }

    /**
     * Handles back button press.
     */
    override fun onBackPressed() {
        // At the root of the back stack the screen closes. Otherwise the views are reset to
        // default and the previous fragment returns.
        if (FragmentTransactions.isAtRoot(supportFragmentManager)) {
            finish()
        } else {
            updateViewsForState(SignInState.DEFAULT_STATE)
            supportFragmentManager.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = SignInBinding2.inflate(layoutInflater)
        setContentView(viewBinding.getRoot())
        applyDarkStatusBar()

        // Saved state takes priority over the intent. Because getString with a default returns
        // "ineom" when the key is missing, the intent extra is read only when there is no saved
        // bundle.
        openFrom = savedInstanceState?.getString("openFrom", "ineom")
            ?: getIntent().getStringExtra("openFrom") ?: "ineom"

        // When the session check passes, onToggled(false) opens the next screen and calls finish.
        // The rest of onCreate still runs.
        if (SessionHolder.isOtpRequired(this)) {
            onToggled(false)
        }

        val intent = getIntent()
        val username = intent.getStringExtra("USERNAME")
        // A USERNAME extra marks arrival from registration.
        initialState =
            if (username != null) {
                SignInState.DEFAULT_STATE_AFTER_REGISTER
            } else {
                SignInState.DEFAULT_STATE
            }

        PrefsHelper.putBoolean2(this, "basic.show.welcomescreen", true)

        setupClickListeners()
        // Re-resolve the listener whenever the fragment back stack changes
        supportFragmentManager.addOnBackStackChangedListener { findFragmentListener() }
        // Shows the first fragment. The click listeners and back-stack listener are already in
        // place.
        initialState?.let { changeState(it) }
        // Runs after setContentView, when the binding's layout params exist.
        applyTopMargin()
    }

    /**
     * Provides the generic type that Gson uses to parse DefaultHomePage in onToggled.
     */
    private class ResponseTypeToken : TypeToken<DefaultHomePage>()

    /**
     * Intentionally empty. Submitted text is not used here.
     */
    override fun onTextSubmitted(buildType: String) {
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back by onCreate when the activity is recreated.
        outState.putString("openFrom", openFrom)
    }

    override fun onDestroy() {
        // Stops the timer so its callbacks no longer update the binding after destruction.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Classifies by dp: widths up to 360 or from 370 to 380 are SMALL for heights 641 to 760,
     * otherwise MEDIUM. Other widths, including 361 to 369, are LARGE. Example: 360x700 is SMALL,
     * 375x800 is MEDIUM and 411x800 is LARGE.
     */
    private class DeviceSizeClass(private val widthInDp: Int, private val heightInDp: Int) {
        fun getSizeClass(): String {
            if (widthInDp <= 360) {
                if ((641 <= heightInDp) && (heightInDp < 761)) {
                    return "SMALL_DEVICE"
                }
                return "MEDIUM_DEVICE"
            } else if ((370 <= widthInDp) && (widthInDp < 381)) {
                if ((641 <= heightInDp) && (heightInDp < 761)) {
                    return "SMALL_DEVICE"
                }
                return "MEDIUM_DEVICE"
            } else {
                return "LARGE_DEVICE"
            }
        }
    }

    companion object {
        /**
         * Lets code holding the activity force the fragment listener to be resolved again without
         * waiting for a back-stack change.
         */
        @JvmStatic fun bindFragmentListener(activity: NiceSignInActivity) = activity.findFragmentListener()
    }
}
