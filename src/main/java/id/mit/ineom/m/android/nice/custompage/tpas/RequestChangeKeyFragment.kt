/*
 * Runs a form that requests a key change for a permit, using the permit number and app id read
 * from the fragment arguments. Opening the PIC dropdown loads workers through TpasViewModel, and
 * the workerListState observer fills the list. Picking a worker asks the view model to send a
 * verification code for that worker. The user then picks a key holder and types the code. Submit
 * checks all three entries, calls submitKeyRequest, and the requestStatusState observer shows a
 * success or error notification; closing the success dialog finishes the activity.
 */
package id.mit.ineom.m.android.nice.custompage.tpas

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.discuss.setGone
import app.discuss.setVisible
import app.base2.BaseActivity
import id.mit.ineom.m.android.LayoutIds
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.mobile.android.util.UiUtils
import tpas.TpasViewModel
import api.json.ApiClient
import app.ui.binding2.RequestChangeKeyBinding
import app.bottomsheet.NotificationDialog
import app.model4.PersonDetail
import app.model4.Resource

class RequestChangeKeyFragment : Fragment() {

    /**
     * Assigned in onCreateView. Any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: RequestChangeKeyBinding
    /**
     * Read in onCreate. If it is null, the worker load, the code request and the submit calls all
     * skip without telling the user.
     */
    private var permitNumber: String? = null
    private var appId: String? = null

    private val viewModel: TpasViewModel by viewModels()

    /**
     * Backs the PIC adapter, so item-click positions index straight into this list; it must stay
     * in the same order as the adapter.
     */
    private val picItems = ArrayList<PersonDetail>()
    private val keyItems = ArrayList<PersonDetail>()

    /**
     * An empty string means nothing is chosen; submit checks these with isBlank.
     */
    private var selectedPic: String = ""
    private var selectedKey: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            permitNumber = it.getString("permit_number")
            appId = it.getString("app_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RequestChangeKeyBinding.inflate(layoutInflater, container, false)

        binding.permitNumberInput.setText(this.permitNumber)

        observeViewModel()
        setupListeners()
        // Empty adapters are installed up front so the first tap finds an empty adapter and
        // triggers a load, instead of reading a null adapter.
        setPicAdapter(ArrayList())
        setKeyAdapter(ArrayList())
        addCodeWatcher()

        return binding.root
    }

    private fun setupListeners() {
        binding.submitButton.setOnClickListener {
            submit()
        }

        // The end icon and a tap on the field behave the same: an empty list starts a fetch, whose
        // result reaches the workerListState observer; otherwise the list already loaded is
        // opened.
        binding.picSpinnerLayout.setEndIconOnClickListener {
            if (binding.picSpinner.adapter.isEmpty) {
                loadPicWorkers()
            } else {
                binding.picSpinner.showDropDown()
            }
        }

        binding.picSpinner.setOnClickListener {
            if (binding.picSpinner.adapter.isEmpty) {
                loadPicWorkers()
            } else {
                binding.picSpinner.showDropDown() // show the list
            }
        }

        // Choosing a PIC clears its error and at once requests a verification code for that
        // worker, so every new choice sends another code.
        binding.picSpinner.setOnItemClickListener { parent, view, position, id ->
            selectedPic = picItems[position].id
            binding.picSpinnerLayout.error = null
            binding.picSpinnerLayout.isErrorEnabled = false

            sendVerificationCode()
        }

        binding.keyHolderSpinnerLayout.setEndIconOnClickListener {
            showKeyDropdown(it)
        }

        binding.keyHolderSpinner.setOnClickListener {
            showKeyDropdown(it)
        }

        // The position indexes keyItems, which must match the adapter given to keyHolderSpinner.
        binding.keyHolderSpinner.setOnItemClickListener { parent, view, position, id ->
            binding.keyHolderSpinnerLayout.error = null
            binding.keyHolderSpinnerLayout.isErrorEnabled = false
            selectedKey = keyItems[position].id
        }
    }

