/*
 * Runs a two-step flow for creating a discuss room: a participant picker first, then a subject
 * form, each placed into one container by openStep. The fragments report back through the
 * UserFlagListener callbacks onUserFlag and onTitle, which fill selectedUserIds and title.
 * proceedToNextStep checks those values before it moves on or submits. submitCreateDiscuss sends
 * the request through the view model and observes its result, and a success finishes with the new
 * discuss id in the result intent. A broadcast receiver, registered while resumed, can also finish
 * the screen, and a search mode in the toolbar filters participants after a typing delay.
 */
package id.mit.ineom.discuss.android.nice

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base2.BaseActivity
import app.dashboard.callbacks.UserFlagListener
import app.discuss.DiscussParser
import app.discuss.isDarkMode
import app.discuss.resolveColor
import app.discuss.showToast
import app.model4.Resource
import id.mit.ineom.m.android.nice.DiscussViewModel as DiscussionViewModel
import id.mit.ineom.mobile.android.util.UiUtils
import app.res3.ColorResources
import app.ui.binding2.CreateDiscussBinding
import app.viewmodel2.AppViewModelFactory
import api.json.ApiClient.getCommonParams
import api.json.PrefsHelper.putInt2
import com.google.gson.Gson
import com.loopj.android.http.RequestParams
import id.mit.ineom.m.android.AnimationResources
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.mobile.android.util.FragmentTransactions

/** Screen for creating a discuss room. */
class CreateDiscuss : BaseActivity(), UserFlagListener {
  /**
   * The three lazy values chain together: the first access to viewModel builds the factory, which
   * in turn builds realmHelper and userSession.
   */
  private val realmHelper: RealmHelper by lazy { createRealmHelper() }
  private val userSession: RequestParams by lazy { createUserSession() }
  val discussRepository: AppViewModelFactory by lazy { createDiscussRepository() }
  private val viewModel: DiscussionViewModel by viewModels {
    createViewModelFactory()
  }

  private lateinit var binding: CreateDiscussBinding
  /**
   * Decides what next and back do; it is null until onCreate opens the participant step.
   */
  private var currentFragment: Fragment? = null
  /**
   * Never set to true in this class, so every step transaction is made with false.
   */
  private var addToBackStack = false
  /**
   * Null until onCreate. It is registered in onResume and unregistered in onPause.
   */
  private var discussReceiver: BroadcastReceiver? = null
  /**
   * Guards both register and unregister, so onPause followed by onDestroy unregisters only once;
   * unregistering a receiver that is not registered throws.
   */
  private var isDiscussReceiverRegistered = false
  /**
   * While true, the back button closes search mode before doing anything else.
   */
  private var isSearchVisible = false

  /**
   * Holds ids in the order they were added; an ADD appends even if the id is already present, and
   * a removal drops only the first match.
   */
  val selectedUserIds = ArrayList<Int>()
  /**
   * Stays empty until onTitle is called, and an empty title blocks submission.
   */
  private var title: String = ""

  /**
   * Focus goes to the search field in both cases; only the keyboard action differs.
   */
  private fun applySearchFocus(show: Boolean) {
    binding.etSearch.clearFocus()
    binding.etSearch.requestFocus()
    if (show) {
      UiUtils.showKeyboard(this, binding.etSearch)
    } else {
      UiUtils.hideKeyboardFromView(this, binding.etSearch)
    }
  }

  /**
   * Must run after the binding is inflated, because the listeners and the text watcher attach to
   * binding views.
   */
  private fun setupToolbar() {
    applyStatusBarColor(
      ContextCompat.getColor(this, ColorResources.primaryToolbar),
    )
    if (isDarkMode(this)) {
      window.navigationBarColor =
        resolveColor(this, ColorResources.surfaceBackground)
    }
    setupClickListeners()
    setupSearchWatcher()
  }

  override fun onDestroy() {
    super.onDestroy()
    unregisterDiscussReceiver()
  }

  override fun onResume() {
    super.onResume()
    registerDiscussReceiver()
  }

  override fun onPause() {
    super.onPause()
    unregisterDiscussReceiver()
  }

  /**
   * Does nothing when the receiver is not registered.
   */
  private fun unregisterDiscussReceiver() {
    if (!isDiscussReceiverRegistered) return
    discussReceiver?.let { unregisterReceiver(it) }
    isDiscussReceiverRegistered = false
  }

  private fun createDiscussRepository(): AppViewModelFactory =
    AppViewModelFactory(
      realmHelper,
      userSession,
    )

  private fun createViewModelFactory(): ViewModelProvider.Factory = discussRepository

  private fun createUserSession(): RequestParams = getCommonParams(this)

  private fun createRealmHelper(): RealmHelper = RealmHelper(this)

  /**
   * Builds fresh common params and adds the request fields; for example, selected ids 3 and 7 are
   * sent as the JSON text [3,7]. The description is always empty.
   */
  private fun submitCreateDiscuss() {
    val params = getCommonParams(this)
    params.put("key", "create_discuss")
    params.put("user_ids", Gson().toJson(selectedUserIds))
    params.put("title", title)
    params.put("desc", "")
    viewModel.openSharedDiscussion(
      params,
    )
    // Clearing earlier observers keeps repeated taps on next from stacking several observers that
    // would each handle the same result.
    viewModel.getAttachmentResult().removeObservers(this)
    viewModel.getAttachmentResult().observe(
      this,
    ) { handleCreateResult(it) }
  }

