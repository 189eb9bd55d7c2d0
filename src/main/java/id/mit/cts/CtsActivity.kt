/*
 * Launcher screen that records how the app was opened, then reflects the view model's
 * authentication state in its loading, error and content views. Each successful result sends an
 * authenticated user straight to HomeActivity. Anyone else sees a three-second countdown before
 * being sent there. The retry button on the error view asks the view model to authenticate again.
 * The countdown is kept in a field so it can be cancelled when it restarts and when the activity
 * is destroyed.
 */
package id.mit.cts

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.common.tintedColorOf as withAlpha
import app.page.ResultPage
import app.page.collectResultLatest
import app.res2.ActivityEvent
import app.res2.ActivityEventStore
import app.res2.StringResources
import app.security.Credential
import app.ui.binding3.LauncherBinding
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import cts.launcher.CtsLauncherViewModel
import id.mit.cts.data.ApiResult
import id.mit.cts.home.HomeActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import viewmodels.AppViewModelFactory

class CtsActivity : ResultPage<LauncherBinding, Pair<Boolean, Credential?>>() {
    /**
     * Built lazily through a factory that receives the application, so the view model is scoped to
     * this activity.
     */
    private val viewModel: CtsLauncherViewModel by viewModels { createViewModelFactory(this) }
    /**
     * Held so a running countdown can be cancelled, since its onFinish would otherwise still open
     * HomeActivity.
     */
    private var splashTimer: CountDownTimer? = null


    override fun getEmptyView() = null

    override fun getErrorView() = binding.errorView.root

    override fun getLoadingView() = binding.loadingGroup

    override fun getContentView() = binding.successGroup

    override fun createBinding() = LauncherBinding.inflate(layoutInflater)

    override fun onSuccess(requestState: ApiResult.Success<Pair<Boolean, Credential?>>) {
        super.onSuccess(requestState)
        // Only the Boolean of the pair decides the route; the credential is not read here.
        handleAuthResult(requestState.value.first)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        trackLaunchEvent()

        setupTheme()

        binding.bindUi(viewModel.state)
    }

    override fun onDestroy() {
        // Cancelling stops a pending onFinish from starting HomeActivity and finishing an activity
        // that is already being destroyed.
        splashTimer?.cancel()
        splashTimer = null
        super.onDestroy()
    }

    private fun LauncherBinding.bindUi(uiState: StateFlow<ApiResult<Pair<Boolean, Credential?>>>) {
        // The track behind the progress arc uses the same colour at 30% alpha.
        progressBar.backgroundProgressBarColor =
            progressBar.progressBarColor.withAlpha(0.3F)

        errorView.retryButton.setOnClickListener {
            viewModel.authenticate()
        }

        // Collection runs in lifecycleScope, so it ends when the activity is destroyed.
        lifecycleScope.launch {
            uiState.collectResultLatest(this@CtsActivity)
        }
    }

    private fun trackLaunchEvent() {
        val directAccess = intent.extras?.getString("direct_access")
        val ticketSubtype = intent.extras?.getString("ticket_subtype")
        val event = intent.extras?.getString("event_name")
        // An event is built only when both the name and the subtype extras are present; otherwise
        // null is stored.
        val activityEvent = if (event != null && ticketSubtype != null) ActivityEvent(
            event,
            ticketSubtype
        ) else null

        // Keep the stored event when the activity is opened with the authenticate flag
        if (intent.extras?.getBoolean("authenticate") != true) {
            // Direct access counts only for the exact, case-sensitive string "TRUE".
            ActivityEventStore.setActivityEvent(directAccess == "TRUE", activityEvent)
        }
    }

    private fun handleAuthResult(authenticated: Boolean) {
        if (authenticated) {
            goToHome()
        } else {
            startSplash()
        }

    }

    private fun startSplash() {
        val start = 3000L
        val interval = 1000L

        // Cancelling first keeps a repeated success from running two countdowns that would each
        // open HomeActivity.
        splashTimer?.cancel()
        splashTimer = object : CountDownTimer(start, interval) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division plus one rounds the remaining time up, so 2999 ms shows 3 and
                // 999 ms shows 1.
                binding.slidingText.text = getString(
                    StringResources.cts_sliding_into_main_page,
                    (millisUntilFinished / 1000 + 1).toInt()
                )
            }

            override fun onFinish() {
                goToHome()
            }
        }.start()
    }

    private fun goToHome() {
        startActivity(Intent(this, HomeActivity::class.java))
        // Finishing removes the launcher from the back stack, so Back from home does not return
        // here.
        finish()
    }

    private fun createViewModelFactory(launcherActivity: CtsActivity): ViewModelProvider.Factory {
        val application = launcherActivity.application
        return AppViewModelFactory(application)
    }
}
