/*
 * Collects a feedback note in a bottom sheet and sends it to the server with an application id, an
 * alias and any extra key-value pairs passed in. `create` packs these into the arguments, and
 * `onCreate` reads them back into the fields. When no alias was given, `onViewCreated` fills a
 * spinner with enabled apps, and picking one overwrites the id and alias that `submitFeedback`
 * later sends. Submitting goes through `validateAndSubmit`, which rejects blank text with a field
 * error that the text watcher clears once the user types. The response handler shows a wait
 * message, then either a success notification that closes the sheet or an error notification.
 */
package app.asset.picker

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.model4.AppItem
import app.model4.Application2
import app.model4.KeyValuePair
import app.ui.binding2.DialogShowNoteBinding
import app.ui.sheet.BaseFormBottomSheet
import api.json.ApiClient
import api.json.ResponseParser
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.m.android.LayoutIds
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.db.helper.RealmHelper
import app.base2.BaseActivity as LegacyBaseActivity
import id.mit.ineom.mobile.android.util.UiUtils
import org.json.JSONException
import app.discuss.setGone
import app.discuss.setVisible

/**
 * FeedbackFragment — bottom sheet for submitting app feedback.
 */
class FeedbackFragment : BaseFormBottomSheet<DialogShowNoteBinding>() {

    companion object {
        /**
         * The bundle keys here must match the ones `onCreate` reads; any argument may be null, and
         * a null alias later switches the sheet into app-picking mode.
         */
        fun create(
            params: ArrayList<KeyValuePair>?,
            applicationId: String?,
            appAlias: String?
        ): FeedbackFragment {
            val b = Bundle()
            b.putString("app_id", applicationId)
            b.putString("app_alias", appAlias)
            b.putParcelableArrayList("params", params)
            val fragment = FeedbackFragment()
            fragment.arguments = b
            return fragment
        }
    }

    /**
     * Extra pairs appended to the request after the fixed fields; null means nothing is added.
     */
    private var params: ArrayList<KeyValuePair>? = null
    private var applicationId: String? = null
    private var appAlias: String? = null

    override fun inflateContent(root: ViewGroup,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DialogShowNoteBinding {
        return DialogShowNoteBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments all three fields stay null, so the view shows the app spinner.
        if (arguments != null) {
            params        = arguments?.getParcelableArrayList("params")
            applicationId = arguments?.getString("app_id")
            appAlias      = arguments?.getString("app_alias")
        }
    }

    override fun onSubmitClicked() { validateAndSubmit() }

    /**
     * Offers a leading "General" choice with id -1, followed by enabled `Application2` rows sorted
     * by `appName`. Picking "General" sends application_id "-1" and app_name "General".
     */
    private fun loadAppChoices() {
        val appChoices = ArrayList<AppItem>()
        RealmHelper(context).realm
            .where(Application2::class.java)
            .equalTo("appEnabled", true)
            .sort("appName")
            .findAll()
            .let { appList: Iterable<Application2> ->
                appChoices.add(AppItem(-1, "General", "General"))
                for (app2 in appList) {
                    val id    = app2.id
                    val name  = app2.name
                    val alias = app2.alias
                    appChoices.add(AppItem(id, name, alias))
                }
            }
        val spinnerAdapter: ArrayAdapter<AppItem> = ArrayAdapter(
            bindingNonNull.spinner.context,
            LayoutIds.spinner_layout_cluster_dropdown_item,
            appChoices)
        bindingNonNull.spinner.setAdapter(spinnerAdapter)
        // The picked app is the one the feedback is sent for.
        bindingNonNull.spinner.setOnItemClickListener { _, _, position, _ ->
            spinnerAdapter.getItem(position)?.let {
                // The numeric id is stored as text because the request sends `applicationId` as a
                // string, for example 42 becomes "42".
                applicationId = it.appId.toString()
                appAlias      = it.appAlias
            }
        }
    }

    private fun submitFeedback(feedback: String?) {
        val choicePairs = ApiClient.buildCommonParams(context)
        choicePairs.put("key", "submit_feedback")
        choicePairs.put("application_id", applicationId)
        choicePairs.put("app_name", appAlias)
        choicePairs.put("note", feedback)

        if (params != null) {
            // Pairs are put after the command and fixed fields. A pair literally named "key" is
            // sent as "key2", so ("key", "x") arrives as key2=x and the submit_feedback command is
            // kept.
            for (pair in params!!) {
                // "key" is already taken by the command name
                choicePairs.put(if (pair.getKey() != "key") pair.getKey() else "key2", pair.getValue())
            }
        }

        // The handler below uses the hosting activity for the wait message, the strings and
        // `showEmptyState`.
        val host = context as LegacyBaseActivity
        ApiClient.getRequest("get_general_apps_data.json", choicePairs, object : LoadingResponseHandler(null) {
            override fun onStart() {
                super.onStart()
                host.showMessage(host.getString(StringResourceIds.text_please_wait))
            }

            override fun onSuccess(statusCode: Int, headers: Array<Header>, response: ByteArray) {
                val jsonResult = ResponseParser.parseResponse(host, String(response, Charsets.UTF_8))
                // A response without a non-null "result" shows no notification and leaves the
                // sheet open; only `showEmptyState` runs.
                if (jsonResult != null && jsonResult.has("result") && !jsonResult.isNull("result")) {
                    try {
                        UiUtils.showNotification(host, host.getString(StringResourceIds.alert_title_success),
                            "success_notification", "Feedback submitted successfully")
                        dialog?.dismiss()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        UiUtils.showNotification(host, host.getString(StringResourceIds.alert_title_error),
                            "error_notification", "Failed to submit feedback")
                    }
                }
                // This runs for every successful HTTP response, whether or not a result came back,
                // just as `onFailure` calls it.
                host.showEmptyState()
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>?, errorResponse: ByteArray?, e: Throwable?) {
                super.onFailure(statusCode, headers, errorResponse, e)
                host.showEmptyState()
                UiUtils.showNotification(host, host.getString(StringResourceIds.alert_title_error),
                    "error_notification", "Failed to submit feedback")
            }
        })
    }

    private fun validateAndSubmit() {
        // Trimming makes whitespace-only input count as blank, and the trimmed text is what gets
        // sent as "note".
        val feedback = bindingNonNull.inputFeedback.text.toString().trim()
        if (feedback.isBlank()) {
            bindingNonNull.inputLayoutFeedback.error = getString(StringResourceIds.error_field_required)
            return
        }
        submitFeedback(feedback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null alias means no target app was supplied. The picker and history container are
        // shown, and the spinner choice sets the target. Otherwise the values from `create` are
        // used unchanged.
        if (appAlias == null) {
            bindingNonNull.groupSpinner.setVisible()
            bindingNonNull.historyContainer.setVisible()
            loadAppChoices()
        } else {
            bindingNonNull.groupSpinner.setGone()
        }
        bindingNonNull.inputFeedback.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // The error is cleared only when there is text and an error is actually showing,
                // so typing normally does not touch the layout.
                if (editable.toString().isNotEmpty()) {
                    val error = bindingNonNull.inputLayoutFeedback.error
                    if (error != null && !error.isBlank()) {
                        bindingNonNull.inputLayoutFeedback.error = null
                        bindingNonNull.inputLayoutFeedback.isErrorEnabled = false
                    }
                }
            }
        })
    }
}
