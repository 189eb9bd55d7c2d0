/*
 * Shows a tutorial list loaded through an activity-scoped view model, plus a status panel for a
 * WhatsApp bot. On creation, resume and refresh, it sends encrypted device identifiers to a
 * verification endpoint. When that request finishes, it stores the verification flags and contact
 * values in preferences, then looks up the bot number status and picks a caption for the panel.
 * Tapping the panel acts on whichever caption is shown. Tutorial results pass through
 * observeViewModel, which switches between the shimmer, list and empty-state views and reuses one
 * adapter over the shared items list.
 */
package id.mit.ineom.discuss.android.nice

import app.ui5.TutorialAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding2.FragmentHelpDeskBinding
import app.callbacks3.CodeCallback
import app.callbacks3.OnDialogDismissListener
import app.callbacks3.ScrollListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.Snackbar
import com.loopj.android.http.RequestParams
import crypto.AesCipher
import crypto.Md5Hasher
import cz.msebera.android.httpclient.Header
import api.json.ApiClient
import api.json.PrefsHelper
import api.json.ResponseParser
import id.mit.ineom.m.android.ArrayResources
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.WhatsAppBotMenuActivity
import id.mit.ineom.m.android.model.whatsappbot.WhatsAppBotNumberStatus
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.mobile.android.util.DeviceUtils
import id.mit.ineom.mobile.android.util.WhatsAppBotUtil
import app.model4.Resource
import app.model4.Tutorial
import org.json.JSONException
import transitions.ActivityTransitions
import app.viewmodel2.AppTutorialViewModel

/**
 * The host activity must be a MainActivity that also implements ScrollListener, because onAttach
 * casts to both. The dialog-dismiss and code callbacks are no-ops here; refresh is routed through
 * onDone.
 */
class HelpDeskFragment : Fragment(), OnDialogDismissListener, CodeCallback, SwipeRefreshLayout.OnRefreshListener {
    private lateinit var viewBinding : FragmentHelpDeskBinding
    private var mainListener : ScrollListener? = null
    private var attachedContext: Context? = null

    //Adapter untuk tutorial
    private var adapter: TutorialAdapter? = null
    /**
     * The same list instance is handed to TutorialAdapter, so later results are written into it in
     * place and the adapter sees them after a notify.
     */
    private val items = ArrayList<Tutorial>()

    //Data untuk verifikasi pengguna
    private val verifyValues = intArrayOf(-1, -1, -1)
    /**
     * Holds verified_permitaccess from the last parsed response. It is never reset, so a failed
     * request writes the previous value to VERIFIED_FLAG again.
     */
    private var verifiedFlag: Int = 0
    /**
     * Empty until the first successful response; afterwards it is either the server value or "-"
     * when the matching flag is not 1.
     */
    private var verifiedMail: String = ""
    /**
     * Also used as the number for the bot status lookup and pushed to UserAccountFragment.
     */
    private var verifiedPhone : String = ""
    private var verifiedName : String = ""

    /**
     * Set from the bot status; in updateStatusViews a true isVerified overrides whatever isSent
     * selected.
     */
    private var isSent : Boolean = false
    private var isVerified : Boolean = false

    private var fragmentTag: String = ""

    /**
     * Filled in onCreateView. Index 0 is shown when no OTP was sent, 1 when it was sent and 2 when
     * it was verified. handleStatusAction matches the caption text against these same entries, so
     * the three strings must differ from each other and from the no-internet text.
     */
    private var statusArray : Array<String>? = null

    /**
     * Scoped to the activity and built from MainActivity's sessionViewModel, so tutorial results
     * outlive this fragment's view.
     */
    private val viewModel: AppTutorialViewModel by activityViewModels {
        (requireActivity() as MainActivity).sessionViewModel
    }

    companion object

    /**
     * Fungsi untuk aksi tombol status WhatsApp bot
     */
    private fun handleStatusAction() {
        // The "-" default equals the placeholder stored for an unverified phone, so a missing
        // value and an unverified phone both lead to the contact dialog.
        val vPhone = PrefsHelper.getString(attachedContext,"VERIFIED_PHONE", "-")
        // Dispatches on the caption currently shown. For example, caption statusArray[1] opens the
        // OTP validation dialog. A caption matching no branch does nothing.
        if (viewBinding.tvCaption.text == statusArray!![0]) {
            if (vPhone == "-") {
                WhatsAppBotUtil.showVerifyContactDialog(activity, "phone_number")
            } else {
                WhatsAppBotUtil.showConnectionNotice(activity, "connect_whatsappbot")
            }
        } else if (viewBinding.tvCaption.text == statusArray!![1]) {
            WhatsAppBotUtil.showOtpValidationDialog(activity, "verification")
        } else if (viewBinding.tvCaption.text == statusArray!![2]) {
            // Verified state: opens the bot menu screen with the app's transition.
            val i = Intent(attachedContext, WhatsAppBotMenuActivity::class.java)
            attachedContext!!.startActivity(i)
            ActivityTransitions.applyTransition(attachedContext)
        } else if (viewBinding.tvCaption.text == attachedContext!!.resources.getString(
                StringResourceIds.text_no_internet)) {
            WhatsAppBotUtil.showConnectionNotice(attachedContext, "no_internet")
        }
    }

