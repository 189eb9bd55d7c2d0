/*
 * Shows a bottom-sheet form that escalates a ticket to another role and user. When the view is
 * created it requests the escalation list for the ticket passed in the arguments and fills the
 * role choices from the response. Each role pick rebuilds the user choices from that role's
 * options. Submitting sends the ticket id with the chosen role and user ids; a true "success" flag
 * posts a "refresh_data" fragment result and closes the sheet, and any other outcome shows a
 * generic request-failed error. The picker callbacks and the submit request share the selection
 * fields.
 */
package app.ticket4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.dialog.showErrorActivityBuilder
import app.dialog.showSuccessMessage
import app.ui.binding2.MyTaskRedispatchLayoutBinding
import app.ui.sheet.BaseFormBottomSheet
import api.json.ApiClient
import api.json.ResponseParser
import com.google.gson.Gson
import cz.msebera.android.httpclient.Header
import id.mit.ineom.m.android.StringResourceIds
import app.base2.BaseActivity as LegacyBaseActivity
import id.mit.ineom.m.android.model.CommonSelectionItem
import id.mit.ineom.m.android.model.Ticket
import id.mit.ineom.android.obj.LoadingResponseHandler
import org.json.JSONException

class EscalateFragment : BaseFormBottomSheet<MyTaskRedispatchLayoutBinding>() {

    private var ticket: Ticket? = null

    /**
     * Casts the context on first use, after the fragment is attached; a host that is not a
     * LegacyBaseActivity makes this throw ClassCastException.
     */
    private val hostActivity: LegacyBaseActivity by lazy {
        requireContext() as LegacyBaseActivity
    }

    /**
     * A value of -1 means nothing is chosen yet. submitEscalation sends these ids as text whatever
     * they hold, so an unpicked field goes out as "-1".
     */
    private var selectedRoleId = -1
    private var selectedUserId = -1

