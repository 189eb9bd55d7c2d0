/*
 * Shows a list of EMomPoint items in a RecyclerView, with one of two row layouts chosen by the
 * point's type string. getItemViewType turns the type into a code through viewTypeOf,
 * onCreateViewHolder inflates the binding for that code, and onBindViewHolder passes the point and
 * its position to that holder's bind. Both holder classes share the adapter's swipe binder and its
 * two optional click callbacks. The callbacks are read when a row is clicked, so they can be set
 * after rows are bound. The adapter keeps the list it was given, not a copy.
 */
package app.ui5

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.discuss.setGone
import app.discuss.setVisible

import id.mit.ineom.m.android.ui.common.ViewBinderHelper
import id.mit.ineom.m.android.model.emom.EMomPoint

import app.ui.binding2.EMomTaskBinding
import app.ui.binding2.EMomTaskBinding2

class TaskPointAdapter(taskList: ArrayList<EMomPoint>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * Assigned from the parent in every onCreateViewHolder call, so it is only initialized once
     * the first row has been created.
     */
    private lateinit var mContext : Context
    private val ss_points_logic = taskList
    private val ss_view_binder = ViewBinderHelper()
    /**
     * Stays null until setActionListener is called; until then, clicks on a row's main container
     * do nothing.
     */
    private var ss_action_listener : ((point: EMomPoint,position : Int) -> Unit)? = null
    /**
     * Fired by the action delete button of both row types, not by the main container.
     */
    private var ss_detail_listener : ((point: EMomPoint,position : Int) -> Unit)? = null

    // Maps a point type to its view type; unknown types are shown like agreements
    private fun viewTypeOf(viewTypeCode: String?): Int {
        // Matching is exact and case-sensitive, so "task" or null gives 0 and is shown with the
        // agreement layout.
        return when (viewTypeCode) {
            "TASK" -> 1
            "AGREEMENT" -> 2
            else -> 0
        }
    }
    fun setActionListener(listener: (point: EMomPoint,position : Int) -> Unit) {
        ss_action_listener = listener
    }
    fun setDetailListener(listener: (point: EMomPoint,position : Int) -> Unit) {
        ss_detail_listener = listener
    }
    override fun getItemCount(): Int {
       return ss_points_logic.size
    }
    override fun getItemViewType(ss_position: Int): Int {
        val ss_point = ss_points_logic[ss_position]
        return viewTypeOf(ss_point.type)
    }
    /**
     * Only these two holder classes are ever created by onCreateViewHolder, so every row is bound
     * by one of these branches.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TaskViewHolder) {
            val ss_point = ss_points_logic[position]
            holder.bind(ss_point, position)
        } else if (holder is AgreementViewHolder) {
            val ss_point = ss_points_logic[position]
            holder.bind(ss_point, position)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        return when (viewType) {
            // The branches compare against viewTypeOf results so the codes are defined in one
            // place; code 0 falls to else and also gets an agreement row.
            viewTypeOf("TASK") -> {
                val binding2 = EMomTaskBinding2.inflate(LayoutInflater.from(mContext),
                    parent,false)
                TaskViewHolder(binding2)
            }

            viewTypeOf("AGREEMENT") -> {
                val binding = EMomTaskBinding.inflate(LayoutInflater.from(mContext),
                    parent,false)
                AgreementViewHolder(binding)
            }

            else -> {
                val binding = EMomTaskBinding.inflate(
                    LayoutInflater.from(mContext),
                    parent,
                    false)
                AgreementViewHolder(binding)
            }
        }
    }
    inner class AgreementViewHolder(private val binding: EMomTaskBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(item: EMomPoint, position: Int) {
            // Swipe state is keyed by the point's id as text, so two points with the same id share
            // one key.
            ss_view_binder.bind(binding.swipeLayout,item.id.toString())
            // Agreement rows cannot be opened by dragging, while task rows leave drag unlocked.
            binding.swipeLayout.setLockDrag(true)
            binding.title.text = item.title
            binding.caption.text = item.pic
            binding.date.text = item.date
            // A null or blank date hides both the clock icon and the date text, so no empty gap is
            // left in the row.
            if (!item.date.isNullOrBlank()) {
                binding.icTime.setVisible()
                binding.date.setVisible()
            }else {
                binding.icTime.setGone()
                binding.date.setGone()
            }
            binding.caption.also {
                if (!item.pic.isNullOrBlank()) it.setVisible()
                else it.setGone()
            }
            binding.actionDelete.setOnClickListener {
                // The position is captured at bind time, so if items move without a rebind the
                // callback gets the old index.
                ss_detail_listener?.invoke(item,position)
            }
            binding.mainContainer.setOnClickListener {
                ss_action_listener?.invoke(item,position)
            }
        }
    }
    inner class TaskViewHolder(private val binding: EMomTaskBinding2) : RecyclerView.ViewHolder(binding.root){
        fun bind(item: EMomPoint, position: Int) {
            ss_view_binder.bind(binding.swipeContainer,item.id.toString())
            binding.title.text = item.title
            binding.caption.text = item.pic
            binding.date.text = item.date
            if (!item.date.isNullOrBlank()) {
                binding.timeIcon.setVisible()
                binding.date.setVisible()
            } else {
                binding.timeIcon.setGone()
                binding.date.setGone()
            }
            // The checkbox reflects the point, and a click writes the new state back into the same
            // EMomPoint object held in the list, so the state survives rebinding.
            binding.checkbox.isChecked = item.isDone
            binding.checkbox.setOnClickListener {
                item.isDone = binding.checkbox.isChecked
            }
            binding.caption.also {
                if (!item.pic.isNullOrBlank()) it.setVisible()
                else it.setGone()
            }
            binding.actionDelete.setOnClickListener {
                ss_detail_listener?.invoke(item,position)
            }
            binding.mainContainer.setOnClickListener {
                ss_action_listener?.invoke(item,position)
            }
        }
    }
}
