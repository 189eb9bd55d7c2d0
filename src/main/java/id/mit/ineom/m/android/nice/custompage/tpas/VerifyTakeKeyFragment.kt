package id.mit.ineom.m.android.nice.custompage.tpas

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import api.json.ApiClient
import app.base2.BaseActivity
import app.bottomsheet.NotificationDialog
import app.discuss.setGone
import app.discuss.setVisible
import app.model4.PersonDetail
import app.model4.Resource
import app.ui.binding2.VerifyTakeKeyBinding
import com.bumptech.glide.Glide
import id.mit.ineom.m.android.LayoutIds
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.mobile.android.util.UiUtils
import tpas.TpasViewModel

/**
 * The scanner graph's verify_key_page, opened for a permit whose key is to be taken ("app_id",
 * "permit_number"): the permit's PICs are loaded on the first tap, a picked PIC's phone, KTP and
 * photos are shown and a verification code is sent to them, and the typed code submits the key
 * request.
 */
class VerifyTakeKeyFragment : Fragment() {

    private lateinit var binding: VerifyTakeKeyBinding
    private var appId: String? = null
    private var permitNumber: String? = null

    private val viewModel: TpasViewModel by viewModels()

    private val picItems = ArrayList<PersonDetail>()

    /**
     * An empty string means no PIC is chosen yet, which submit() treats as missing.
     */
    private var selectedPic: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            appId = it.getString("app_id")
            permitNumber = it.getString("permit_number")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VerifyTakeKeyBinding.inflate(layoutInflater, container, false)

        binding.inputPermitNumber.setText(this.permitNumber)

        observeViewModel()
        setupListeners()
        setPicAdapter(ArrayList())

        return binding.root
    }

    private fun setupListeners() {
        binding.btnSubmit.setOnClickListener {
            submit()
        }

        binding.spinnerPicContainer.setEndIconOnClickListener {
            showPicDropdown()
        }

        binding.spinnerPic.setOnClickListener {
            showPicDropdown()
        }

        // The position indexes picItems, which setPicAdapter(picItems) keeps in the same order.
        binding.spinnerPic.setOnItemClickListener { parent, view, position, id ->
            val pic = picItems[position]
            selectedPic = pic.id
            binding.spinnerPicContainer.error = null
            binding.spinnerPicContainer.isErrorEnabled = false
            showPic(pic)

            // Each pick sends the picked PIC a verification code.
            sendVerificationCode()
        }
    }

    private fun observeViewModel() {
        viewModel.workerListState.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    setVisible(binding.progressBarPic)
                }
                Resource.Status.SUCCESS -> {
                    setGone(binding.progressBarPic)
                    it.data?.let { workers ->
                        picItems.clear()
                        picItems.addAll(workers)
                        setPicAdapter(picItems)
                    }
                }
                Resource.Status.ERROR -> {
                    setGone(binding.progressBarPic)
                }
                Resource.Status.IDLE -> {}
            }
        }

        // Only a failed send posts here.
        viewModel.verificationCodeState.observe(viewLifecycleOwner) {
            UiUtils.showNotification(
                context,
                getString(StringResourceIds.alert_title_error),
                "error_notification",
                it
            )
        }

        viewModel.requestStatusState.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    (context as BaseActivity).showMessage(getString(StringResourceIds.text_please_wait))
                }

                Resource.Status.SUCCESS -> {
                    (context as BaseActivity).showEmptyState()
                    UiUtils.showNotificationWithListener(
                        context,
                        getString(StringResourceIds.alert_title_success),
                        "success_notification",
                        "Your form successfully submitted",
                        object : NotificationDialog.ActionListener {
                            override fun onNegative(returnVal: Boolean) {
                                this@VerifyTakeKeyFragment.activity?.finish()
                            }

                            override fun onPositive(returnVal: Boolean) {
                                this@VerifyTakeKeyFragment.activity?.finish()
                            }
                        }
                    )
                }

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

    /**
     * An empty adapter means the PICs are not loaded yet, so the tap fetches them instead.
     */
    private fun showPicDropdown() {
        if (binding.spinnerPic.adapter.isEmpty) {
            loadPicWorkers()
        } else {
            binding.spinnerPic.showDropDown()
        }
    }

    private fun showPic(pic: PersonDetail) {
        binding.inputPhoneNumber.setText(pic.no_hp)
        binding.inputNoKtp.setText(pic.no_ktp)
        setVisible(binding.containerImage)
        Glide.with(this).load(pic.file_ktp).into(binding.imageKtp)
        Glide.with(this).load(pic.file_photo).into(binding.imagePhoto)
    }

    private fun loadPicWorkers() {
        permitNumber?.let { permit ->
            val params = ApiClient.buildCommonParams(context)
            viewModel.fetchPicWorkers(params!!, appId, permit)
        }
    }

    private fun sendVerificationCode() {
        permitNumber?.let { permit ->
            val params = ApiClient.buildCommonParams(context)
            viewModel.sendPermitVerificationCode(params!!, appId, permit, selectedPic)
        }
    }

    private fun setPicAdapter(listItem: ArrayList<PersonDetail>) {
        val spinner = binding.spinnerPic
        spinner.setAdapter(ArrayAdapter(spinner.context, LayoutIds.spinner_dropdown_item, ViewIds.text,
            listItem
        ))

        // A finished load shows its choices without a second tap.
        if (listItem.isNotEmpty()) {
            spinner.showDropDown()
        }
    }

    private fun submit() {
        val code = binding.inputVerificationCode.text.toString().trim()
        // Both checks run, so both missing fields show their errors together.
        var canSubmit = true

        if (selectedPic.isBlank()) {
            binding.spinnerPicContainer.error = "Pilih PIC"
            canSubmit = false
        }

        if (code.isBlank()) {
            binding.inputLayoutVerificationCode.error = "Masukkan kode verifikasi"
            canSubmit = false
        } else {
            binding.inputLayoutVerificationCode.error = null
        }

        if (canSubmit) {
            permitNumber?.let { permit ->
                val params = ApiClient.buildCommonParams(context)
                viewModel.submitKeyRequest(params!!, appId, permit, selectedPic, code)
            }
        }
    }
}
