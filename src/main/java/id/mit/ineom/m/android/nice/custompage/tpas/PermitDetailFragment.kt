/*
 * Shows one permit's fields and its PersonDetail list, and lets the user either return a key or
 * return it and take it again. onCreate reads the app id and permit from the fragment arguments.
 * onCreateView turns the permit into fixed label/value rows, fills two recycler views, wires the
 * two buttons and starts observing the view model. Each button opens a confirmation dialog whose
 * positive answer sends a TpasViewModel request carrying common parameters, the app id and the
 * permit number. The shared requestStatusState then drives a waiting message, a success dialog
 * that closes the activity, or an error notification.
 */
package id.mit.ineom.m.android.nice.custompage.tpas

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.bottomsheet.NotificationDialog
import app.ui.binding2.PermitDetailBinding
import app.ui5.ExpandableGroupAdapter
import app.ui5.TicketDetailAdapter
import api.json.ApiClient
import id.mit.ineom.m.android.StringResourceIds
import app.base2.BaseActivity as LegacyBaseActivity
import id.mit.ineom.mobile.android.util.UiUtils
import app.model4.GeneralExpandableListChild
import app.model4.PersonDetail
import app.model4.Resource
import app.model4.TpasPermitInfo
import tpas.TpasViewModel

class PermitDetailFragment : Fragment() {
    /**
     * Assigned only in onCreateView, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: PermitDetailBinding

    /**
     * Stays null when no arguments were passed; every detail row value and the permit number sent
     * in requests are then null.
     */
    private var permitInfo: TpasPermitInfo? = null
    private var appId : String? = null

    private val viewModel: TpasViewModel by viewModels()

    private fun setClickListeners() {
        binding.btnReturnKey.setOnClickListener { view ->
            showReturnKeyConfirm()
        }

        binding.btnTakeKeyAgain.setOnClickListener { view ->
            showReturnAndRetrieveConfirm()
        }
    }

    private fun observeState() {
        // Tied to the view lifecycle, so status updates reach only the current view and stop once
        // it is destroyed.
        viewModel.requestStatusState.observe(viewLifecycleOwner) { it ->
            when (it.status) {
                Resource.Status.LOADING -> {
                    (context as LegacyBaseActivity).showMessage(getString(StringResourceIds.text_please_wait))
                }
                Resource.Status.SUCCESS -> {
                    (context as LegacyBaseActivity).showEmptyState()
                    // A success payload must be a String, since it is cast and shown as the dialog
                    // message; null data shows no dialog.
                    it.data?.let {
                        UiUtils.showConfirmNotification(
                            context,
                            getString(StringResourceIds.alert_title_success),
                            "success_notification",
                            it as String,
                            object : NotificationDialog.ActionListener {
                                override fun onPositive(returnVal: Boolean) {
                                    // Confirming success finishes the whole host activity, not
                                    // only this fragment.
                                    activity?.finish()
                                }

                                override fun onNegative(returnVal: Boolean) {
                                }
                            }
                        )
                    }
                }
                Resource.Status.ERROR -> {
                    (context as LegacyBaseActivity).showEmptyState()
                    // An error without a message clears the waiting state but shows nothing.
                    it.message?.let {
                        UiUtils.showNotification(context,
                            getString(StringResourceIds.alert_title_error),
                            "error_notification",
                            it
                        )
                    }
                }
                // IDLE leaves the screen unchanged.
                Resource.Status.IDLE -> {}
            }
        }
    }

    private fun showReturnKeyConfirm() {
        UiUtils.showConfirmNotification(
            context,
            getString(StringResourceIds.alert_title_confirmation),
            "confirmation_notification",
            "Kunci telah dikembalikan?",
            object: NotificationDialog.ActionListener {
                override fun onPositive(returnVal: Boolean) {
                    val params = ApiClient.buildCommonParams(context)
                    // The non-null assertion throws if buildCommonParams returns null; appId and
                    // the permit number are passed on even when null.
                    viewModel.returnKeyRequest(params!!, appId, permitInfo?.permitNumber)
                }

                override fun onNegative(returnVal: Boolean) {
                }
            }
        )
    }

    /**
     * A null list leaves the recycler without an adapter, so it shows no rows.
     */
    private fun showDetails(details: ArrayList<GeneralExpandableListChild>?) {
        details?.let {
            val adapter = TicketDetailAdapter(binding.detailRecycler.context, it)
            // enableTranslation() runs before the adapter is attached to the recycler.
            adapter.enableTranslation()
            val recyclerView = binding.detailRecycler
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = adapter
        }
    }

    private fun showPictures(picList: ArrayList<PersonDetail>?) {
        // Same null rule as showDetails: no list means no adapter on picRecycler.
        picList?.let {
            val adapter = ExpandableGroupAdapter(it)
            val recyclerView = binding.picRecycler
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = adapter
        }
    }

    private fun showReturnAndRetrieveConfirm() {
        UiUtils.showConfirmNotification(
            context,
            getString(StringResourceIds.alert_title_confirmation),
            "confirmation_notification",
            "Kunci telah dikembalikan? Dan akan diambil kembali?",
            object: NotificationDialog.ActionListener {
                override fun onPositive(returnVal: Boolean) {
                    val params = ApiClient.buildCommonParams(context)
                    // Same parameters as the plain return request, but it calls takeKeyBack, so
                    // the only differences from showReturnKeyConfirm are this call and the dialog
                    // text.
                    viewModel.takeKeyBack(params!!, appId, permitInfo?.permitNumber)
                }

                override fun onNegative(returnVal: Boolean) {
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave appId and permitInfo null rather than failing here.
        arguments?.let {
            appId = it.getString("app_id")
            permitInfo = it.getParcelable("permit_info")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent container, so the passed
        // inflater and container are unused.
        binding = PermitDetailBinding.inflate(layoutInflater)

        // Rows appear in the order they are added below, with Permit Number first and Status last.
        val details = ArrayList<GeneralExpandableListChild>()

        details.add(
            GeneralExpandableListChild("", "Permit Number", permitInfo?.permitNumber)
        )
        details.add(
            GeneralExpandableListChild("", "Site Id", permitInfo?.siteId)
        )
        details.add(
            GeneralExpandableListChild("", "Site Owner", permitInfo?.siteOwner)
        )
        details.add(
            GeneralExpandableListChild("", "Category", permitInfo?.category)
        )
        details.add(
            GeneralExpandableListChild("", "Detail", permitInfo?.detail)
        )
        details.add(
            GeneralExpandableListChild("", "Start Time", permitInfo?.startTime)
        )
        details.add(
            GeneralExpandableListChild("", "End Time", permitInfo?.endTime)
        )
        // Only the Status row passes the extra "TEXT" type and colour arguments, which set it
        // apart from the plain rows above.
        details.add(
            GeneralExpandableListChild("", "Status", permitInfo?.status, "TEXT", "#F29D49")
        )

        showDetails(details)
        showPictures(permitInfo?.picList)

        // Listeners and the observer are set up on each view creation, after the recyclers are
        // filled, so they always act on the current binding.
        setClickListeners()
        observeState()

        return binding.root
    }
}
