/*
 * Shows a ticket's task timeline in a bottom sheet as a vertical list. The ticket, the timeline
 * entries and a state string come from arguments in onCreate. onViewCreated then hides the header,
 * shows the dialog title and binds the list.
 */
package app.ticket4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.discuss.setGone
import app.discuss.setVisible
import app.model4.TaskTimelineData
import app.ui.binding2.GeneralTaskTimelineBinding
import app.ui.sheet.BottomSheetBaseFragment
import app.ui5.TimelineAdapter
import id.mit.ineom.m.android.model.Ticket

class TimelineDialogFragment : BottomSheetBaseFragment<GeneralTaskTimelineBinding>() {
    private var ticket: Ticket? = null
    /**
     * "show" is the default when there are no arguments; with arguments but no "state" key,
     * onCreate sets an empty string instead.
     */
    private var state: String = "show"
    private val timelines = ArrayList<TaskTimelineData>()

    companion object Factory {
        fun newInstance(ticket: Ticket?, timelines: ArrayList<TaskTimelineData>, state: String = "show"): TimelineDialogFragment {
            val fragment = TimelineDialogFragment()
            val args = Bundle()
            args.putParcelable("ticket", ticket)
            args.putParcelableArrayList("timelines", timelines)
            args.putString("state", state)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            ticket = it.getParcelable("ticket")
            state = it.getString("state") ?: ""
            val data = it.getParcelableArrayList<TaskTimelineData>("timelines")

            if (data != null) {
                // The entries are copied into this fragment's own list, which the adapter in
                // onViewCreated receives; onCreate runs before onViewCreated, so the list is
                // filled by then.
                timelines.addAll(data)
            }
        }
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstance: Bundle?
    ): GeneralTaskTimelineBinding {
        return GeneralTaskTimelineBinding.inflate(layoutInflater, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.setGone()
        binding.dialogTitle.setVisible()

        // Because the header is hidden, the list's top is re-anchored to the bottom of the title;
        // the changed params must be assigned back for the new constraint to apply.
        binding.detailRecycler.apply {
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.topToBottom = binding.dialogTitle.id
            layoutParams = params

            adapter = TimelineAdapter(context, timelines)
            layoutManager = LinearLayoutManager(context)
        }
    }
}