    /**
     * Fungsi untuk update UI Status
     */
    private fun updateStatusViews() {
        // The phone is shared with UserAccountFragment before any caption is chosen, including
        // when the device is offline.
        UserAccountFragment.setSharedPhone(verifiedPhone)
        // Order matters: isSent picks index 1 or 0, a true isVerified then replaces it with index
        // 2, and an offline check replaces everything. For example, isSent=true, isVerified=true
        // and online gives statusArray[2].
        if (isSent) {
            viewBinding.tvTitle.setText(resources.getString(StringResourceIds.account_title_12))
            viewBinding.tvCaption.setText(statusArray!![1])
        } else {
            viewBinding.tvTitle.setText(resources.getString(StringResourceIds.account_title_12))
            viewBinding.tvCaption.setText(statusArray!![0])
        }
        if (isVerified) {
            viewBinding.tvTitle.setText(resources.getString(StringResourceIds.account_title_12))
            viewBinding.tvCaption.setText(statusArray!![2])
        }
        // Local copy so the nullable property can be smart-cast for the network check.
        val attachedContext = attachedContext
        if (attachedContext != null && !isNetworkConnected(attachedContext)) {
            viewBinding.tvTitle.setText(resources.getString(StringResourceIds.account_title_12))
            viewBinding.tvCaption.setText(resources.getString(StringResourceIds.text_no_internet))
        }
    }