  /**
   * Maps each request state to UI: a wait message while loading, the empty state after success or
   * error, and no action for IDLE.
   */
  private fun handleCreateResult(resource: Resource<*>) {
    when (resource.status) {
      Resource.Status.LOADING -> {
        showMessage("Please wait")
      }

      Resource.Status.SUCCESS -> {
        showEmptyState()
        val data = resource.data as DiscussParser.DiscussAction?
        data?.let { finishWithResult(it) }
      }

      Resource.Status.ERROR -> {
        showEmptyState()
        showToast(this, "Failed to create discussion room")
      }

      Resource.Status.IDLE -> {}
    }
  }

  /**
   * On the participant step it requires at least one id; on the subject step it requires a title
   * before submitting. With any other fragment it does nothing.
   */
  private fun proceedToNextStep() {
    when (currentFragment) {
      is UserSelectFragment -> {
        if (selectedUserIds.isNotEmpty()) {
          // Search mode is closed first so the search toolbar is not left showing on the subject
          // step.
          if (isSearchVisible) setSearchVisible(false)
          openStep(
            "action.open.discuss_properties",
          )
        } else {
          showToast(this, "At least group participant is 1")
        }
      }

      is DiscussionCreateFragment -> {
        // Only an empty string is rejected; a title made of spaces passes.
        if (title.isEmpty()) {
          showToast(this, "Discuss title can't be null")
          return
        }
        submitCreateDiscuss()
      }
    }
  }

  /**
   * The cast requires the participant step; the delayed search only calls this after checking
   * currentFragment.
   */
  private fun filterParticipantList(keyword: String) {
    (currentFragment as UserSelectFragment).search(keyword)
  }

  private fun setupClickListeners() {
    binding.backIconContainer.setOnClickListener { onBackClicked(it) }
    binding.fabNext.setOnClickListener { onNextButtonClicked(it) }
    binding.backSearchState.setOnClickListener { onCloseClicked(it) }
    binding.searchIconContainer.setOnClickListener { onSearchClicked(it) }
  }

  private fun onSearchClicked(view: View) {
    setSearchVisible(true)
  }

  private fun onBackClicked(view: View) {
    onBackPressed()
  }

  private fun onNextButtonClicked(view: View) {
    proceedToNextStep()
  }

  private fun onCloseClicked(view: View) {
    onBackPressed()
  }

  /**
   * Two watchers share one handler and one runnable. The first cancels any pending search on every
   * change, and the second schedules a new one 600 ms later once the text has three or more
   * characters. onTextChanged runs before afterTextChanged, so the cancel always comes before the
   * schedule. For example, typing "abcd" quickly schedules after "abc", then cancels it and
   * schedules again for "abcd". Deleting back to two characters cancels the pending search and
   * schedules none, so the last filter stays in place.
   */
  private fun setupSearchWatcher() {
    val delay: Long = 600 // Milliseconds

    val handler = Handler()
    var runnable: Runnable? = null
    binding.etSearch.addTextChangedListener(
      object : TextWatcher {
        override fun beforeTextChanged(
          s: CharSequence?,
          start: Int,
          count: Int,
          after: Int,
        ) {
        }

        override fun onTextChanged(
          s: CharSequence?,
          start: Int,
          before: Int,
          count: Int,
        ) {
          runnable?.let { handler.removeCallbacks(it) }
        }

        override fun afterTextChanged(s: Editable?) {}
      },
    )

    binding.etSearch.addTextChangedListener(
      object : TextWatcher {
        override fun beforeTextChanged(
          s: CharSequence?,
          start: Int,
          count: Int,
          after: Int,
        ) {
        }

        override fun onTextChanged(
          s: CharSequence?,
          start: Int,
          before: Int,
          count: Int,
        ) {
        }

        override fun afterTextChanged(s: Editable?) {
          if (s.toString().isNotEmpty() &&
            s.toString().length >= 3
          ) {
            runnable =
              Runnable {
                // The step is checked again when the runnable fires, since it may have changed
                // during the delay.
                if (currentFragment is UserSelectFragment) filterParticipantList(s.toString())
              }
            handler.postDelayed(runnable!!, delay)
          }
        }
      },
    )
  }

  /**
   * Keeps only the latest title sent by the subject fragment.
   */
  override fun onTitle(title: String) {
    this.title = title
    Log.d(
      "CREATE_DISCUSS",
      "Saved title: ${this.title}",
    )
  }

  override fun onUserFlag(
    selectedUserId: Int,
    flag: String,
  ) {
    // Any flag other than "ADD" is treated as a removal.
    if (flag == "ADD") {
      selectedUserIds.add(selectedUserId)
    } else {
      selectedUserIds.remove(selectedUserId)
    }
    Log.d(
      "CREATE_DISCUSS",
      "Current selected userIds: $selectedUserIds",
    )
  }

