/*
 * Shows the signed-in user's account page: a profile header, verification data and a sectioned
 * grid of account actions. When the view is created it calls the verification endpoint with the
 * device IMEI (encrypted and hashed) and the Android ID. The response handler fills the fields,
 * and onFinish then switches from shimmer placeholders to content and persists the results to
 * preferences. After that it updates the profile views, builds the menus, starts a WhatsApp bot
 * status lookup and adjusts the text layouts. When that lookup completes it rebuilds the menus
 * with the OTP flags it sets, so buildMenus can run twice for one load.
 */
package id.mit.ineom.discuss.android.nice

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import cz.msebera.android.httpclient.Header
import transitions.ActivityTransitions
import logging.ErrorLogger
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.m.android.ArrayResources
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.MenuHelper
import id.mit.ineom.m.android.StringRes
import id.mit.ineom.m.android.UserRegistrationActivity
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.m.android.model.AccountMenuModel
import id.mit.ineom.m.android.model.whatsappbot.WhatsAppBotNumberStatus
import id.mit.ineom.mobile.android.util.DeviceUtils
import id.mit.ineom.mobile.android.util.FileUtils
import id.mit.ineom.mobile.android.util.StorageDirs
import id.mit.ineom.mobile.android.util.WhatsAppBotUtil
import api.json.ApiClient
import api.json.PrefsHelper
import api.json.ResponseParser
import api.json.SessionHolder
import app.callbacks3.ActivityCallbackRegistry
import app.callbacks3.CodeCallback
import app.callbacks3.OnDialogDismissListener
import app.callbacks3.ScrollListener
import app.register.CreateViewFragment
import app.ui.binding2.UserAccountBinding
import crypto.AesCipher
import crypto.Md5Hasher
import adapters.AccountMenuAdapter
import java.io.File
import java.io.IOException
import org.json.JSONException

/**
 * Implements the dialog-dismiss and code callbacks so that a host acting as an
 * ActivityCallbackRegistry can call back into it; of the three callbacks, only onDone does any
 * work.
 */
class UserAccountFragment : Fragment(), OnDialogDismissListener, CodeCallback {

    /**
     * These two flags are set from the WhatsApp bot number status and pick the bot caption in
     * buildMenus: neither set gives whatsappStatuses[0], sent gives [1], and verified gives [2],
     * which wins over sent.
     */
    private var otpSent = false
    private var otpVerified = false
    /**
     * Kept from onAttach and used for the menu helper, the grid layout manager and the saved
     * profile.
     */
    private var appContext: Context? = null
    private var listener: ScrollListener? = null
    private lateinit var viewBinding: UserAccountBinding

    private var verifiedEmail = ""
    private var verifiedPhone = ""
    private var verifiedName = ""
    /**
     * Holds the signature file name from the last response, or null when the response has no
     * user_signature or the name is blank; it is persisted as KEY_VERIFICATION_SIGNATURE.
     */
    private var signature: String? = null
    /**
     * Set only by newInstanceCompact; it removes the scroll padding, gives the menu grid two spans
     * instead of one and is passed to the adapter.
     */
    private var compactLayout = false
    /**
     * Starts true so the shimmer placeholders show until the first request finishes.
     */
    private var isLoading = true
    /**
     * Copied from verified_permitaccess and persisted as VERIFIED_FLAG.
     */
    private var permitAccess = 0
    /**
     * Slots 0 to 3 hold the email, phone, need-permit-access and need-user-docs values from the
     * response, and -1 means no value yet. Only an exact 1 is persisted as true. For example,
     * verified_email 0 stores KEY_EMAIL false and VERIFIED_EMAIL "-". Slot 4 is not written in
     * this class.
     */
    private val verifiedStatuses = intArrayOf(-1, -1, -1, -1, -1)

    /**
     * Menu lists are cleared and refilled by buildMenus and handed to the adapter by reference.
     */
    private val securityItems = arrayListOf<AccountMenuModel>()
    private val helpItems = arrayListOf<AccountMenuModel>()
    private val logoutItems = arrayListOf<AccountMenuModel>()
    private val registrationItems = arrayListOf<AccountMenuModel>()
    private val botItems = arrayListOf<AccountMenuModel>()
    /**
     * Captions loaded in onCreate; buildMenus reads indexes 0 to 2, so the string array needs at
     * least three entries.
     */
    private val whatsappStatuses = arrayListOf<String>()

