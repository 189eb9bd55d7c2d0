package app.commandcenter.ui2

import alarm.viewmodel.CheckStatusViewModelFactory
import alarm.viewmodel.CommandCenterViewModel
import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.insight.AlarmDetailAdapter
import app.ui.binding2.DialogInsightTorleLixBinding
import app.ui.sheet.BaseFormBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import id.mit.ineom.m.android.model.commandcenter.AlarmDetailModel

class AlarmAcknowledgeFragment : BaseFormBottomSheet<DialogInsightTorleLixBinding>
    () {
    /**
     * Scoped to the activity, so the selection read on submit is shared with the screen that
     * filled it.
     */
    private val viewModel by activityViewModels<CommandCenterViewModel> { createViewModelFactory() }

    override fun inflateContent(
        root: ViewGroup,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): DialogInsightTorleLixBinding =
        DialogInsightTorleLixBinding.inflate(inflater, container, false)

    override fun setupBottomSheet(bottomSheetDialog: BottomSheetDialog) {
        super.setupBottomSheet(bottomSheetDialog)
        val behavior = bottomSheetDialog.behavior
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun getTitle2(): String {
        return "Check Acknowledge"
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // Done after super.onStart so the shown window becomes full width with wrapped height.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Used only for display. Missing arguments show an empty table.
        val alarmDetails =
            arguments?.getParcelableArrayList<AlarmDetailModel>(KEY_ALARM_DETAILS).orEmpty()
        setSubmitText("Acknowledged")
        getActionBinding().buttonSubmit.setOnClickListener {
            // Acknowledges every selected insight across all groups, not the rows shown here.
            // Groups of 2 and 3 give 5 ids.
            val insightIdList = viewModel.getSelectedInsights().values
                .flatten().map { it.siteInsightId }
            viewModel.acknowledgeInsights(insightIdList)
            // Dismisses right after starting the acknowledgement, without waiting for its result.
            dismiss()
        }
        val adapter = AlarmDetailAdapter()
        adapter.setItems(alarmDetails)
        bindingNonNull.tableView.apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
        }
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        // Runs on first viewModel access, here the submit click. It needs the fragment to be
        // attached.
        val application = context?.applicationContext as Application
        return CheckStatusViewModelFactory(application)
    }

    companion object Factory {
        private const val KEY_ALARM_DETAILS = "key_alarm_details"
        fun newInstance(data: List<AlarmDetailModel>): AlarmAcknowledgeFragment {
            return AlarmAcknowledgeFragment().apply {
                arguments =
                    Bundle().apply {
                        // Bundle stores only ArrayList, so the input list is copied.
                        putParcelableArrayList(KEY_ALARM_DETAILS, ArrayList(data))
                    }
            }
        }
    }
}