  /**
   * A null discussId becomes the text "null" through toString, while 42 becomes "42".
   */
  private fun finishWithDiscussId(
    discussId: Int?,
    action: String?,
  ) {
    val intent = Intent(this, DiscussionActivity::class.java)
    intent.putExtra("key.param.discuss_id", discussId.toString())
    intent.putExtra("key.param.discuss_action", action)
    setResult(RESULT_OK, intent)
    finish()
  }

  /**
   * If data.value is null, the id extra is the text "null".
   */
  private fun finishWithResult(data: DiscussParser.DiscussAction) {
    val intent = Intent(this, DiscussionActivity::class.java)
    val id = data.value?.id
    Log.d("DISCUSSION_ID", "ID from source: $id")
    intent.putExtra("key.param.discuss_id", id.toString())
    intent.putExtra("key.param.discuss_action", data.action)
    setResult(RESULT_OK, intent)
    finish()
  }

  /**
   * Handles back without calling super. It closes search first; otherwise the participant step
   * finishes the activity, and the subject step reopens a new participant list.
   */
  override fun onBackPressed() {
    if (isSearchVisible) {
      setSearchVisible(false)
      return
    }

    when (currentFragment) {
      is UserSelectFragment -> finish()
      is DiscussionCreateFragment -> openStep("action.open.participant_list")
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = CreateDiscussBinding.inflate(layoutInflater)
    setContentView(binding.root)
    setupToolbar()
    // The receiver is created here so that it exists when onResume registers it after onCreate.
    createDiscussReceiver()
    openStep("action.open.participant_list")
  }

  private fun registerDiscussReceiver() {
    if (isDiscussReceiverRegistered) return
    // With a null receiver nothing is registered, and the flag stays false.
    discussReceiver?.let {
      ContextCompat.registerReceiver(
        this,
        it,
        IntentFilter("new_apps_notification"),
        ContextCompat.RECEIVER_NOT_EXPORTED,
      )
      isDiscussReceiverRegistered = true
    }
  }

  /**
   * Each call creates a new fragment instance for the step and updates the subtitle. An unknown
   * step string leaves currentFragment unchanged and shows it again.
   */
  private fun openStep(currentProcess: String) {
    if (currentProcess == "action.open.participant_list") {
      binding.subtitle.text = "Add participant"
      currentFragment = UserSelectFragment.create()

      Log.d("ON_BACK", "Stack count: " + supportFragmentManager.backStackEntryCount)
    } else if (currentProcess == "action.open.discuss_properties") {
      binding.subtitle.text = "Add subject"
      currentFragment = DiscussionCreateFragment.newInstance(selectedUserIds)
      Log.d("ON_BACK", "Stack count: " + supportFragmentManager.backStackEntryCount)
    }

    FragmentTransactions.showFragmentSafely(
      supportFragmentManager,
      currentFragment,
      ViewIds.fragment,
      addToBackStack,
      false,
    )
  }

  /**
   * Swaps between the normal and search toolbars, fades in whichever one appears, and schedules
   * focus on the search field.
   */
  private fun setSearchVisible(state: Boolean) {
    isSearchVisible = state
    val fadeIn = AnimationUtils.loadAnimation(this, AnimationResources.fade_in)
    if (state) {
      binding.toolbar.visibility = View.GONE
      binding.toolbarSearchMode.visibility = View.VISIBLE
      binding.toolbarSearchMode.animation = fadeIn
      scheduleSearchFocus(true)
    } else {
      binding.toolbar.visibility = View.VISIBLE
      binding.toolbar.animation = fadeIn
      binding.toolbarSearchMode.visibility = View.GONE
      scheduleSearchFocus(false)
    }
  }

  private fun createDiscussReceiver() {
    discussReceiver =
      object : BroadcastReceiver() {
        override fun onReceive(
          context: Context,
          intent: Intent?,
        ) {
          // The stored notification flag is reset to 0 for every broadcast, before the type is
          // checked.
          putInt2(this@CreateDiscuss, "has.new.apps.notification", 0)
          // A missing id extra gives 0, which is passed on as "0".
          val discussId = intent?.getIntExtra("key.param.discuss_id", 0)
          val contentId = intent?.getStringExtra("key.param.discuss_content_id")
          val contentTime = intent?.getLongExtra("key.param.discuss_content_time", 0)
          val contentKey = intent?.getStringExtra("key.param.discuss_content_key")
          // Only the "create_discuss" type acts; it finishes with the received id, and every other
          // type is ignored.
          when (intent?.getStringExtra("type")) {
            "create_discuss" -> {
              showToast(this@CreateDiscuss, "Discuss created")
              showEmptyState()
              finishWithDiscussId(
                discussId,
                "key.param.discuss_action",
              )
            }

            else -> {
            }
          }
        }
      }
  }

  private fun scheduleSearchFocus(show: Boolean) {
    // Focus and the keyboard are applied 100 ms after the toolbar swap instead of immediately.
    Handler().postDelayed({ applySearchFocus(show) }, 100)
  }
}