    companion object {

        // Shared by every instance of the class. buildMenus overwrites it with verifiedPhone, so
        // it holds "" before any response and "-" when the phone is not verified.
        private var verifiedIdentity: String? = null

        fun newInstance(): UserAccountFragment = UserAccountFragment()

        fun newInstanceCompact(): UserAccountFragment = UserAccountFragment().apply { compactLayout = true }

        fun getSharedPhone(): String? = verifiedIdentity

        fun setSharedPhone(value: String?) {
            verifiedIdentity = value
        }
    }

    override fun onDismiss() {
    }

    /**
     * Intentionally empty; only onDone reacts.
     */
    override fun onCode(code: String) {
    }

    /**
     * Reruns the whole verification request, which refreshes the profile, the preferences and the
     * menus.
     */
    override fun onDone() {
        requestVerificationData()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        appContext = context

        // A host that implements ScrollListener receives the vertical scroll offset; otherwise
        // scrolling is not reported.
        if (context is ScrollListener) {
            listener = context
        }

        // Registers this fragment under the same key for both role and event callbacks.
        if (context is ActivityCallbackRegistry) {
            context.registerRoleCallback("UserAccountFragment", this)
            context.registerEventCallback("UserAccountFragment", this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Loaded here, before onCreateView starts the request, so the captions exist by the time
        // buildMenus reads them.
        val statusArray = resources.getStringArray(ArrayResources.whatsappbot_status)
        whatsappStatuses.addAll(statusArray)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        viewBinding = UserAccountBinding.inflate(layoutInflater)

        // The request only starts when the fragment is attached to a host. buildLogoutMenu hides
        // menu1 and seeds the logout list, which buildMenus later clears and refills.
        if (isAdded && appContext != null && activity != null) {
            buildLogoutMenu()

            requestVerificationData()
        }

        // View.setOnScrollChangeListener needs API 23, so on older devices no scroll offsets reach
        // the host.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            viewBinding.scrollContainer.setOnScrollChangeListener { _, _, scrollY, _, _ -> listener?.onScroll(scrollY) }
        }

        // Compact mode drops the scroll container's padding so the page fits inside its parent.
        if (compactLayout) {
            viewBinding.scrollContainer.setPadding(0, 0, 0, 0)
        }

        setupLayout()

        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // findNavController throws IllegalStateException when the view is not inside a
            // navigation host; in that case no back callback is added and default back handling
            // applies.
            val navController = Navigation.findNavController(view)
            // The callback is tied to this fragment's lifecycle and pops back to third_fragment,
            // keeping that destination on the stack.
            requireActivity().onBackPressedDispatcher.addCallback(this, true) {
                navController.popBackStack(ViewIds.third_fragment, false)
            }
        } catch (ignored: IllegalStateException) { }
    }

    /**
     * Opens the registration activity in its create_view state with an 8-character code from
     * CreateViewFragment; REG_OBJ is passed as the literal text "null".
     */
    private fun openRegistration() {
        val randomCode = CreateViewFragment.generateRandomCode(8)

        val intent = Intent(context, UserRegistrationActivity::class.java).apply {
            putExtra("REG_STATE", "create_view")
            putExtra("REG_OBJ", "null")
            putExtra("REG_RAND_CODE", randomCode)
        }
        startActivity(intent)
        ActivityTransitions.applyTransition(requireContext())
    }

    private fun setupLayout() {
        viewBinding.draggableIndicatorContainer.bringToFront()
        // When this flag is set, the registration container is hidden, while buildMenus adds a
        // User Registration section for the same flag.
        if (PrefsHelper.getFlagAsOne(context, "m.userregistration")) {
            viewBinding.registrationContainer.visibility = View.GONE
        }
    }

    private fun buildLogoutMenu() {
        logoutItems.clear()
        // Keeps menu1 hidden until refreshVisibility shows it after loading.
        viewBinding.menu1.visibility = View.GONE

        logoutItems.add(AccountMenuModel(
            DrawableResources.ic_ineom_glyph_logout,
            9,
            resources.getString(StringRes.account_title_9),
            resources.getString(StringRes.account_caption_9)))
    }

