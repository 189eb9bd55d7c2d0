/*
 * Shows one notification, passed in as a parcelable argument, as a bottom sheet. The colour and
 * icon come from the notification's own fields, or from its category code when those are absent.
 * The sheet renders the title, a relative date, tag chips and the HTML message, and wires up share
 * and discuss actions. The sheet must be built with newInstance so that onCreate can read the
 * arguments before onViewCreated fills the layout. The discuss action asks the view model to open
 * a discussion and observes its result LiveData, showing a progress dialog while it loads; on
 * success it starts DiscussionActivity with the returned id and action.
 */
package id.mit.ineom.discuss.android.nice

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import api.json.ApiClient
import app.discuss.DiscussParser
import app.common.formatDate
import app.discuss.resolveColor
import app.discuss.showToast
import app.common.timeAgoFromString
import app.discuss.toSpannedHtml
import app.model4.Resource
import app.model4.Tag
import app.res.ColorRes
import app.res3.StyleResources
import app.ui.binding2.NotificationDetailBinding
import app.ui5.TagAdapter
import app.viewmodel2.AppViewModelFactory
import app.ticket4.TicketActionFragment
import id.mit.ineom.m.android.nice.DiscussViewModel as DiscussionViewModel
import id.mit.ineom.m.android.DrawableIds
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.model.NotificationDataList
import id.mit.ineom.mobile.android.util.UiUtils
import org.json.JSONArray

class NotificationDetailSheet : BottomSheetDialogFragment() {


    companion object {
        /**
         * Stores the notification and the flag under the keys onCreate reads back. A sheet created
         * without these arguments keeps notification null, and onViewCreated then fills nothing.
         */
        fun newInstance(item: NotificationDataList, needLoad: Boolean): NotificationDetailSheet {
            return NotificationDetailSheet().apply {
                arguments = Bundle().apply {
                    putParcelable("notification",item)
                    putBoolean("need_load",needLoad)
                }
            }
        }
    }


    /**
     * Assigned in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: NotificationDetailBinding
    private var notification: NotificationDataList? = null
    private var needLoad : Boolean? = null
    private var progressDialog : ProgressDialog? = null

    /**
     * Built on first access, which happens when the view model is first created through the
     * factory.
     */
    private val requestParams by lazy {
        ApiClient.getDefaultRequestParams(activity)
    }

    /**
     * requireContext throws IllegalStateException if this is first read while the fragment is
     * detached.
     */
    private val realmHelper by lazy {
        RealmHelper(requireContext())
    }

    /**
     * Scoped to this fragment and created through the factory with the realm helper and the
     * default request params.
     */
    private val viewModel: DiscussionViewModel by viewModels{
        AppViewModelFactory(
            realmHelper,
            requestParams
        )
    }

    /**
     * The current LiveData value is captured before the request starts. LiveData replays its last
     * value to a new observer, so the identity check skips a result left over from an earlier tap
     * and reacts only to a new emission. For example, a SUCCESS kept from a previous call would
     * otherwise reopen the activity at once.
     */
    private fun createDiscussionRoom(attachmentId : Int){
        val params = ApiClient.getDefaultRequestParams(requireContext())
        val attachmentResult = viewModel.getAttachmentResult()
        val previousResult = attachmentResult.value
        viewModel.openAttachmentDiscussion(params,attachmentId)

        // Dropping earlier observers stops repeated taps from stacking observers that would each
        // open the activity.
        attachmentResult.removeObservers(viewLifecycleOwner)
        attachmentResult.observe(viewLifecycleOwner){resourceData ->
            if (resourceData !== previousResult) onDiscussionResult(resourceData)
        }
    }



    /**
     * LOADING shows the progress dialog, and SUCCESS hides it and opens the discussion when there
     * is a payload. ERROR dismisses the dialog directly, avoiding the success toast that
     * showProgress(false) would show, and then shows a failure toast. IDLE does nothing.
     */
    private fun onDiscussionResult(resourceData: Resource<*>) {
        when(resourceData.status){
            Resource.Status.LOADING -> {
                //loading
                showProgress(true)
            }
            Resource.Status.SUCCESS -> {
                showProgress(false)
                // A null payload passes the nullable cast and opens nothing; a payload of another
                // type throws ClassCastException here.
                val action = resourceData.data as DiscussParser.DiscussAction?
                if (action != null) {
                    openDiscussionActivity(action)
                }
            }
            Resource.Status.ERROR -> {
                progressDialog?.dismiss()
                showToast("Failed to create discussion room")
            }
            Resource.Status.IDLE -> {}
        }
    }

    /**
     * Holds the colour resource id and drawable picked for a category; both stay null if no
     * context is attached.
     */
    data class NotificationProperties(
        var color:Int? = null,
        var icon:Drawable? = null
    )

