/*
 * Shows a bottom-sheet dialog where the user picks a 1 to 10 rating on a seek bar, toggles reason
 * chips and writes a comment, then sends them through ApiClient.getRequest. Arguments from
 * newInstance are read in onCreate, onCreateView inflates the layout and fills two toggle rows,
 * one from saved preferences and one from a bundled JSON asset, and the show listener set in
 * onCreateDialog wires the seek bar, tooltip and submit button. The shared satisfaction field
 * records which asset's toggles sit in commentContainer, and moving the rating across 8 swaps them
 * and clears the comment. Toggles in commentContainer write their names into the comment text, and
 * submitRating later appends the ids checked in categoryContainer before sending.
 */
package app.ratings

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.ToggleButton

import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.NestedScrollView

import cb.R_Ids

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import cz.msebera.android.httpclient.Header

import app.discuss.loadDrawableForFragment
import app.discuss.readJsonAsset

import app.base2.BaseActivity as LegacyBaseActivity

import app.res.ColorRes
import app.res3.StyleResources

import app.ui.binding2.RatingSatisfactionItemBinding
import app.ui.binding2.ShareCoverDialogBinding

import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.mobile.android.util.UiUtils
import id.mit.ineom.android.obj.LoadingResponseHandler

import api.json.ApiClient
import api.json.PrefsHelper
import api.json.ResponseParser

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ShareCoverDialogFragment : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView; every helper reads it, so none of them may run before the view is
     * created.
     */
    private lateinit var binding: ShareCoverDialogBinding;

    private var ticketNumber: String? = null
    private var siteId: String? = null

    private var appAlias: String? = null
    private var appId: String? = null

    /**
     * Tracks which reason set commentContainer holds; it starts GOOD to match the
     * updateReasons(GOOD) call in onCreateView, and the seek listener compares it so the set is
     * rebuilt only when the rating crosses the threshold.
     */
    private var satisfaction: Satisfaction = Satisfaction.GOOD

    /**
     * Collects the tags (reason ids) of checked toggles in categoryContainer, in child order.
     * Children that are not LinearLayout are skipped, and a toggle whose tag is null or empty adds
     * nothing, so the result may be empty.
     */
    private fun getSelectedReasons(): List<String> {
        val selectedItems = mutableListOf<String>()

        if (binding.categoryContainer.childCount > 0) {
            for (i in 0 until binding.categoryContainer.childCount){
                val parentView = binding.categoryContainer.getChildAt(i) as? LinearLayout;

                parentView?.let {
                    val toggleButton = it.findViewById<ToggleButton>(ViewIds.toggle_item)
                    if (toggleButton.isChecked) {
                        val tag = toggleButton.tag as String?

                        if (tag != null && tag.isNotEmpty()){
                            selectedItems.add(tag)
                        }
                    }
                }
            }
        }

        return selectedItems
    }

    /**
     * Returns false and puts an error on the comment field when the comment is empty, otherwise
     * clears any earlier error. Whitespace-only text passes, since getComment does no trimming.
     */
    private fun validateComment(): Boolean{
        var isValid = true;
        val comment = getComment();

        if (comment == null){
            // The label is lowercased so it reads mid-sentence inside the formatted message.
            val commentString = getString(StringResourceIds.text_comment).lowercase()
            binding.inputLayoutComment.error = getString(StringResourceIds.text_please_enter, commentString);
            isValid = false;
        } else {
            binding.inputLayoutComment.error = null;
        }

        return isValid;
    }

    /**
     * Maps both a null editable and an empty string to null, so callers only check for null.
     */
    private fun getComment(): String?{
        val comment = binding.comment.text;

        return if (comment != null){
            val commentString = comment.toString();
            if (commentString.isNotEmpty()) commentString else null;
        } else {
            null
        }
    }

    /**
     * Builds categoryContainer toggles from a JSON array stored in preferences under
     * "satisfaction", each element an object with "id" and "name"; an empty stored string adds
     * nothing.
     */
    private fun loadSatisfactionReasons(){
        val reasons = PrefsHelper.getString(context, "satisfaction", "")!!

        if (reasons.isNotEmpty()){
            try {
                val reasonsJsonArray = JSONArray(reasons);

                if (reasonsJsonArray.length() > 0){
                    for (i in 0 until reasonsJsonArray.length()) {
                        val reasonObject = reasonsJsonArray.getJSONObject(i)

                        // getString throws JSONException when a key is missing; the catch below
                        // ends the loop there, and toggles already added stay.
                        val id = reasonObject.getString("id")
                        val name = reasonObject.getString("name")

                        val itemBinding = RatingSatisfactionItemBinding.inflate(layoutInflater)

                        val toggleButton = itemBinding.toggleItem

                        // textOn, textOff and text all get the same name so the label stays fixed
                        // whether checked or not.
                        toggleButton.textOff = name
                        toggleButton.textOn = name
                        toggleButton.text = name
                        // The id is kept in the tag, which getSelectedReasons reads back at submit
                        // time.
                        toggleButton.tag = id

                        // Checking any of these toggles hides the category error through
                        // hideCommentError.
                        toggleButton.setOnCheckedChangeListener { _, isChecked -> hideCommentError(isChecked)}

                        binding.categoryContainer.addView(itemBinding.root)
                    }
                }
            } catch (e: JSONException){
                e.printStackTrace()
            }
        }
    }

    /**
     * Replaces the commentContainer toggles with the reasons from the GOOD or BAD asset and
     * records the chosen set in satisfaction. It leaves the comment text alone; the seek listener
     * clears that before calling here.
     */
    private fun updateReasons(satisfactionType: Satisfaction){
        satisfaction = satisfactionType

        // Clearing first keeps repeated calls from stacking two sets of toggles.
        binding.commentContainer.removeAllViews()

        // create listener for toggle button
        fun toggleButtonListener(toggleButton: ToggleButton) = CompoundButton.OnCheckedChangeListener{
            // Checking a toggle appends its name plus ", " to the comment and unchecking removes
            // that text, e.g. checking "A" then "B" gives "A, B, " and unchecking "A" leaves "B,
            // ". The toggle labelled "Lain-Lain" never edits the comment.
            _, isChecked ->
            if (toggleButton.text != "Lain-Lain"){
                if (isChecked){
                    binding.comment.append("${toggleButton.text}, ");
                } else {
                    val comment = binding.comment.text.toString()
                    // replace drops every occurrence of "name, ", including one the user typed by
                    // hand.
                    val newComment = comment.replace("${toggleButton.text}, ", "")
                    binding.comment.setText(newComment)
                }
            }
        }

        // GOOD and BAD read different asset files; with no context the safe call yields null,
        // which the blank check below skips.
        val reasons: String? = if (satisfactionType == Satisfaction.GOOD) {
            context?.readJsonAsset("nice/toti_share_cover.json")
        } else {
            context?.readJsonAsset("nice/toti_share_cover_comment.json")
        };

        if (reasons != null && !reasons.isBlank()){
            try {
                val reasonsJsonArray = JSONArray(reasons);

                if (reasonsJsonArray.length() > 0) {
                    for (i in 0 until reasonsJsonArray.length()) {
                        val reasonObject = reasonsJsonArray.getJSONObject(i)

                        val id = reasonObject.getString("id")
                        val name = reasonObject.getString("name")

                        val itemBinding = RatingSatisfactionItemBinding.inflate(layoutInflater)

                        val toggleButton = itemBinding.toggleItem

                        toggleButton.textOff = name
                        toggleButton.textOn = name
                        toggleButton.text = name
                        toggleButton.tag = id

                        // Each toggle gets its own listener instance because the listener reads
                        // that toggle's text.
                        toggleButton.setOnCheckedChangeListener(toggleButtonListener(toggleButton))

                        binding.commentContainer.addView(itemBinding.root)
                    }
                }
            } catch (e: JSONException){
                e.printStackTrace()
            }
        }

    }

    /**
     * GOOD covers ratings 8 to 10 and BAD ratings 1 to 7, per the threshold in the seek bar
     * listener.
     */
    enum class Satisfaction {
        GOOD,
        BAD
    }

    /**
     * Building through newInstance stores the four values in arguments, where onCreate reads them
     * back.
     */
    companion object Factory{
        fun newInstance(appAlias: String?, appId: String?, ticketNumber: String?, siteId: String?): ShareCoverDialogFragment{
            val fragment = ShareCoverDialogFragment()
            val args: Bundle = Bundle()

            args.putString("ticket_number", ticketNumber);
            args.putString("site_id", siteId);

            args.putString("app_alias", appAlias);
            args.putString("app_id", appId);

            fragment.arguments = args

            return fragment;
        }
    }

    /**
     * Sends the rating and final comment; it is called only after validateComment, since a null
     * comment would be passed through unchanged.
     */
    private fun submitRating(){
        // The rating is parsed from the tooltip text, which the seek listener keeps at progress +
        // 1 and setupBottomSheet starts at "8"; non-numeric text throws NumberFormatException.
        val rating: Int = binding.tooltipText.text.toString().toInt();
        var comment = getComment();
        // Ids of checked categoryContainer toggles joined with ", "; empty when none is checked.
        val selectedCategories = getSelectedReasons().joinToString(", ")

        // The join depends on how the comment ends. With ids "X, Y": "A, B, " (left by
        // commentContainer toggles) becomes "A, B, X, Y"; "Nice," becomes "Nice, Puas dalam hal X,
        // Y"; "Nice" becomes "Nice, Puas dalam hal X, Y".
        if (comment != null && comment.length > 1){
            if (comment.takeLast(1) == ","){
                comment += " Puas dalam hal $selectedCategories"
            } else if (comment.takeLast(2) == ", "){
                comment += selectedCategories
            } else {
                comment += ", Puas dalam hal $selectedCategories"
            }
        } else if (comment != null) {
            // A one-character comment skips the suffix checks and always gets ", Puas dalam hal "
            // plus the ids.
            comment += ", Puas dalam hal $selectedCategories"
        }

        val params = ApiClient.buildCommonParams(context)

        params.put("key", "toti_submit_rating")
        params.put("application_id", appId)
        params.put("app_name", appAlias)
        params.put("ticket_id", ticketNumber)
        params.put("rating", rating)
        params.put("comment", comment)

        // Requires the host to be a LegacyBaseActivity for showMessage and showEmptyState; any
        // other host makes this cast throw ClassCastException.
        val hostActivity = context as LegacyBaseActivity

        ApiClient.getRequest("get_general_apps_data.json", params, object : LoadingResponseHandler(null) {
            // Shows the please-wait message when the request starts; both outcome callbacks end it
            // with showEmptyState.
            override fun onStart() {
                super.onStart()
                hostActivity.showMessage(hostActivity.getString(StringResourceIds.text_please_wait));
            }

            override fun onSuccess(
                statusCode: Int,
                headers: Array<out Header>,
                responseBody: ByteArray
            ) {
                val context: Context? = hostActivity;

                val responseString = String(responseBody, Charsets.UTF_8)

                // The response bytes are decoded as UTF-8 and handed to ResponseParser, whose
                // result may be null.
                val response: JSONObject? = ResponseParser.parseResponse(context, responseString);

                Log.d("SUBMIT_RATING", response.toString())

                // Only a present, non-null "result" counts as success, which shows the success
                // notification and dismisses the dialog. Any other response leaves the dialog open
                // with no notification, though showEmptyState still runs.
                if (response != null && response.has("result") && !response.isNull("result")){
                    try {
                        UiUtils.showNotification(
                            context,
                            hostActivity.getString(StringResourceIds.alert_title_success),
                            "success_notification",
                            "Successfully share cover"
                        );

                        dialog?.dismiss()
                    } catch (e: JSONException){
                        e.printStackTrace();
                        UiUtils.showNotification(
                            context,
                            hostActivity.getString(StringResourceIds.alert_title_error),
                            "error_notification",
                            "Failed to share cover"
                        );
                    }

                }

                (context as LegacyBaseActivity).showEmptyState();
            }

            override fun onFailure(
                statusCode: Int,
                headers: Array<out Header>?,
                responseBody: ByteArray?,
                error: Throwable?
            ) {
                // super runs first so LoadingResponseHandler does its own failure handling before
                // the empty state and the error notification.
                super.onFailure(statusCode, headers, responseBody, error)

                val context: Context? = hostActivity;

                (context as LegacyBaseActivity).showEmptyState();

                UiUtils.showNotification(
                    context,
                    hostActivity.getString(StringResourceIds.alert_title_error),
                    "error_notification",
                    "Failed to share cover"
                );
            }

        })
    }

    /**
     * Uses the bottom sheet style and defers all sheet setup to the show listener, so findViewById
     * runs on a dialog that is already showing the fragment's view.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(
            requireContext(),
            StyleResources.BottomSheetStyle
        )

        dialog.setOnShowListener { di ->
            setupBottomSheet(di)
        }

        return dialog
    }

    @SuppressLint("SetTextI18n")
    private fun setupBottomSheet(dialogInterface: DialogInterface) {
        // The cast holds because onCreateDialog builds a BottomSheetDialog.
        val bottomSheet = dialogInterface as BottomSheetDialog

        val layoutContainer = bottomSheet.findViewById<NestedScrollView>(ViewIds.content_scroll_view);

        // Get the bottom sheet view
        val sheet: FrameLayout? =
            bottomSheet.findViewById<FrameLayout>(R_Ids.design_bottom_sheet)

        // Opens fully expanded; skipCollapsed makes a downward drag hide the sheet instead of
        // stopping at the peek height, which relies on hideable being true.
        sheet?.let { bottomSheet ->
            val behavior: BottomSheetBehavior<FrameLayout> =
                BottomSheetBehavior.from(bottomSheet)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)

            behavior.setSkipCollapsed(true)
            behavior.setHideable(true)
        }

        layoutContainer?.scrollTo(0, 0)   // reset scroll

        // Rating Seekbar and Tooltip
        val seekBar = bottomSheet.findViewById<SeekBar>(ViewIds.rating_seekbar)
        val tooltipLayout = bottomSheet.findViewById<FrameLayout>(ViewIds.rating_tooltip)
        val tooltipText = bottomSheet.findViewById<TextView>(ViewIds.tooltip_text)
        val emoteImage = bottomSheet.findViewById<ImageView>(ViewIds.rating_emote)

        // Seek bar wiring runs only when all four views are found; otherwise the tooltip keeps
        // whatever text the layout gives it.
        if (seekBar != null && tooltipLayout != null && tooltipText != null && emoteImage != null){
            // get and save emote drawable
            val emote1 = loadDrawableForFragment(this, DrawableResources.emote_rating_1)
            val emote2 = loadDrawableForFragment(this, DrawableResources.emote_rating_2)
            val emote3 = loadDrawableForFragment(this, DrawableResources.emote_rating_3)
            val emote4 = loadDrawableForFragment(this, DrawableResources.emote_rating_4)
            val emote5 = loadDrawableForFragment(this, DrawableResources.emote_rating_5)
            val emote6 = loadDrawableForFragment(this, DrawableResources.emote_rating_6)
            val emote7 = loadDrawableForFragment(this, DrawableResources.emote_rating_7)
            val emote8 = loadDrawableForFragment(this, DrawableResources.emote_rating_8)
            val emote9 = loadDrawableForFragment(this, DrawableResources.emote_rating_9)
            val emote10 = loadDrawableForFragment(this, DrawableResources.emote_rating_10)

            // Start position, padding and tooltip width are read once here and reused by every
            // reposition below.
            val startX = seekBar.x

            val startPadding = seekBar.paddingStart

            val tooltipWidth = tooltipLayout.width

            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // The rating is progress + 1, so progress 7 shows rating 8.
                    val rating = progress + 1;

                    tooltipText.text = rating.toString();

                    // Move tooltip with thumb
                    val thumbBounds = seekBar.thumb.bounds
                    // Centers the tooltip on the thumb's left edge: with x 16, padding 24, thumb
                    // left 100 and width 40, x = 16 + 24 + 100 - 20 = 120; the halving is integer
                    // division.
                    tooltipLayout.x = startX + startPadding + thumbBounds.left - (tooltipWidth / 2)

                    var emoteDrawable: Drawable? = null;
                    var color: Int = 0;

                    // Each rating N from 1 to 10 picks emoteN and ant_rating_N; other values leave
                    // emoteDrawable null, so the image is left unchanged.
                    when (rating) {
                        0 -> {
                            emoteDrawable = emote1;
                            color = ColorRes.black;
                        }

                        1 -> {
                            emoteDrawable = emote1;
                            color = ColorRes.ant_rating_1;
                        }

                        2 -> {
                            emoteDrawable = emote2;
                            color = ColorRes.ant_rating_2;
                        }

                        3 -> {
                            emoteDrawable = emote3;
                            color = ColorRes.ant_rating_3;
                        }

                        4 -> {
                            emoteDrawable = emote4;
                            color = ColorRes.ant_rating_4;
                        }

                        5 -> {
                            emoteDrawable = emote5;
                            color = ColorRes.ant_rating_5;
                        }

                        6 -> {
                            emoteDrawable = emote6;
                            color = ColorRes.ant_rating_6;
                        }

                        7 -> {
                            emoteDrawable = emote7;
                            color = ColorRes.ant_rating_7;
                        }

                        8 -> {
                            emoteDrawable = emote8;
                            color = ColorRes.ant_rating_8;
                        }

                        9 -> {
                            emoteDrawable = emote9;
                            color = ColorRes.ant_rating_9;
                        }

                        10 -> {
                            emoteDrawable = emote10;
                            color = ColorRes.ant_rating_10;
                        }
                    }

                    // Dropping below 8 while GOOD reasons are shown, or reaching 8 or more while
                    // BAD ones are, sets the title, clears the comment and rebuilds the toggles;
                    // moves within one side, e.g. 9 to 10, keep the typed comment.
                    if (rating < 8) {
                        if (satisfaction == Satisfaction.GOOD){
                            binding.titleSatisfaction.text = "Dalam hal apa Anda merasa tidak puas?"

                            binding.comment.setText("")

                            updateReasons(Satisfaction.BAD)
                        }
                    } else {
                        if (satisfaction == Satisfaction.BAD){
                            binding.titleSatisfaction.text = "Dalam hal apa Anda merasa puas?"

                            binding.comment.setText("")

                            updateReasons(Satisfaction.GOOD)
                        }
                    }

                    if (emoteDrawable != null){
                        emoteImage.setImageDrawable(emoteDrawable)
                        ImageViewCompat.setImageTintList(
                            emoteImage,
                            ColorStateList.valueOf(ContextCompat.getColor(context!!, color))
                        )
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })

            // Starts at progress 7, rating 8, on the GOOD side to match the reasons built in
            // onCreateView; the tooltip text is set directly because the listener fires only if
            // the progress actually changes.
            seekBar.progress = 7;
            tooltipText.text = "8";

            val thumbBounds = seekBar.thumb.bounds
            tooltipLayout.x = startX + startPadding + thumbBounds.left - (tooltipWidth / 2)

            // Repeats the placement on every global layout pass so the tooltip follows the thumb
            // bounds after any layout change.
            seekBar.viewTreeObserver.addOnGlobalLayoutListener {
                val thumbBounds = seekBar.thumb.bounds
                tooltipLayout.x = startX + startPadding + thumbBounds.left - (tooltipWidth / 2)
            }
        }

        // Submit Button
        val submitButton = bottomSheet.findViewById<LinearLayout>(ViewIds.submit_button)

        // Clicks are disabled for 500 ms after each tap, then validation gates submitRating, so an
        // empty comment shows an error and sends nothing.
        if (submitButton != null){
            submitButton.setOnClickListener { view -> run {
                // prevent back to back click
                submitButton.isClickable = false

                // re-enable clickable after 500ms
                submitButton.postDelayed({ submitButton.isClickable = true }, 500)

                if (validateComment()) {
                    submitRating();
                }
            }}
        }
    }

    /**
     * Hides and empties categoryError when a toggle becomes checked; unchecking leaves it as it
     * is.
     */
    private fun hideCommentError(isChecked: Boolean){
        val error = binding.categoryError;

        if (error.visibility == View.VISIBLE && isChecked){
            error.visibility = View.GONE
            error.text = ""
        }
    }

    /**
     * Reads the four values stored by newInstance; without arguments they stay null and the header
     * labels show nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);

        if (arguments != null){
            appAlias = requireArguments().getString("app_alias");
            appId = requireArguments().getString("app_id");

            ticketNumber = requireArguments().getString("ticket_number");
            siteId = requireArguments().getString("site_id");
        }
    }

    /**
     * Inflates the layout, fills the ticket and site labels, then builds both toggle rows; it
     * relies on onCreate having already set the argument fields.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ShareCoverDialogBinding.inflate(inflater, container, false);

        binding.ticketNumber.text = ticketNumber;
        binding.siteId.text = siteId;

        // categoryContainer gets the preference reasons once, while commentContainer starts with
        // the GOOD asset reasons to match the default satisfaction and the initial rating of 8.
        loadSatisfactionReasons();
        updateReasons(Satisfaction.GOOD)

        return binding.root;
    }
}