    /**
     * Runs after updateProfileViews in onFinish, so the lengths reflect the texts just set. For
     * example, a 22-character role on a phone stacks the role and version row vertically, centres
     * the role icon and left-aligns the version with a 16dp left and 4dp top margin.
     */
    private fun adjustTextLayouts() {
        if (context != null) {
            var temp = viewBinding.accountRoleText.text.toString()
            val roleTextLength = temp.length

            temp = viewBinding.textBranchName.text.toString()
            val branchTextLength = temp.length

            if (roleTextLength > 15 && !DeviceUtils.isTablet()) {
                val layoutParams = viewBinding.roleIcon.layoutParams as RelativeLayout.LayoutParams
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
                viewBinding.roleIcon.layoutParams = layoutParams

                viewBinding.roleAndVersionInfoContainer.orientation = LinearLayout.VERTICAL
                viewBinding.accountVersionText.gravity = Gravity.LEFT

                val marginParams = viewBinding.accountVersionText.layoutParams as ViewGroup.MarginLayoutParams
                marginParams.setMargins(
                    DeviceUtils.dpToPx(context, 16), DeviceUtils.dpToPx(context, 4), 0, 0)
                viewBinding.accountVersionText.requestLayout()
            }

            // The branch check has no tablet exception and applies the same stacking to the app
            // info row.
            if (branchTextLength > 15) {
                val layoutParams = viewBinding.branchIcon.layoutParams as RelativeLayout.LayoutParams
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
                viewBinding.branchIcon.layoutParams = layoutParams

                viewBinding.appInfoContainer.orientation = LinearLayout.VERTICAL
                viewBinding.accountVersionText2.gravity = Gravity.LEFT

                val marginParams = viewBinding.accountVersionText2.layoutParams as ViewGroup.MarginLayoutParams
                marginParams.setMargins(
                    DeviceUtils.dpToPx(context, 16), DeviceUtils.dpToPx(context, 4), 0, 0)
                viewBinding.accountVersionText2.requestLayout()
            }
        }
    }