    /**
     * Keeps the full role objects so showRolePicker can look up a role's user options. roleItems
     * and userItems are only the display lists handed to SelectionSheet.
     */
    private var roles = ArrayList<RedispatchRole>()
    private var roleItems = ArrayList<CommonSelectionItem>()
    private var userItems = ArrayList<CommonSelectionItem>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the key written by newInstance; the ticket stays null if the arguments lack it.
        ticket = arguments?.getParcelable("ticket")
    }

    override fun inflateContent(
        root: ViewGroup,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): MyTaskRedispatchLayoutBinding {
        return MyTaskRedispatchLayoutBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts the request before the listeners are wired. Until it succeeds, both pickers
        // return early because their item lists are empty.
        loadEscalateList()

        setSubmitText(getString(StringResourceIds.alert_button_update))

        bindingNonNull.apply {

            ticketNumber.setText(ticket?.number)

            roleInput.apply {
                setOnClickListener {
                    showRolePicker()
                }
            }

            roleContainer.apply {
                setEndIconOnClickListener {
                    showRolePicker()
                }
            }

            userInput.apply {
                setOnClickListener {
                    showUserPicker()
                }
            }

            userContainer.apply {
                setEndIconOnClickListener {
                    showUserPicker()
                }
            }

        }
    }

    override val title: String
        get() {
            return "Escalate"
        }

    private fun loadEscalateList() {
        val params = ApiClient.buildCommonParams(requireContext())
        // Copies the mutable property into a local so the null check smart-casts it.
        val ticket = ticket
        if (ticket != null) {
            params.put("taskKey", ticket.id)
        }
        ApiClient.getRequest("escalate_list.json", params, object : LoadingResponseHandler(hostActivity) {
            override fun onSuccess(
                statusCode: Int,
                headers: Array<out Header>?,
                responseBody: ByteArray
            ) {
                val returnString = responseBody.toString(Charsets.UTF_8)
                val response = ResponseParser.parseResponseWithHandler(requireContext(), returnString)
                if (response != null) {
                    // Turns the parsed response back into JSON text and maps it with Gson onto
                    // RedispatchList.
                    val redispatch = Gson().fromJson(response.toString(), RedispatchList::class.java)
                    val roles = redispatch.roles
                    if (roles != null) {
                        this@EscalateFragment.roles = roles
                        for (role in roles) {
                            // Each role becomes a selection item whose id is roleId as text, which
                            // showRolePicker parses back with toInt. roleName serves as both
                            // labels.
                            roleItems.add(
                                CommonSelectionItem(
                                    role.roleId.toString(),
                                    role.roleName,
                                    role.roleName
                                )
                            )
                        }
                    }
                }
            }

            override fun onFailure(
                statusCode: Int,
                headers: Array<out Header>?,
                responseBody: ByteArray?,
                error: Throwable
            ) {
                // On failure the role list stays empty, so the pickers do nothing.
                showRequestError()
            }

        })
    }

    override fun onSubmitClicked() {
        submitEscalation()
    }

    private fun submitEscalation() {
        val params = ApiClient.buildCommonParams(requireContext())
        params.add("taskKey", ticket?.id)
        params.add("target_user", selectedUserId.toString())
        params.add("target_role", selectedRoleId.toString())

        ApiClient.getRequest("escalate_task2.json", params, object : LoadingResponseHandler(hostActivity) {
            // Runs after either outcome, so the sheet's dialog closes on failure as well as on
            // success.
            override fun onFinish() {
                super.onFinish()
                dialog?.dismiss()
            }

            override fun onSuccess(
                statusCode: Int,
                headers: Array<out Header?>?,
                responseBody: ByteArray
            ) {
                val returnString = responseBody.toString(Charsets.UTF_8)
                val response = ResponseParser.parseResponseWithHandler(requireContext(), returnString)
                if (response != null) {
                    // A missing "success" key, a false value or a JSONException all end in the
                    // same request-failed error.
                    if (response.has("success")) {
                        try {
                            val success = response.getBoolean("success")
                            val message = response.optString("message")
                            if (success) {
                                if (message != null) {
                                    hostActivity.showSuccessMessage({
                                        this.message = message
                                    })
                                }
                                // The host must listen for the "refresh_data" request key to
                                // reload after a successful escalation.
                                setFragmentResult("refresh_data", bundleOf("" to true))
                                dismiss()
                            } else {
                                showRequestError()
                            }
                        } catch (_: JSONException) {
                            showRequestError()
                        }
                    } else {
                        showRequestError()
                    }
                }
            }

            override fun onFailure(
                statusCode: Int,
                headers: Array<out Header?>?,
                responseBody: ByteArray?,
                error: Throwable
            ) {
                showRequestError()
            }
        })
    }

    /**
     * All request errors, including failures during loading and submitting, share this one
     * message.
     */
    private fun showRequestError() {
        hostActivity.showErrorActivityBuilder({
            message = getString(StringResourceIds.text_request_failed_1)
        })
    }

    private fun showRolePicker() {
        // Returns early until loadEscalateList has filled the roles.
        if (roleItems.isEmpty() == true) {
            return
        }

        SelectionSheet.newInstance(roleItems).apply {
            setCallback {
                val role = it.itemId.toInt()
                // Users belong to a role, so a new role clears the chosen user. For example, with
                // role 3 and user 12 chosen, picking role 5 sets selectedUserId to -1, blanks the
                // user field and rebuilds userItems from role 5's options. Picking role 3 again
                // keeps user 12, but the list is still rebuilt.
                if (selectedRoleId != role) {
                    selectedUserId = -1
                    bindingNonNull.userInput.setText("")
                    selectedRoleId = role
                    bindingNonNull.roleInput.setText(it.itemName)
                }
                val currentRole = roles.firstOrNull { it.roleId == role }
                userItems.clear()
                currentRole?.options?.apply {
                    for (item in this) {
                        // Uses the user id as text for the item id, userName as the name and
                        // fullName as the second label.
                        userItems.add(CommonSelectionItem(item.id.toString(), item.userName, item.fullName))
                    }
                }
            }
            show(hostActivity.supportFragmentManager, tag)
        }
    }

    private fun showUserPicker() {
        if (userItems.isEmpty() == true) {
            return
        }

        SelectionSheet.newInstance(userItems).apply {
            setCallback {
                bindingNonNull.userInput.setText(it.itemName)
                // Parses the item id back to an Int; it came from item.id.toString() when
                // userItems was built in showRolePicker.
                selectedUserId = it.itemId.toInt()
            }
            show(hostActivity.supportFragmentManager, tag)
        }
    }

    companion object Factory {
        /**
         * Stores the ticket under "ticket", the key that onCreate reads.
         */
        fun newInstance(ticket: Ticket): EscalateFragment {
            val fragment = EscalateFragment()
            val bundle = Bundle()
            bundle.putParcelable("ticket", ticket)
            fragment.arguments = bundle
            return fragment
        }
    }
}
