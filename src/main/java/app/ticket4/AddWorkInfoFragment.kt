/*
 * Shows a bottom-sheet form that adds a work-info entry to a ticket. onCreate reads the ticket
 * from the arguments. Once the view exists, it fetches the work-info types for that ticket's type
 * and subtype. Tapping the field opens SelectionSheet with those types; the pick fills the field
 * and stores the type's id. Submit sends the ticket type, key, chosen type id and note text: a
 * true result publishes a "refresh_data" fragment result, while a false or missing result, or a
 * JSON error, shows an error dialog; the sheet closes once the request finishes, whatever the
 * outcome.
 */
package app.ticket4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import cz.msebera.android.httpclient.Header
import app.base2.BaseActivity as LegacyBaseActivity
import id.mit.ineom.m.android.R
import id.mit.ineom.m.android.model.CommonSelectionItem
import id.mit.ineom.m.android.model.Ticket
import id.mit.ineom.android.obj.LoadingResponseHandler
import api.json.ApiClient
import api.json.ResponseParser
import org.json.JSONException
import app.ui.sheet.BaseFormBottomSheet
import app.ui.binding2.AddWorkInfoBinding
import app.dialog.showErrorActivityBuilder

class AddWorkInfoFragment : BaseFormBottomSheet<AddWorkInfoBinding>()
{
    /**
     * Read from the arguments in onCreate and may be null; then the number label gets null and the
     * type list request carries no ticket params.
     */
    private var ticket: Ticket? = null
    /**
     * Only loadWorkInfoTypes fills this list, and it appends without clearing; the picker ignores
     * taps while it is empty.
     */
    private var workInfoTypes: ArrayList<CommonSelectionItem> = arrayListOf()
    /**
     * Stays -1 until a type is picked, and submit sends whatever value it holds.
     */
    private var selectedTypeId = -1

    // Host activity, cast once on first access
    private val activityLazy = lazy { requireContext() as LegacyBaseActivity }

    override fun inflateContent(
        root: ViewGroup,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = AddWorkInfoBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, so the ticket is ready when the view and the type request use
        // it.
        ticket = arguments?.getParcelable<Ticket>("ticket")
    }

    override val title: String
        get() = "Add Work Info"
    override fun onSubmitClicked() = submitWorkInfo()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The request is asynchronous, so early taps on the field do nothing until the response
        // fills workInfoTypes.
        loadWorkInfoTypes()
        setSubmitText(getString(R.string.alert_button_update))

        with(bindingNonNull) {
            ticketNumber.text = ticket?.number
            workInfo.setOnClickListener { showTypePicker() }
            workInfoContainer.setEndIconOnClickListener { showTypePicker() }
        }
    }

    /**
     * Adds taskType and taskSubType to the common params only when a ticket exists, then fills
     * workInfoTypes from the "result" array of the response.
     */
    private fun loadWorkInfoTypes() {
        val params = ApiClient.buildCommonParams(requireContext())
        ticket?.let {
            params.add("taskType", it.type)
            params.add("taskSubType", it.subType)
        }

        ApiClient.get("get_workinfolist.json", params,
            object: LoadingResponseHandler(requireContext() as LegacyBaseActivity) {
                override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray) {
                    val response = String(responseBody)
                    val responseJson = ResponseParser.parseResponse(requireContext(), response)
                    try {
                        // A null parse result or a missing "result" key leaves the list empty and
                        // shows no error.
                        if (responseJson != null && responseJson.has("result")) {
                            val jsonArray = responseJson.getJSONArray("result")
                            val count = jsonArray.length()
                            for (i in 0 until count) {
                                val jsonObject = jsonArray.getJSONObject(i)
                                // The id is read as an int and stored as a string; showTypePicker
                                // parses it back with toInt.
                                val id = jsonObject.getInt("workinfostatus_id").toString()
                                val name = jsonObject.getString("workinfostatus_code")
                                val title = jsonObject.getString("workinfostatus_name")

                                val item = CommonSelectionItem(id, name, title)
                                workInfoTypes.add(item)
                            }
                        }
                    } catch (e: JSONException) {
                        // A malformed element stops the loop, but the items added before it stay
                        // in the list.
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    private fun submitWorkInfo() {
        val params = ApiClient.buildCommonParams(requireContext())
        params.add("taskType", ticket?.type)
        params.add("taskKey", ticket?.id)
        // -1 when nothing was picked.
        params.add("workInfoTypeId", selectedTypeId.toString())
        params.add("workInfoNotes", bindingNonNull.noteChange.text.toString())

        ApiClient.get("add_work_info.json", params,
            object: LoadingResponseHandler(legacyActivity) {
                override fun onFinish() {
                    super.onFinish()
                    // Closes this form after the base handler's finish step, on success and on
                    // failure alike.
                    this@AddWorkInfoFragment.dialog?.dismiss()
                }

                override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray) {
                    val response = String(responseBody)
                    // If parsing yields null, no refresh is sent and no error is shown here.
                    ResponseParser.parseResponse(requireContext(), response)?.let { json ->
                        if (json.has("result")) {
                            try {
                                // A "result" that cannot be read as a boolean throws and ends in
                                // the catch below, which also shows the error.
                                if (json.getBoolean("result")) {
                                    // Tell the caller to reload its data
                                    this@AddWorkInfoFragment.setFragmentResult(
                                        "refresh_data",
                                        bundleOf("" to true)
                                    )
                                } else {
                                    showErrorMessage()
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                                showErrorMessage()
                            }
                        } else {
                            showErrorMessage()
                        }
                    }
                }
            }
        )
    }

    private fun showErrorMessage() {
        // Uses the host activity's error dialog with the fixed request-failed text.
        legacyActivity.showErrorActivityBuilder({
                message = getString(R.string.text_request_failed_1)
            })
    }

    private fun showTypePicker() {
        if (workInfoTypes.isEmpty()) return

        // The items travel through the new sheet's arguments; the callback is set directly on that
        // instance.
        val sheet = SelectionSheet.newInstance(workInfoTypes).apply {
                setCallback {
                    this@AddWorkInfoFragment.bindingNonNull.workInfo.setText(it.itemName)
                    // Ids come from integers in loadWorkInfoTypes, so toInt can parse them back.
                    selectedTypeId = it.itemId.toInt()
                }
            }

        sheet.show(legacyActivity.supportFragmentManager, sheet.tag)
    }

    private val legacyActivity: LegacyBaseActivity
        get() = activityLazy.value

    companion object {

        /**
         * Stores the ticket, which may be null, under "ticket", the key onCreate reads.
         */
        fun newInstance(ticket: Ticket?) = AddWorkInfoFragment().apply {
            arguments = Bundle().apply { putParcelable("ticket", ticket) }
        }
    }
}
