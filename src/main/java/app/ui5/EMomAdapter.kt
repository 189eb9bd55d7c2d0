/*
 * Lists EMom entries as rows showing the title, date, progress bar and percentage, task count and
 * a horizontal strip of attendee avatars. Each row is bound through TaskViewHolder, which builds a
 * nested UserAdapter for the attendees. Taps go to two optional callbacks, one for the whole row
 * and one for the attendees. Both callbacks are read at tap time, so setting them later still
 * applies to rows already on screen.
 */
package app.ui5

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.discuss.setGone
import app.discuss.setVisible
import app.ui.binding2.EMomListItemBinding
import id.mit.ineom.m.android.model.User
import id.mit.ineom.m.android.model.emom.EMom
import app.ticket4.TicketActionFragment

class EMomAdapter(
    private val taskList: ArrayList<EMom>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var mContext: Context
    private var onItemClickListener: ((EMom) -> Unit)? = null
    private var onAttendeeClickListener: ((EMom) -> Unit)? = null

    fun setOnAttendeeClickListener(listener: (EMom) -> Unit) {
        onAttendeeClickListener = listener
    }

    fun setOnItemClickListener(listener: (EMom) -> Unit) {
        onItemClickListener = listener
    }

    inner class TaskViewHolder(private var binding: EMomListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: EMom, position: Int) {
            binding.title.text = item.title
            binding.caption.text = item.date
            // A null progress is shown as 0 on both the bar and the percentage text.
            binding.progressBar.progress = item.progress ?: 0
            binding.textProgress.text = "${item.progress ?: 0}%"
            binding.totalTask.text = "${item.totalTask} Task"

            if (!item.attendees.isNullOrEmpty()) {
                binding.recyclerAttendees.setVisible()
                binding.tvTotalAttendees.setGone()

                val verifiedAttendees = ArrayList<User>()
                // At most three attendees are shown, and the rest collapse into one extra entry
                // whose name is the overflow count. For example, five attendees give three avatars
                // plus "+2".
                if (item.attendees.size > 3) {
                    verifiedAttendees.addAll(item.attendees.subList(0, 3))
                    verifiedAttendees.add(User().apply { this.fullName = "+${item.attendees.size - 3}" })
                } else {
                    verifiedAttendees.addAll(item.attendees)
                }

                binding.recyclerAttendees.apply {
                    // Whichever avatar is tapped, this callback passes the EMom item and not the
                    // user.
                    val adapter = UserAdapter(verifiedAttendees).apply {
                        setUserClickListener {
                            onAttendeeClickListener?.invoke(item)
                        }
                    }
                    // Recycled rows keep their decorations, so this check stops the negative
                    // spacing from being added again on each bind.
                    if (itemDecorationCount == 0) addItemDecoration(TicketActionFragment.SpaceItemDecoration(-20))
                    setAdapter(adapter)
                    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                }
            } else {
                binding.recyclerAttendees.setGone()
                binding.tvTotalAttendees.setGone()
            }

            binding.mainContainer.setOnClickListener {
                onItemClickListener?.invoke(item)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        val binding = EMomListItemBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return TaskViewHolder(binding)
    }

    override fun getItemCount(): Int = taskList.size

    /**
     * Only TaskViewHolder is ever created, so every bind takes this branch.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TaskViewHolder -> holder.bind(taskList[position], position)
        }
    }
}