    private fun updateProfileViews() {

        val context = context

        // onFinish writes VERIFIED_NAME just before this runs. The session user's full name is
        // used when that value is missing or is the literal "null", and that fallback throws if no
        // user is in the session.
        var temp_name = PrefsHelper.getString(context, "VERIFIED_NAME", null)
        if (temp_name == null || temp_name == "null"){
            val account = SessionHolder.getCurrentUser()!!
            temp_name = account.fullName
        }

        viewBinding.accountNameText.text = temp_name
        viewBinding.accountEmailText.text = PrefsHelper.getString(getContext(), "VERIFIED_EMAIL", "-")

        var temp_role = SessionHolder.getCurrentUser()!!
        // A missing or empty role hides the role text; the text is still assigned below.
        if (temp_role.roleName == null || (SessionHolder.getCurrentUser()!!.roleName == "")) {
            viewBinding.accountRoleText.visibility = View.GONE
        }
        viewBinding.accountRoleText.text = SessionHolder.getCurrentUser()!!.roleName

        try {
            if (activity != null) {
                // Both version labels use the installed package's versionName; a
                // NameNotFoundException is only printed and leaves those labels unchanged.
                val pInfo = requireActivity().packageManager
                    .getPackageInfo(requireActivity().packageName, 0)
                val version = pInfo.versionName
                viewBinding.accountVersionText.text = getString(StringRes.text_app_version, version)
                viewBinding.accountVersionText2.text = getString(StringRes.text_app_version, version)

                viewBinding.textBranchName.text = "master"
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // The picture step runs last, after the name is set, because hasProfilePicture may
        // overwrite the initials.
        loadUserPicture()
    }

    private fun requestVerificationData() {

        // When the phone-state permission is needed, devices below API 23 return without making
        // the request. On API 23 and above, permission is requested with code 7 and the method
        // carries on without waiting for the result.
        if (DeviceUtils.needsPhoneStatePermission(context)){
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
            requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE), 7)
        }

        val imei = DeviceUtils.getImei(requireContext())
        val android_id= DeviceUtils.getAndroidId(activity)

        val hexSalt : String
        try {
            // If encryption fails, a snackbar is shown on the focused view, when there is one, and
            // the method returns before any network call, so the loading state is left as it was.
            hexSalt = AesCipher.toHex(AesCipher.getInstance().encrypt(imei))
        } catch (e: Exception) {
            val currentActivity = activity
            if (currentActivity?.currentFocus != null) {
                val view = requireActivity().currentFocus
                if (view != null) {
                    Snackbar.make(view, StringRes.error_error_occured, Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show()
                }
            }
            return
        }

        // The MD5 hex of the same IMEI goes with the encrypted value.
        val md5 = Md5Hasher.md5Hex(imei)

        //Add parameters
        val params = ApiClient.buildCommonParams(activity)

        params.put("user_device_imei_enc", hexSalt)
        params.put("user_device_imei_hash", md5)
        params.put("user_device_android_id", android_id)

        // Slots 0 to 2 are reset so that, if onSuccess returns early, onFinish persists false for
        // them instead of the last request's values.
        verifiedStatuses[0] = -1
        verifiedStatuses[1] = -1
        verifiedStatuses[2] = -1

        ApiClient.getWithDeveloperCheck(requireContext(), "check_verifieddata.json", params,
            object : LoadingResponseHandler(null) {
                // onFinish persists whatever the fields hold at that point and then rebuilds the
                // page. The order matters: the profile views read the preferences written here,
                // buildMenus reads KEY_EMAIL, KEY_PHONE and PERMIT_FORM, and the WhatsApp lookup
                // uses verifiedPhone.
                override fun onFinish() {
                    super.onFinish()

                    //refresh visibility
                    isLoading = false
                    refreshVisibility()

                    PrefsHelper.putBoolean2(context, "KEY_EMAIL", verifiedStatuses[0] == 1)
                    PrefsHelper.putBoolean2(context, "KEY_PHONE", verifiedStatuses[1] == 1)
                    PrefsHelper.putBoolean2(context, "PERMIT_FORM", verifiedStatuses[2] == 1)
                    PrefsHelper.putBoolean2(context, "KEY_DOC", verifiedStatuses[3] == 1)
                    PrefsHelper.putString2(context, "KEY_VERIFICATION_SIGNATURE", signature)
                    PrefsHelper.putString2(context, "VERIFIED_EMAIL", verifiedEmail)
                    PrefsHelper.putString2(context, "VERIFIED_PHONE", verifiedPhone)
                    PrefsHelper.putString2(context, "VERIFIED_NAME", verifiedName)
                    PrefsHelper.putInt2(context, "VERIFIED_FLAG", permitAccess)

                    updateProfileViews()
                    buildMenus()
                    loadWhatsAppStatus()
                    adjustTextLayouts()
                }

                // Hides the content and shows the shimmers while the request runs.
                override fun onStart() {
                    super.onStart()

                    //refresh visibility
                    isLoading = true
                    refreshVisibility()
                }

                override fun onSuccess(statusCode: Int, headers: Array<out Header>, responseBody: ByteArray) {
                    // If the parser returns null, the fields keep their earlier values and
                    // onFinish persists those.
                    val responseObj = ResponseParser.instance.parseResponseBody(activity, String(responseBody, Charsets.UTF_8))
                        ?: return

                    try {
                        val data = responseObj.getJSONObject("data")

                        // getInt throws JSONException when a key is missing. The catch below then
                        // leaves every later field with its previous value, while the slots
                        // already assigned keep the new ones.
                        verifiedStatuses[0] = data.getInt("verified_email")
                        verifiedStatuses[1] = data.getInt("verified_phonenumber")
                        verifiedStatuses[2] = data.getInt("need_verify_permitaccess")
                        verifiedStatuses[3] = data.getInt("need_verify_userdocs")

                        // Passes the whole data object to MenuHelper before the signature and
                        // names are read.
                        MenuHelper.instance.saveProfile(data, appContext)

                        val userSign = data.optJSONObject("user_signature")
                        signature = userSign?.optString("user_signature_file", "")
                        if (signature.isNullOrBlank()) signature = null

                        // Email and phone are only taken from the response when verified;
                        // otherwise they become "-", which the profile and shared phone then show.
                        if (verifiedStatuses[0] == 1)
                            verifiedEmail = data.getString("email") else verifiedEmail = "-"

                        if (verifiedStatuses[1] == 1)
                            verifiedPhone = data.getString("phonenumber") else verifiedPhone = "-"

                        verifiedName = data.getString("name")

                        permitAccess = data.getInt("verified_permitaccess")

                        // When user documents are required, a missing verified_userdocs key
                        // returns without touching the document preferences. A JSON null marks
                        // them NOT_VERIFIED and clears the three names, and an object copies each
                        // present field and clears each absent one.
                        if (verifiedStatuses[3] == 1) {
                            if (!data.has("verified_userdocs")) return

                            if (data.isNull("verified_userdocs")) {
                                PrefsHelper.putString2(context, "VERIFICATION_DOC_STATUS", "NOT_VERIFIED")

                                PrefsHelper.putString2(context, "doc_id_card_name", null)
                                PrefsHelper.putString2(context, "doc_nda_name", null)
                                PrefsHelper.putString2(context, "doc_asl_name", null)
                            } else {
                                val verifiedUserDoc = data.getJSONObject("verified_userdocs")

                                if (verifiedUserDoc.has("userverificationdocsstatus_code")) {
                                    val verificationDocStatus = verifiedUserDoc.getString("userverificationdocsstatus_code")
                                    PrefsHelper.putString2(context, "VERIFICATION_DOC_STATUS", verificationDocStatus)
                                } else
                                    PrefsHelper.putString2(context, "VERIFICATION_DOC_STATUS", null)

                                if (verifiedUserDoc.has("userverificationdocs_identitycard")) {
                                    val verifiedIdCard = verifiedUserDoc.getString("userverificationdocs_identitycard")
                                    PrefsHelper.putString2(context, "doc_id_card_name", verifiedIdCard)
                                } else
                                    PrefsHelper.putString2(context, "doc_id_card_name", null)


                                if (verifiedUserDoc.has("userverificationdocs_nda")) {
                                    val verifiedNDA = verifiedUserDoc.getString("userverificationdocs_nda")
                                    PrefsHelper.putString2(context, "doc_nda_name", verifiedNDA)
                                } else
                                    PrefsHelper.putString2(context, "doc_nda_name", null)

                                if (verifiedUserDoc.has("userverificationdocs_assignmentletter")) {
                                    val verifiedASL = verifiedUserDoc.getString("userverificationdocs_assignmentletter")
                                    PrefsHelper.putString2(context, "doc_asl_name", verifiedASL)
                                } else
                                    PrefsHelper.putString2(context, "doc_asl_name", null)
                            }
                        } else {
                            PrefsHelper.putString2(context, "VERIFICATION_DOC_STATUS", null)
                            PrefsHelper.putString2(context, "doc_id_card_name", null)
                            PrefsHelper.putString2(context, "doc_nda_name", null)
                            PrefsHelper.putString2(context, "doc_asl_name", null)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        ErrorLogger.instance.logError(
                            e,
                            "Error when processing the response of API 'check_verifieddata.json' on User Account Page"
                        )
                    }
                }
            })
    }

    /**
     * Switches the profile, account info and menu areas between content and shimmer placeholders
     * according to isLoading; a NullPointerException from the binding is swallowed.
     */
    private fun refreshVisibility() {
        try{
            viewBinding.profileMainContainer.visibility = if (isLoading) View.GONE else View.VISIBLE
            viewBinding.shimmerProfileAccount.root.visibility = if (isLoading) View.VISIBLE else View.GONE

            viewBinding.accountInfoContainer.visibility = if (isLoading) View.GONE else View.VISIBLE

            viewBinding.menu1.visibility = if (isLoading) View.GONE else View.VISIBLE
            viewBinding.shimmerMenu1.root.visibility = if (isLoading) View.VISIBLE else View.GONE
            viewBinding.shimmerMenu2.root.visibility = if (isLoading) View.VISIBLE else View.GONE
            viewBinding.shimmerMenu3.root.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
        catch (ignored: NullPointerException){}

    }

    /**
     * Empties every menu list so that repeated builds do not stack duplicate entries.
     */
    private fun clearMenus() {
        securityItems.clear()
        helpItems.clear()
        logoutItems.clear()
        registrationItems.clear()
        botItems.clear()
    }

    private fun loadUserPicture() {
        if (activity == null) return

        // Without the storage permission it asks for it with request code 5 and stops; nothing
        // here retries when the permission is granted.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 5)
            return
        }
        // The download only goes ahead when hasProfilePicture finds the file; when the file is
        // absent, that call has already put the initials in place.
        if (!hasProfilePicture()) return


        val params = ApiClient.buildCommonParams(activity)
        ApiClient.getRequest("user_pic.json", params, object : LoadingResponseHandler(null) {
            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable) {
                super.onFailure(statusCode, headers, responseBody, error)
            }

            override fun onSuccess(statusCode: Int, headers: Array<out Header>,responseBody: ByteArray) {
                // An empty body is ignored. Otherwise the directories are created and the bytes
                // are written to profile_photo.jpg, but only if the file exists after
                // createNewFile, whose IOException is just printed.
                if (responseBody.isNotEmpty()) {
                    StorageDirs().createDirectories()
                    val file = File(
                        StorageDirs.profilePictureDir, "profile_photo.jpg"
                    )

                    try {
                        file.createNewFile()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                    if (file.exists()) FileUtils.writeBytes(responseBody, file)

                    // Checked again to refresh the initials; the result is not used.
                    hasProfilePicture()
                }
            }
        })
    }

    private fun buildMenus() {
        // Guards against the async callbacks that call this after the fragment has been detached.
        if (!isAdded) return

        clearMenus()

        val hasVerifiedEmail = PrefsHelper.getBoolean(context, "KEY_EMAIL", false)
        val hasVerifiedPhone = PrefsHelper.getBoolean(context, "KEY_PHONE", false)
        val hasAccessPermit = PrefsHelper.getBoolean(context, "PERMIT_FORM", false)

        var title = resources.getString(StringRes.account_title_10)
        var caption = appContext?.resources?.getString(StringRes.account_caption_10)

        // The permit-access entry (id 0) appears only when the last response set
        // need_verify_permitaccess to 1.
        if (hasAccessPermit && context != null) {
            securityItems.add(AccountMenuModel(
                    DrawableResources.ic_ineom_glyph_key, 0, title, caption))
        }

        title = "Verification"
        caption = "Tap here to complete verification"
        securityItems.add(AccountMenuModel(
                DrawableResources.ic_verified, 3, title, caption))

        securityItems.add(AccountMenuModel(
                DrawableResources.ic_ineom_glyph_lock, 4,
                resources.getString(StringRes.account_title_3), resources.getString(StringRes.account_caption_3)))

        securityItems.add(AccountMenuModel(
                DrawableResources.ic_ineom_glyph_change_role, 5,
                resources.getString(StringRes.account_title_4), resources.getString(StringRes.account_caption_4)))

        securityItems.add(AccountMenuModel(
                DrawableResources.ic_ineom_glyph_setting, 6,
                resources.getString(StringRes.account_title_5), resources.getString(StringRes.account_caption_5)))

        helpItems.add(AccountMenuModel(
                DrawableResources.ic_ineom_glyph_help, 7,
                resources.getString(StringRes.account_title_6), resources.getString(StringRes.account_caption_6)))

        helpItems.add(AccountMenuModel(
                DrawableResources.ic_ineom_glyph_book, 8,
                resources.getString(StringRes.account_title_7), resources.getString(StringRes.account_caption_7)))

        helpItems.add(AccountMenuModel(
                DrawableResources.ic_ineom_glyph_about, 9,
                resources.getString(StringRes.account_title_8, "NICE"), resources.getString(StringRes.account_caption_8, "NICE")))

        logoutItems.add(AccountMenuModel(
                DrawableResources.ic_ineom_glyph_logout, 10,
                resources.getString(StringRes.account_title_9), resources.getString(StringRes.account_caption_9)))

        // Adds registration entry id 11 only when the same preference flag checked in setupLayout
        // is set.
        val hasUserRegistration =
            PrefsHelper.getFlagAsOne(context, "m.userregistration")
        if (hasUserRegistration) {
            registrationItems.add(AccountMenuModel(
                DrawableResources.ic_ineom_qr_code, 11,
                resources.getString(StringRes.account_title_11), resources.getString(StringRes.account_caption_11)
            ))
        }

        // Publishes the current phone value through the companion accessor for other classes.
        verifiedIdentity = verifiedPhone
        // The WhatsApp caption is chosen by precedence: verified beats sent, which beats not sent,
        // and having no connection overrides all three. For example, with otpSent true,
        // otpVerified false and a connection, the caption is whatsappStatuses[1].
        if (otpSent) {
            botItems.clear()
            botItems.add(AccountMenuModel(
                    DrawableResources.ic_ineom_glyph_whatsapp,
                    13,
                    resources.getString(StringRes.account_title_12), whatsappStatuses[1])
            )
        } else {
            botItems.clear()
            botItems.add(AccountMenuModel(
                    DrawableResources.ic_ineom_glyph_whatsapp,
                    13,
                    resources.getString(StringRes.account_title_12), whatsappStatuses[0])
            )
        }

        if (otpVerified) {
            botItems.clear()
            botItems.add(AccountMenuModel(
                    DrawableResources.ic_ineom_glyph_whatsapp,
                    13,
                    resources.getString(StringRes.account_title_12), whatsappStatuses[2])
            )
        }

        // Connectivity is checked only when the menu is built, so the caption does not change
        // until the next rebuild.
        val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        val isConnected = activeNetwork != null && activeNetwork.isConnected
        if (!isConnected) {
            botItems.clear()
            botItems.add(AccountMenuModel(
                    DrawableResources.ic_ineom_glyph_whatsapp,
                    13,
                    resources.getString(StringRes.account_title_12), resources.getString(StringRes.text_no_internet))
            )
        }

        // The Telegram entry (id 14) is always appended after the WhatsApp entry, with an extra
        // false argument that the WhatsApp entries do not pass.
        botItems.add(
            AccountMenuModel(
                DrawableResources.ic_ineom_glyph_telegram, 14,
                resources.getString(StringRes.account_title_13), resources.getString(StringRes.account_caption_13), false)
        )

        MenuHelper.addMenus(securityItems, 16, appContext)

        // The compact layout uses two columns and the full layout uses one.
        val span = if (compactLayout) 2 else 1
        val layoutManager = GridLayoutManager(appContext, span)
        viewBinding.segment1.layoutManager = layoutManager

        val adapterCtx = requireContext()
        // Section titles double as keys for click handling. Registration comes first, and only
        // when it is non-empty, followed by security, bot, help and logout.
        val sections = ArrayList<Pair<String, ArrayList<AccountMenuModel>>>()

        if (registrationItems.isNotEmpty())
            sections.add(Pair("User Registration", registrationItems))

        sections.add(Pair("Security and Settings", securityItems))
        sections.add(Pair("INEOM EAM Bot", botItems))
        sections.add(Pair("Help and Support", helpItems))
        sections.add(Pair("Logout", logoutItems))

        val isCompact = compactLayout
        val listener = object : AccountMenuAdapter.OnMenuClickListener {
            override fun onSectionClick(pair: Pair<String, ArrayList<AccountMenuModel>>) {
                // Only the User Registration section reacts to a section click; other titles do
                // nothing here.
                when (pair.first) {
                    "User Registration" -> openRegistration()
                }
            }
        }

        val adapter = AccountMenuAdapter(adapterCtx, sections, isCompact, listener)
        viewBinding.segment1.adapter = adapter
    }

    private fun hasProfilePicture(): Boolean {
        // Tests for a file named profile_picture in the profile picture directory. When it is
        // absent, the initials are shown from VERIFIED_NAME, falling back to the session user's
        // full name when that value is missing, empty or the literal "null".
        val imageFile = File(
            StorageDirs.profilePictureDir + "//profile_picture"
        )

        val exist : Boolean = imageFile.exists()
        if (!exist) {
            val temp = PrefsHelper.getString(context, "VERIFIED_NAME", "null")
            if (temp != null && temp != "null" && temp != "") {
                viewBinding.accountInitialText.text = DeviceUtils.getInitials(PrefsHelper.getString(context,
                                            "VERIFIED_NAME", "null"))
            } else {
                val account = SessionHolder.getCurrentUser()!!
                viewBinding.accountInitialText.text = DeviceUtils.getInitials(account.fullName)
            }
        }
        return exist
    }

    /**
     * Uses the verifiedPhone set by the latest response, which can be "" or "-", and rebuilds the
     * menus once the task completes.
     */
    fun loadWhatsAppStatus() {
        val phone = verifiedPhone
        val task = WhatsAppBotUtil.fetchNumberStatus(context, phone)
        task.addOnCompleteListener { onWhatsAppStatusLoaded(it) }
    }

    private fun onWhatsAppStatusLoaded(task: Task<*>) {
        // On success, a non-null result updates both OTP flags, while a null result keeps the old
        // ones; either way the menus are rebuilt.
        if (task.isSuccessful) {
            val number = task.result as WhatsAppBotNumberStatus?
            if (number != null) {
                otpSent = number.isOtpSent
                otpVerified = number.isOtpVerified
            }
            buildMenus()
        } else if (task.exception != null) {
            buildMenus()
        }
    }
}