    /**
     * Matching is exact and case-sensitive: "site_issue" matches only in lower case, so
     * "SITE_ISSUE" falls to the else branch. The else branch gives orange4 with the reminder icon,
     * the same as "ALERT" and "REMINDER".
     */
    private fun buildCategoryStyle(categoryCode: String): NotificationProperties {
        val properties = NotificationProperties()
        context?.let {ctx->
            when(categoryCode){
                "ACTIVE_APPROVED" ->{
                    properties.color = ColorRes.ineom_color_base_blue5
                    properties.icon = ContextCompat.getDrawable(ctx, DrawableIds.ic_ineom_outline_approval_activity)
                }
                "ACHIEVEMENT" ->{
                    properties.color = ColorRes.ineom_color_base_gold4
                    properties.icon = ContextCompat.getDrawable(ctx, DrawableIds.ic_ineom_outline_achievement)
                }
                "ALERT" ->{
                    properties.color = ColorRes.ineom_color_base_orange4
                    properties.icon = ContextCompat.getDrawable(ctx, DrawableIds.ic_ineom_outline_reminder)
                }
                "APP_UPDATE" ->{
                    properties.color = ColorRes.ineom_color_base_red3
                    properties.icon = ContextCompat.getDrawable(ctx, DrawableIds.ic_ineom_outline_app_update)
                }
                "CREDENTIAL" ->{
                    properties.color = ColorRes.ineom_color_base_vermillion5
                    properties.icon = ContextCompat.getDrawable(ctx, DrawableIds.ic_ineom_outline_user)
                }
                "DUE_DATE" ->{
                    properties.color = ColorRes.ineom_color_base_orange3
                    properties.icon = ContextCompat.getDrawable(ctx, DrawableIds.ic_ineom_outline_time)
                }
                "FORM_UPDATE" ->{
                    properties.color = ColorRes.ineom_color_base_green4
                    properties.icon = ContextCompat.getDrawable(ctx, DrawableIds.ic_ineom_outline_document)
                }
                "PERMIT" ->{
                    properties.color = ColorRes.ineom_color_base_turqoise4
                    properties.icon = ContextCompat.getDrawable(ctx, DrawableIds.ic_ineom_outline_permit_document)
                }
                "REMINDER" ->{
                    properties.color = ColorRes.ineom_color_base_orange4
                    properties.icon = ContextCompat.getDrawable(ctx, DrawableIds.ic_ineom_outline_reminder)
                }
                "SUMMARY" ->{
                    properties.color = ColorRes.ineom_color_base_viole4
                    properties.icon = ContextCompat.getDrawable(ctx, DrawableIds.ic_ineom_outline_document)
                }
                "TICKET_WORKINFO" ->{
                    properties.color = ColorRes.ineom_color_base_indigo3
                    properties.icon = ContextCompat.getDrawable(ctx, DrawableIds.ic_ineom_outline_ticket_status_change)
                }
                "REQUEST_APPROVAL" ->{
                    properties.color = ColorRes.ineom_color_base_blue5
                    properties.icon = ContextCompat.getDrawable(ctx, DrawableIds.ic_ineom_outline_approval_activity)
                }
                "site_issue" -> {
                    properties.color = ColorRes.ineom_color_base_red4
                    properties.icon = ContextCompat.getDrawable(ctx, DrawableIds.ic_ineom_outline_issue)
                }
                else -> {
                    properties.color = ColorRes.ineom_color_base_orange4
                    properties.icon = ContextCompat.getDrawable(ctx, DrawableIds.ic_ineom_outline_reminder)
                }
            }
        }
        return properties
    }


    private fun openDiscussionActivity(data: DiscussParser.DiscussAction) {
        val intent = Intent(requireContext(),DiscussionActivity::class.java)

        // When value or its id is null, toString yields the text "null", so the extra is still
        // present rather than missing.
        val idx = data.`value`?.id.toString()

        Log.d("DISCUSSION_ID","ID from source: ${idx}")


        intent.putExtra("key.param.discuss_id", idx )
        intent.putExtra("key.param.discuss_action", data.action)
        startActivity(intent)
    }