    private fun observeViewModel() {
        // On SUCCESS with null data the earlier list stays. ERROR only hides the progress bar, so
        // the user gets no message.
        viewModel.workerListState.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    setVisible(binding.picProgressBar)
                }
                Resource.Status.SUCCESS -> {
                    setGone(binding.picProgressBar)
                    it.data?.let { workers ->
                        picItems.clear()
                        picItems.addAll(workers)
                        setPicAdapter(picItems)
                    }
                }
                Resource.Status.ERROR -> {
                    setGone(binding.picProgressBar)
                }
                Resource.Status.IDLE -> {}
            }
        }

        // Requires the host activity to be a BaseActivity, since each state casts context to it.
        viewModel.requestStatusState.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    (context as BaseActivity).showMessage(getString(StringResourceIds.text_please_wait))
                }

                Resource.Status.SUCCESS -> {
                    (context as BaseActivity).showEmptyState()
                    // Both buttons of the success dialog finish the host activity, which ends the
                    // flow.
                    UiUtils.showNotificationWithListener(
                        context,
                        getString(StringResourceIds.alert_title_success),
                        "success_notification",
                        "Your form successfully submitted",
                        object : NotificationDialog.ActionListener {
                            override fun onNegative(returnVal: Boolean) {
                                this@RequestChangeKeyFragment.activity?.finish()
                            }

                            override fun onPositive(returnVal: Boolean) {
                                this@RequestChangeKeyFragment.activity?.finish()
                            }
                        }
                    )
                }

                // Shows the error message carried by the Resource after clearing the please-wait
                // message.
                Resource.Status.ERROR -> {
                    (context as BaseActivity).showEmptyState()
                    UiUtils.showNotification(
                        context,
                        getString(StringResourceIds.alert_title_error),
                        "error_notification",
                        it.message
                    )
                }

                Resource.Status.IDLE -> {}
            }
        }
    }

    private fun loadPicWorkers() {
        permitNumber?.let { permit ->
            Log.d("SPINNER_DATA", "get pic worker list")
            // The !! throws a NullPointerException if buildCommonParams returns null.
            viewModel.fetchPicWorkers(ApiClient.buildCommonParams(context)!!, appId, permit)
        }
    }

    private fun sendVerificationCode() {
        permitNumber?.let { permit ->
            Log.d("SPINNER_DATA", "send verification code")
            // Sends selectedPic, which the item-click listener sets just before this call.
            viewModel.sendPermitVerificationCode(ApiClient.buildCommonParams(context)!!, appId, permit, selectedPic)
        }
    }

    private fun loadKeys() {

    }

    private fun showKeyDropdown(view: View) {
        if (binding.keyHolderSpinner.adapter.isEmpty) {
            loadKeys()
        } else {
            binding.keyHolderSpinner.showDropDown()
        }
    }

    /**
     * Clears the verification-code error as soon as the field holds text, and only while a
     * non-blank error is shown.
     */
    private fun addCodeWatcher() {
        binding.verificationCodeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    binding.verificationCodeLayout.error?.let {
                        if (!it.isBlank()) {
                            binding.verificationCodeLayout.error = null
                            binding.verificationCodeLayout.isErrorEnabled = false
                        }
                    }
                }
            }
        })
    }

    /**
     * ArrayAdapter writes each item's toString() into the view with id text. The dropdown opens
     * only when there are items to show.
     */
    private fun setKeyAdapter(listItem: ArrayList<PersonDetail>) {
        val spinner = binding.keyHolderSpinner
        spinner.setAdapter(ArrayAdapter(spinner.context, LayoutIds.spinner_dropdown_item, ViewIds.text,
            listItem
        ))

        if (listItem.isNotEmpty()) {
            spinner.showDropDown()
        }
    }

    private fun setPicAdapter(listItem: ArrayList<PersonDetail>) {
        val spinner = binding.picSpinner
        spinner.setAdapter(ArrayAdapter(spinner.context, LayoutIds.spinner_dropdown_item, ViewIds.text,
            listItem
        ))

        if (listItem.isNotEmpty()) {
            spinner.showDropDown()
        }
    }

    /**
     * Sends the permit, the chosen PIC and the code. The outcome arrives through
     * requestStatusState.
     */
    private fun requestVerification(code: String) {
        permitNumber?.let {
            viewModel.submitKeyRequest(ApiClient.buildCommonParams(context)!!, appId, it, selectedPic, code)
        }
    }

    /**
     * Checks every field before deciding, so all missing entries are marked at once. For example,
     * with a PIC chosen, no key, and a code of two spaces, the key and code fields get errors and
     * no request is sent.
     */
    private fun submit() {
        // Trimming makes a code of only spaces count as blank.
        val code = binding.verificationCodeInput.text.toString().trim().toString()
        var canSubmit = true

        if (selectedPic.isBlank()) {
            binding.picSpinnerLayout.error = "Pilih PIC Request"
            canSubmit = false
        }

        if (selectedKey.isBlank()) {
            binding.keyHolderSpinnerLayout.error = "Pilih kunci tersedia di"
            canSubmit = false
        }

        if (code.isBlank()) {
            binding.verificationCodeLayout.error = "Masukkan kode verifikasi"
            canSubmit = false
        }

        if (canSubmit) {
            requestVerification(code)
        }
    }
}