    /**
     * Fungsi untuk Koneksi jaringan (Internet)
     */
    private fun isNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        // False when no active network is reported or the active one is not connected.
        return activeNetwork != null && activeNetwork.isConnected
    }

    /**
     * Fungsi untuk verif data
     */
    private fun checkVerifiedData() {
        // When the phone permission is still needed, the permission is requested on API 23+ and no
        // verification request is sent this time. On older APIs the method simply returns.
        if (DeviceUtils.needsPhonePermission(context)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val PERMISSION_RQCODE = 7

                requestPermissions(arrayOf(android.Manifest.permission.READ_PHONE_STATE), PERMISSION_RQCODE)
            }
            return
        }

        // The IMEI is sent twice: AES-encrypted and hex-encoded, and as an MD5 hash. The Android
        // ID is sent as is.
        val userDeviceImei = DeviceUtils.getImei(requireContext())
        val userDeviceAndroidId = DeviceUtils.getAndroidId(activity)

        val imeiEnc: String?
        try {
            imeiEnc = AesCipher.toHex(AesCipher.instance.encrypt(userDeviceImei))
        } catch (e: Exception) {
            // If encryption fails, a snackbar appears only when some view has focus, and the
            // method stops, so no bot status check follows.
            val focusView = if (activity?.currentFocus != null) requireActivity().currentFocus else null
            if (focusView != null) Snackbar.make(focusView, StringResourceIds.error_error_occured, Snackbar.LENGTH_LONG)
                .setAction("Action", null).show()
            return
        }

        val mm: RequestParams =  ApiClient.buildCommonParams(activity).apply {
            put("user_device_imei_enc", imeiEnc)
            put("user_device_imei_hash", Md5Hasher.md5Hex(userDeviceImei))
            put("user_device_android_id", userDeviceAndroidId)
        }

        // Reset to -1 before each request. If the response fails or cannot be parsed, onFinish
        // then stores false for all three keys, because -1 is not 1.
        verifyValues[0] = -1
        verifyValues[1] = -1
        verifyValues[2] = -1
        ApiClient.getRequest("check_verifieddata.json", mm, object : LoadingResponseHandler(null) {
            override fun onStart() {
                super.onStart()
            }

            // Runs after success or failure. It persists the fields and then chains into
            // checkBotStatus, which uses verifiedPhone: the new value on success, otherwise the
            // previous one.
            override fun onFinish() {
                super.onFinish()
                PrefsHelper.putBoolean2(this@HelpDeskFragment.context, "KEY_EMAIL", verifyValues[0] == 1)
                PrefsHelper.putBoolean2(this@HelpDeskFragment.context, "KEY_PHONE", verifyValues[1] == 1)
                PrefsHelper.putBoolean2(this@HelpDeskFragment.context, "PERMIT_FORM", verifyValues[2] == 1)
                PrefsHelper.putString2(this@HelpDeskFragment.context, "VERIFIED_EMAIL", verifiedMail)
                PrefsHelper.putString2(this@HelpDeskFragment.context,"VERIFIED_PHONE", verifiedPhone)
                PrefsHelper.putString2(this@HelpDeskFragment.context, "VERIFIED_NAME", verifiedName)
                PrefsHelper.putInt2(this@HelpDeskFragment.context, "VERIFIED_FLAG", verifiedFlag)
                checkBotStatus()
            }

            override fun onSuccess(statusCode: Int, headers: Array<Header>, responseBody: ByteArray) {
                val responseString = String(responseBody, Charsets.UTF_8)
                // A null result from the parser leaves every field unchanged.
                val data = ResponseParser.parseResponseWithHandler(this@HelpDeskFragment.activity, responseString)
                if (data != null) {
                    try {
                        val app = data.getJSONObject("data")
                        verifyValues[0] = app.getInt("verified_email")
                        verifyValues[1] = app.getInt("verified_phonenumber")
                        verifyValues[2] = app.getInt("need_verify_permitaccess")
                        // For example, verified_email = 0 stores "-" as VERIFIED_EMAIL and
                        // KEY_EMAIL becomes false.
                        verifiedMail = if (verifyValues[0] == 1) app.getString("email") else "-"
                        verifiedPhone = if (verifyValues[1] == 1) app.getString("phonenumber") else "-"
                        verifiedName = app.getString("name")
                        verifiedFlag = app.getInt("verified_permitaccess")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        timber.log.Timber.e(e, "Error when processing the response of API 'check_verifieddata.json' on Help Desk Fragment")
                    }
                }
            }

        })
    }

    /**
     * Fungsi untuk cek status Bot
     */
    private fun checkBotStatus() {
        // Skips the lookup when the fragment is detached.
        val ctx = context ?: return
        WhatsAppBotUtil.fetchNumberStatus(ctx, verifiedPhone)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // A null status keeps the previous isSent and isVerified flags. A failed task
                    // with an exception still redraws using those old flags.
                    val status = task.result as WhatsAppBotNumberStatus?
                    if (status != null) {
                        isSent = status.isOtpSent
                        isVerified = status.isOtpVerified
                    }
                    // Checked again because the task can complete after the fragment has detached.
                    if (context != null) {
                        updateStatusViews()
                    }
                } else if (task.exception != null && context != null) {
                    updateStatusViews()
                }
            }
    }

    /**
     * Registers this fragment with the activity under the key "HelpDeskFragment" for both listener
     * kinds. fragmentTag ends up holding the fragment id.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedContext = context
        mainListener = context as ScrollListener
        fragmentTag = "${tag}"
        fragmentTag = "${id}"
        Log.d("FRAGMENT_ID", "Fragment ID : HELP_DESK")
        Log.d("FRAGMENT_ID", "Fragment Tag: $fragmentTag")
        val mainActivity = context as MainActivity
        mainActivity.registerFragmentListener("HelpDeskFragment", this)
        mainActivity.registerEventCallback("HelpDeskFragment", this )
    }

    /**
     * The status array is loaded before checkVerifiedData because that chain ends in
     * updateStatusViews, which reads it. onResume also calls checkVerifiedData, so the first
     * display issues two requests.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = FragmentHelpDeskBinding.inflate(layoutInflater)
        statusArray = resources.getStringArray(ArrayResources.whatsappbot_status)

        if (isAdded && attachedContext != null && activity != null) {
            checkVerifiedData()
        }

        return viewBinding.root
    }

    override fun onDismiss() {}

    /**
     * The spinner is hidden at once, and the reload runs on the main looper after 200 ms.
     */
    override fun onRefresh() {
        Handler(Looper.getMainLooper()).postDelayed({ onDone() }, 200)
        viewBinding.swipeRefreshContainer.isRefreshing = false
    }

    override fun onResume() {
        super.onResume()
        checkVerifiedData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.recyclerviewHelpDesk.isFocusable = false
        val params = ApiClient.buildCommonParams(context)
        // Fetches when there is no cached result or when the cached one is LOADING or ERROR. A
        // SUCCESS or IDLE result is reused.
        if (viewModel.tutorials.value == null) {
            viewModel.fetchTutorials(params!!)
        } else {
            val r = viewModel.tutorials.value
            if (r != null && (r.status == Resource.Status.LOADING || r.status == Resource.Status.ERROR)) {
                viewModel.fetchTutorials(params!!)
            }
        }

        observeViewModel()

        // Forwards the vertical scroll offset to the host; setOnScrollChangeListener on a plain
        // View needs API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            viewBinding.scrollContainer.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
                if (mainListener != null) mainListener!!.onScroll(scrollY)
            })
        }

        val logo = viewBinding.imageIcon
        val url = "https://cdn.example/mobileresource/ic_whatsapp.png"
        // Loads the remote icon, showing the app drawable until it arrives or if loading fails.
        Glide.with(this)
            .load(url)
            .apply(
                RequestOptions()
                    .placeholder(DrawableResources.ic_apps)
            )
            .into(logo)

        viewBinding.containerActionChatbot.setOnClickListener {
            handleStatusAction()
        }
        viewBinding.swipeRefreshContainer.setOnRefreshListener(this)
    }

    /**
     * Reloads both the tutorials and the verification chain, but only while attached.
     */
    override fun onDone() {
        if (context != null) {
            val params = ApiClient.buildCommonParams(context)
            viewModel.fetchTutorials(params!!)
            checkVerifiedData()
        }
    }

    /**
     * Update data
     */
    private fun observeViewModel() {
        // Bound to the view lifecycle, so a recreated view gets a fresh observer and the latest
        // cached value.
        viewModel.tutorials.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    // The message container is hidden here because showLoading does not touch it.
                    viewBinding.containerMessage.visibility = View.GONE
                    showLoading()
                }
                Resource.Status.SUCCESS -> {
                    showContent()
                    val tutorials = resource.data
                    // SUCCESS with null data keeps the previous items and leaves the list as
                    // showContent set it.
                    if (tutorials != null) {
                        items.clear()
                        items.addAll(tutorials)
                        // The adapter is built on the first non-empty result for each view. Later
                        // results refill items in place and only notify it.
                        if (items.size > 0) {
                            viewBinding.containerMessage.visibility = View.GONE
                            if (adapter != null && viewBinding.recyclerviewHelpDesk.adapter === adapter) {
                                adapter!!.notifyDataSetChanged()
                            } else {
                                setupRecyclerView()
                            }
                        } else {
                            showEmptyState()
                        }
                    }
                }
                Resource.Status.ERROR -> {
                    // showContent makes the list visible first; showEmptyState then hides it again
                    // and shows the message.
                    showContent()
                    showEmptyState()
                }
                Resource.Status.IDLE -> Unit
            }
        }
    }

    /**
     * Builds a new adapter over items. Inside apply, the fragment's adapter is named explicitly
     * because a bare adapter there refers to the RecyclerView's own property.
     */
    private fun setupRecyclerView() {
        val context = context
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter = TutorialAdapter(requireContext(), items)
        viewBinding.recyclerviewHelpDesk.apply {
            addItemDecoration(SpaceItemDecoration(40))
            layoutManager = linearLayoutManager
            adapter = this@HelpDeskFragment.adapter
        }
    }

    /**
     * Menampilkan Empty State
     */
    private fun showEmptyState() {
        // Only showContent makes the list visible again.
        viewBinding.containerMessage.visibility = View.VISIBLE
        viewBinding.recyclerviewHelpDesk.visibility = View.GONE
    }

    /**
     * Menampilkan status loading
     */
    private fun showLoading() {
        // Hides the chatbot panel and the topic title as well as the list while tutorials load.
        viewBinding.shimmerTutorial.root.visibility = View.VISIBLE
        viewBinding.tvTitleTopic.visibility = View.GONE
        viewBinding.containerChatbot.visibility = View.GONE
        viewBinding.recyclerviewHelpDesk.visibility = View.GONE
    }

    /**
     * Menampilkan konten
     */
    private fun showContent() {
        viewBinding.shimmerTutorial.root.visibility = View.GONE
        viewBinding.tvTitleTopic.visibility = View.VISIBLE
        viewBinding.containerChatbot.visibility = View.VISIBLE
        viewBinding.recyclerviewHelpDesk.visibility = View.VISIBLE
    }

    override fun onCode(code: String) {}

    /**
     * Adds space pixels of bottom offset to the last item only. For example, with 5 items only
     * position 4 gets the 40 px set by setupRecyclerView.
     */
    internal class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
                outRect.set(0, 0, 0, space)
            }
        }
    }
}