    private fun shareMessage(data: NotificationDataList,view: View){

        // Converting the message to spanned text and back to a String drops the HTML markup, so
        // plain text is shared through the system chooser.
        val message =  data.message.toSpannedHtml().toString()
        val intent = Intent(Intent.ACTION_SEND)
            .apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT,message)
            }
        startActivity(Intent.createChooser(intent, "Share via"))

    }


    private fun onCreateDiscussionClick(data: NotificationDataList,view: View) {
        // The notification id is passed as the attachment id of the discussion request.
        createDiscussionRoom(data.notificationId)
    }




    /**
     * Builds a chip list that wraps onto further lines, with spacing of 30 between items; it is
     * called once from onViewCreated.
     */
    private fun setupTags(tagList : ArrayList<Tag>){

        val adapter = TagAdapter(tagList)
        adapter.setNotificationType("DETAIL_NOTIFICATION")
        val flexboxLayoutManager = FlexboxLayoutManager(context)

        flexboxLayoutManager.apply {
            setFlexWrap(1)
        }


        viewBinding.notificationTagRecycler.apply {
            addItemDecoration(TicketActionFragment.SpaceItemDecoration(30))
            this.adapter = adapter
            layoutManager = flexboxLayoutManager
        }
    }


    /**
     * Passing true dismisses any dialog still open before creating a new one, so only one is ever
     * shown. Passing false dismisses the dialog and shows a toast.
     */
    private fun showProgress(b: Boolean) {
        val msg = "Preparing your discussion room"
        if (b) {
            progressDialog?.dismiss()
            progressDialog = UiUtils.createProgressDialog(activity, msg)
            progressDialog?.show()
        } else {
            progressDialog?.dismiss()
            // This branch runs only when b is false, so the condition always picks the success
            // text.
            val msg = if (!b) "Discussion room successfully created" else "Preparing your discussion room"
            showToast(msg)
        }
    }

    /**
     * Both listeners capture the notification passed in, not the field.
     */
    private fun bindActionListeners(notification: NotificationDataList){
        viewBinding.containerShare.setOnClickListener { view ->
            shareMessage(notification,view)
        }

        viewBinding.containerDiscuss.setOnClickListener { view ->
            onCreateDiscussionClick(notification,view)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            notification = args.getParcelable("notification")
            needLoad = args.getBoolean("need_load")
        }
        // setStyle takes effect only before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(STYLE_NORMAL, StyleResources.BottomSheetStyle)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with the fragment's own layoutInflater and without attaching to container, as a
        // dialog fragment's view requires.
        viewBinding = NotificationDetailBinding.inflate(layoutInflater)
        return this.viewBinding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // If the sheet is detached or has no notification argument, this block is skipped and the
        // layout keeps its defaults.
        context?.let { ctx->
            notification?.let { data->
                val categoryCode = data.notificationCategoryCode
                val mapProperties = buildCategoryStyle(categoryCode)
                val notificationColor = data.notificationColor
                // A colour string from the notification takes priority over the category colour.
                // Color.parseColor throws IllegalArgumentException for text it cannot parse, such
                // as "#12".
                if (!notificationColor.isNullOrBlank()){
                    viewBinding.containerIcon.setCardBackgroundColor(Color.parseColor(notificationColor))
                }else{
                    viewBinding.containerIcon.setCardBackgroundColor(resolveColor(ctx, mapProperties.color!!))
                }

                val url = data.iconUrl
                if (!url.isNullOrBlank()){
                    // The URL is the cache signature, so a changed URL bypasses the cached image.
                    // The Activity cast throws ClassCastException if the context is not an
                    // Activity.
                    val options = RequestOptions()
                        .skipMemoryCache(false)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                        .signature(ObjectKey(url))

                    Glide.with(ctx as Activity).applyDefaultRequestOptions(options).load(url).into(viewBinding.imageIcon);
                }else{
                    viewBinding.imageIcon.setImageDrawable(mapProperties.icon)
                }

                // The tint applies in both branches, so a downloaded icon is also drawn white.
                viewBinding.imageIcon.imageTintList = ColorStateList.valueOf(
                    resolveColor(ctx, ColorRes.white)
                )

                viewBinding.tvNotificationTitle.text = data.title.toSpannedHtml()

                // The `!!` throws if formatDate returns null. When date is null, tvDate keeps its
                // layout text.
                if (data.date != null){
                    val formattedDate = data.date.formatDate("yyyy-MM-dd HH:mm:ss")!!
                    viewBinding.tvDate.text =  formattedDate.timeAgoFromString()
                }

                val listTag = arrayListOf<Tag>()


                // The tags arrive as a JSON array string, and each object is mapped to a Tag with
                // Gson. A null or empty array falls back to a single tag that shows the creator in
                // a fixed blue. The JSONArray constructor throws JSONException for text that is
                // not an array.
                if (data.notificationTags != null){
                    val rawTag =  JSONArray(data.notificationTags)
                    if (rawTag.length() > 0 ){
                        for (index in 0 until rawTag.length()){
                            listTag.add(Gson().fromJson(rawTag.getJSONObject(index)
                                .toString(),Tag::class.java))
                        }
                    }else{
                        listTag.add(Tag("",data.notificationCreator,"#2965CC"))
                    }
                }else{
                    listTag.add(Tag("",data.notificationCreator,"#2965CC"))
                }

                setupTags(listTag)

                viewBinding.tvNotificationMessage.text = data.message.toSpannedHtml()
                // Listeners are bound only after the layout is filled, and only when a
                // notification exists.
                bindActionListeners(data)

            }
        }
    }


}
